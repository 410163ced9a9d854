package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener built for a GoodsSearchActivity$2 item view. It holds that item view, not the
 * activity.
 */
class GoodsSearchActivity$2$1
  implements View.OnClickListener
{
  final GoodsSearchActivity$2 itemView;

  static {
    fixHelper.fixfunc(new int[]{7458, 1});
  }

  GoodsSearchActivity$2$1(GoodsSearchActivity$2 itemView) {
    this.itemView = itemView;
  }
  
  /**
   * Clears the search history and shows it again (empty).
   */
  @Override
  public void onClick(View view) {
    SearchHistoryStore.clearHistory(itemView.activity);
    itemView.activity.onRefresh();
  }
}
