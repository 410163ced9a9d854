/*
 * Row click listener of the search history list: it fills the search box with the row's keyword
 * and runs the same search as the keyboard's search key.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.view.View;

import com.ali.fixHelper;

class GoodsSearchActivity$SearchHistoryAdapter$1
  implements View.OnClickListener
{
  final GoodsSearchActivity.SearchHistoryAdapter adapter;
  final String keyword;

  static {
    fixHelper.fixfunc(new int[]{12818, 1});
  }

  GoodsSearchActivity$SearchHistoryAdapter$1(GoodsSearchActivity.SearchHistoryAdapter adapter, String keyword) {
    this.adapter = adapter;
    this.keyword = keyword;
  }
  
  /**
   * Searches this row's keyword again, as if typed.
   */
  @Override
  public void onClick(View view) {
    // The adapter is only built with a GoodsSearchActivity, which makes the cast hold.
    GoodsSearchActivity activity = (GoodsSearchActivity) adapter.mActivity;
    // The text must be set first, because onSearchBtnClick reads the keyword from the search box.
    activity.searchInput.setText(keyword);
    activity.onSearchBtnClick(view);
  }
}
