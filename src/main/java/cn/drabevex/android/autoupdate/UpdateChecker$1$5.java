package cn.drabevex.android.autoupdate;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * The recommended app's download button: its package is downloaded.
 */
class UpdateChecker$1$5 implements DialogInterface.OnClickListener{
    final UpdateChecker$1 parent;
    final AutoUpdate update;
    static{fixHelper.fixfunc(new int[]{10267,1});}UpdateChecker$1$5(UpdateChecker$1 updatechecker$1, AutoUpdate autoupdate){
        super();
        parent = updatechecker$1;
        update = autoupdate;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        parent.download(update);
    }

}
