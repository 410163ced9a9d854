package cn.drabevex.dailycoupon.ui.goods;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.recyclerview.adapter.ViewHolder;
import com.dalviria.easyandroid.view.recyclerview.adapter.base.WrapperAdapter;

/**
 * Extra item view for a WrapperAdapter with its own layout. It keeps the activity passed in at
 * construction.
 */
class GoodsSearchActivity$2
  extends WrapperAdapter.ItemView
{
  final GoodsSearchActivity activity;

  // binds the native implementations of this class's methods
  static {
    fixHelper.fixfunc(new int[]{3586, 1});
  }

  /**
   * The layout id goes straight to the superclass, which must be constructed before the field is
   * set.
   */
  GoodsSearchActivity$2(GoodsSearchActivity activity, int layoutId)
  {
    super(layoutId);
    this.activity = activity;
  }
  
  @Override
  public native void a(ViewHolder holder, int position);
}
