package cn.drabevex.duobao360.ui.circle;

import android.view.View;

import cn.drabevex.android.circle.Circle;
import cn.drabevex.android.circle.CirclePostListActivity;

import com.ali.fixHelper;
import com.dalviria.easyandroid.IntentRouter;

/**
 * Click on a circle of the header (the view's tag): opens that circle's posts, with the circle's
 * name as title and "circleId=<id>" as args.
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
    public void onClick(View view) {
        if (view.getTag() instanceof Circle) {
            Circle circle = (Circle) view.getTag();
            IntentRouter.open(fragment.getEasyActivity(), circle.getCircleName(), IntentRouter.TYPE_CLASS,
                    CirclePostListActivity.class.getName(), "circleId=" + circle.getCircleId());
        }
    }

}
