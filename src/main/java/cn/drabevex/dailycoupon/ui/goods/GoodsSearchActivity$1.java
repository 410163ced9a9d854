package cn.drabevex.dailycoupon.ui.goods;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Editor-action listener for the search field. It keeps the activity it was built with.
 */
class GoodsSearchActivity$1
  implements TextView.OnEditorActionListener
{
  final GoodsSearchActivity activity;

  static {
    fixHelper.fixfunc(new int[]{3590, 1});
  }

  GoodsSearchActivity$1(GoodsSearchActivity activity) {
    this.activity = activity;
  }
  
  /**
   * The keyboard's search key searches the typed keyword.
   */
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      activity.onSearchBtnClick(textView);
      return true;
    }
    return false;
  }
}
