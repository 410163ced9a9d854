package cn.drabevex.dailycoupon.ui.goods;

import android.view.LayoutInflater;
import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.wrapper.MultiItemHeaderFooterAdapter;

/**
 * Extra header/footer item view of an adapter, inflated from its own layout. It keeps the
 * activity passed in at construction.
 */
class GoodsSearchActivity$2
  implements MultiItemHeaderFooterAdapter.HeaderFooterItemViewDelegate
{
  final GoodsSearchActivity activity;
  private final View itemView;

  static {
    fixHelper.fixfunc(new int[]{3586, 1});
  }

  /**
   * The view is inflated here, once, so the adapter always gets the same view for this item; a
   * tap on it clears the history (the adapter binds no footer, so convert never runs).
   */
  GoodsSearchActivity$2(GoodsSearchActivity activity, int layoutId)
  {
    this.activity = activity;
    this.itemView = LayoutInflater.from(activity).inflate(layoutId, null);
    itemView.setOnClickListener(new GoodsSearchActivity$2$1(this));
  }

  @Override
  public View getItemView()
  {
    return itemView;
  }
  
  @Override
  public void convert(ViewHolder holder, int position)
  {
  }
}
