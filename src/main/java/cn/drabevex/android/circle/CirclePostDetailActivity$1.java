package cn.drabevex.android.circle;

import android.view.KeyEvent;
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
     * event is null when an IME button triggers the action; returning true marks the action as
     * consumed.
     */
    @Override
    public native boolean onEditorAction(TextView textView, int actionId, KeyEvent event);
}
