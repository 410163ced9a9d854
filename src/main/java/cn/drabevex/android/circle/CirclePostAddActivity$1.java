/*
 * Title bar action that shows the text it is given (the publish label) and, when tapped, runs
 * CirclePostAddActivity.postAdd to check and publish the post.
 */
package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

class CirclePostAddActivity$1 extends TitleBar.BaseAction {
    final CirclePostAddActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{1802, 1});
    }

    CirclePostAddActivity$1(CirclePostAddActivity activity, String text) {
        // The label goes to TitleBar.BaseAction, which holds the action's text.
        super(text);
        this.activity = activity;
    }

    @Override
    public void perform(View view) {
        activity.postAdd();
    }
}
