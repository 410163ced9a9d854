package cn.drabevex.duobao360.ui.circle;

import android.content.Intent;
import android.view.View;

import cn.drabevex.android.circle.CirclePostAddActivity;
import cn.drabevex.android.user.UserBaseUtils;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Titlebar action built with a label string: opens the post editor for a logged-in user (else the
 * login page); the fragment gets the result.
 */
class CircleFragment$1 extends TitleBar.BaseAction {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9628, 1});
    }

    CircleFragment$1(CircleFragment circleFragment, String title) {
        super(title);
        this.fragment = circleFragment;
    }

    @Override
    public void perform(View view) {
        EasyActivity activity = fragment.getEasyActivity();
        if (UserBaseUtils.getCurUser(activity, true) != null) {
            fragment.startActivityForResult(new Intent(activity, CirclePostAddActivity.class), CirclePostAddActivity.REQUEST_CODE);
        }
    }

}
