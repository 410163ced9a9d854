package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

/**
 * Row click listener that captures the adapter and the Goods of the row it was created for.
 */
class GoodsListAdapter$1
  implements View.OnClickListener
{
  final GoodsListAdapter adapter;
  final Goods goods;

  // binds the native implementations of this class's methods
  static {
    fixHelper.fixfunc(new int[]{12354, 1});
  }

  GoodsListAdapter$1(GoodsListAdapter adapter, Goods goods) {
    this.adapter = adapter;
    this.goods = goods;
  }
  
  @Override
  public native void onClick(View view);
}
