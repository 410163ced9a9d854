package cn.drabevex.android.autoupdate;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Dialog button listener that keeps only the enclosing callback. onClick is native.
 */
class UpdateChecker$1$1 implements DialogInterface.OnClickListener{
    final UpdateChecker$1 parent;
    static{fixHelper.fixfunc(new int[]{10334,1});}UpdateChecker$1$1(UpdateChecker$1 updatechecker$1){
        super();
        parent = updatechecker$1;
    }

    @Override
    public native void onClick(DialogInterface dialoginterface, int i);

}
