package cn.drabevex.android.circle;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ali.fixHelper;

class CirclePostDetailActivity$1 implements TextView.OnEditorActionListener {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8877, 1});
    }
    
    CirclePostDetailActivity$1(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    /**
     * The keyboard's send key sends the comment. event is null when an IME button triggers the
     * action; returning true marks the action as consumed.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.onCirclePostCommentSubmitClick(textView);
            return true;
        }
        return false;
    }
}
