/*
 * Captures the creating callback and the offered AutoUpdate at construction; onClick ignores the
 * dialog and button index and hands that reply to the callback's download method.
 */
package cn.drabevex.android.autoupdate;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * The offered update's update button: the package is downloaded.
 */
class UpdateChecker$1$3 implements DialogInterface.OnClickListener{
    final UpdateChecker$1 parent;
    final AutoUpdate update;
    static{fixHelper.fixfunc(new int[]{10310,1});}UpdateChecker$1$3(UpdateChecker$1 callback, AutoUpdate autoupdate){
        super();
        parent = callback;
        update = autoupdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.download(update);
    }

}
