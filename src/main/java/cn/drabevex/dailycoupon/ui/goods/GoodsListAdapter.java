package cn.drabevex.dailycoupon.ui.goods;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;

/**
 * Binds Goods rows. The one-argument constructor uses goods_list_item, and the other lets callers
 * reuse the binding with a different layout.
 */
public class GoodsListAdapter
  extends CommonHeaderFooterAdapter
{
  // binds the native implementations of this class's methods
  static {
    fixHelper.fixfunc(new int[]{3763, 3764});
  }

  /**
   * access$4900, access$5000 and access$5100 all return the same activity field without checking
   * it.
   */
  static EasyActivity access$4900(GoodsListAdapter adapter) {
    return adapter.activity;
  }

  static EasyActivity access$5000(GoodsListAdapter adapter) {
    return adapter.activity;
  }

  static EasyActivity access$5100(GoodsListAdapter adapter) {
    return adapter.activity;
  }

  public GoodsListAdapter(EasyActivity activity)
  {
    this(activity, R.layout.goods_list_item);
  }
  
  public GoodsListAdapter(EasyActivity activity, int layoutId)
  {
    super(activity, layoutId);
  }
  
  public native void bindGoods(ViewHolder holder, Goods goods, int position);
  
  @Override
  public native void convert(ViewHolder holder, Object item, int position);
}
