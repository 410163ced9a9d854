package cn.drabevex.duobao360.ui.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that holds a reference to the fragment it was created for.
 */
class CircleFragment$2 implements View.OnClickListener {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9631, 1});
    }


    CircleFragment$2(CircleFragment circleFragment) {
        this.fragment = circleFragment;
    }

    @Override
    public native void onClick(View view);

}
