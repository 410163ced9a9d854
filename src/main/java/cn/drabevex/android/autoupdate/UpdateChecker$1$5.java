/*
 * Bound at construction to the creating callback and the AutoUpdate naming the app; a click sends
 * that reply to the callback's download, ignoring the dialog and button index.
 */
package cn.drabevex.android.autoupdate;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * The recommended app's download button: its package is downloaded.
 */
class UpdateChecker$1$5 implements DialogInterface.OnClickListener{
    final UpdateChecker$1 parent;
    final AutoUpdate update;
    static{fixHelper.fixfunc(new int[]{10267,1});}UpdateChecker$1$5(UpdateChecker$1 callback, AutoUpdate autoupdate){
        super();
        parent = callback;
        update = autoupdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.download(update);
    }

}
