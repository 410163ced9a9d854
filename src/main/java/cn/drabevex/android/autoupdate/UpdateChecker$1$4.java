/*
 * Saves the reply's version code as text under the single key UpdateChecker.IGNORE_VERSION_CODE,
 * with the parent's activity as context; for example, verCode 57 becomes "57". The dialog and
 * button index are not used.
 */
package cn.drabevex.android.autoupdate;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.dalviria.easyandroid.util.SpUtils;

/**
 * The ignore button: the automatic check offers this version no more.
 */
class UpdateChecker$1$4 implements DialogInterface.OnClickListener{
    final UpdateChecker$1 parent;
    final AutoUpdate update;
    static{fixHelper.fixfunc(new int[]{10241,1});}UpdateChecker$1$4(UpdateChecker$1 callback, AutoUpdate autoupdate){
        super();
        parent = callback;
        update = autoupdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SpUtils.putString2(parent.activity, UpdateChecker.IGNORE_VERSION_CODE, "" + update.getVerCode());
    }

}
