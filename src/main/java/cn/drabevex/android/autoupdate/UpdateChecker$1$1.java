package cn.drabevex.android.autoupdate;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * The forced update's exit button: the screen that checked closes.
 */
class UpdateChecker$1$1 implements DialogInterface.OnClickListener{
    final UpdateChecker$1 parent;
    static{fixHelper.fixfunc(new int[]{10334,1});}UpdateChecker$1$1(UpdateChecker$1 callback){
        super();
        parent = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }

}
