/*
 * Makes the keyboard's search key on the goods search input run the same search as the search
 * button. Any other editor action is left to the default handling.
 */
package cn.drabevex.android.circle;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ali.fixHelper;

class CircleGoodsChooseActivity$1 implements TextView.OnEditorActionListener {
    final CircleGoodsChooseActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12783, 1});
    }

    CircleGoodsChooseActivity$1(CircleGoodsChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * The keyboard's search key searches.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false for actions other than search lets the input handle Enter, Next and
        // similar keys as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The activity's onClick ignores the view it is given: it shows loading and refreshes from
        // page 1 with the input's current text.
        activity.onClick(textView);
        // Returning true consumes the search action, so the editor does nothing further with it.
        return true;
    }
}
