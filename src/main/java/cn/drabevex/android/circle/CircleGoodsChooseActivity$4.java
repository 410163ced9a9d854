package cn.drabevex.android.circle;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding the activity strongly: the retry of the load error.
 */
class CircleGoodsChooseActivity$4 implements View.OnClickListener {
    final CircleGoodsChooseActivity activity;

    static {
        // registers this class's native methods
        fixHelper.fixfunc(new int[]{12947, 1});
    }

    CircleGoodsChooseActivity$4(CircleGoodsChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap on the load error tries again.
     */
    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
