package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener of the search history's footer (GoodsSearchActivity$2). It holds that footer,
 * not the activity.
 */
class GoodsSearchActivity$2$1
  implements View.OnClickListener
{
  final GoodsSearchActivity$2 footer;

  static {
    fixHelper.fixfunc(new int[]{7458, 1});
  }

  GoodsSearchActivity$2$1(GoodsSearchActivity$2 footer) {
    this.footer = footer;
  }
  
  /**
   * Clears the search history and shows it again (empty).
   */
  @Override
  public void onClick(View view) {
    SearchHistoryStore.clearHistory(footer.activity);
    footer.activity.onRefresh();
  }
}
