package cn.drabevex.android.circle;

import android.content.DialogInterface;

import com.ali.fixHelper;

class CirclePostDetailActivity$CommentAdapter$1$1 implements DialogInterface.OnClickListener {
    final CirclePostDetailActivity$CommentAdapter$1 parent;

    static {
        fixHelper.fixfunc(new int[]{5811, 1});
    }
    
    CirclePostDetailActivity$CommentAdapter$1$1(CirclePostDetailActivity$CommentAdapter$1 parent) {
        this.parent = parent;
    }
    
    /**
     * which is the pressed button's constant or an item index; row state is reached through
     * parent.
     */
    @Override
    public native void onClick(DialogInterface dialog, int which);
}
