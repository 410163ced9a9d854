package cn.drabevex.android.circle;

import android.content.DialogInterface;

import com.ali.fixHelper;

class CirclePostDetailActivity$6 implements DialogInterface.OnClickListener {
    final CirclePostDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8979, 1});
    }
    
    CirclePostDetailActivity$6(CirclePostDetailActivity activity) {
        this.activity = activity;
    }
    
    /**
     * The report of the post is confirmed: it is sent. id is the pressed button's constant.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        CircleApi.reportPost(activity, activity.postId).execute(new CirclePostDetailActivity$6$1(this));
    }
}
