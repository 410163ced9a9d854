package cn.drabevex.duobao360.ui.circle;

import android.view.View;

import com.ali.fixHelper;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

/**
 * Titlebar action built with a label string. It keeps the fragment so that perform can act on it.
 */
class CircleFragment$1 extends TitleBar.BaseAction {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9628, 1});
    }

    CircleFragment$1(CircleFragment circleFragment, String string) {
        super(string);
        this.fragment = circleFragment;
    }

    @Override
    public native void perform(View view);

}
