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
     * id is the pressed button's constant, or the item index in a list dialog.
     */
    @Override
    public native void onClick(DialogInterface dialog, int id);
}
