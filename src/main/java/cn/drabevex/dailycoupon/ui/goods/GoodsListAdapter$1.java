package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * Row click listener that captures the adapter and the Goods of the row it was created for.
 */
class GoodsListAdapter$1
  implements View.OnClickListener
{
  final GoodsListAdapter adapter;
  final Goods goods;

  static {
    fixHelper.fixfunc(new int[]{12354, 1});
  }

  GoodsListAdapter$1(GoodsListAdapter adapter, Goods goods) {
    this.adapter = adapter;
    this.goods = goods;
  }
  
  /**
   * Opens GoodsDetailActivity (for a result, GoodsDetailActivity.REQUEST_CODE) with the goods'
   * name as title and its goodsId and tbSpuId in the "args" extra.
   */
  @Override
  public void onClick(View view)
  {
    IntentRouter.open(GoodsListAdapter.getActivityOf(adapter), goods.getGoodsName(), IntentRouter.TYPE_CLASS,
            GoodsDetailActivity.class.getName(), "goodsId=" + goods.getGoodsId() + "&tbSpuId=" + goods.getTbSpuId(),
            GoodsDetailActivity.REQUEST_CODE, false);
  }
}
