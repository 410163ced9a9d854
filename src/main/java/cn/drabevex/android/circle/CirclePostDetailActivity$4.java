package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the activity reachable for as long as any view still holds this listener.
 */
class CirclePostDetailActivity$4 implements View.OnClickListener {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8846, 1});
    }
    
    CirclePostDetailActivity$4(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public native void onClick(View v);
}
