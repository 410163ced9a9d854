package cn.drabevex.duobao360.ui.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that keeps a reference to its owning fragment.
 */
class CircleFragment$5 implements View.OnClickListener {
    final CircleFragment fragment;
    static {
        fixHelper.fixfunc(new int[]{9375, 1});
    }

    CircleFragment$5(CircleFragment circleFragment) {
        this.fragment = circleFragment;
    }


    @Override
    public native void onClick(View view);

}
