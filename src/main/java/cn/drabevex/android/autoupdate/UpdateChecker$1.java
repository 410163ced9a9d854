package cn.drabevex.android.autoupdate;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.drabevex.android.R;

import com.ali.fixHelper;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.dalviria.easyandroid.http.callback.ObjectCallback;
import com.dalviria.easyandroid.util.ChannelChecker;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.system.ApkUtils;

/**
 * The update reply's callback, created by UpdateChecker.checkUpdate; its dialog buttons are the
 * UpdateChecker$1$N listeners.
 */
class UpdateChecker$1 extends ObjectCallback {
    final EasyActivity activity;
    final int versionCode;
    final boolean autoCheck;

    static{fixHelper.fixfunc(new int[]{8641,8642});}

    UpdateChecker$1(EasyActivity activity, int versionCode, boolean autoCheck) {
        super(AutoUpdate.class);
        this.activity = activity;
        this.versionCode = versionCode;
        this.autoCheck = autoCheck;
    }

    /**
     * The rules of AutoUpdateHttpClient: nothing for a store build or the store's own version; another app's
     * package is recommended (unless installed); up to minVerCode the update is forced; below verCode it is
     * offered, unless this version was ignored (the automatic check only). A check the user asked for
     * (autoCheck false) says when there is nothing new.
     */
    public void onResponse(ObjectResult<AutoUpdate> result, int retCode) {
        AutoUpdate update = result.getResult();
        if (activity.isFinishing() || !result.isSuccess() || update == null) {
            showNoUpdate(result.getDesc());
            return;
        }
        boolean ignored = autoCheck
                && TextUtils.equals(SpUtils.getString2(activity, UpdateChecker.IGNORE_VERSION_CODE, ""), "" + update.getVerCode());
        String otherApp = update.getDownloadAppPackage();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(R.string.update_title)
                .setMessage(TextUtils.isEmpty(update.getUpdateContent())
                        ? activity.getString(R.string.update_ready, update.getDownloadAppName()) : update.getUpdateContent());
        if (ChannelChecker.isStoreVersionValid(activity) || update.getStoreVerCode() > 0 && update.getStoreVerCode() == versionCode) {
            showNoUpdate("");
        } else if (!TextUtils.isEmpty(otherApp) && !TextUtils.equals(otherApp, update.getAppPackage())) {
            if (ignored || ApkUtils.hasInstallApk(activity, otherApp)) {
                showNoUpdate("");
                return;
            }
            dialog.setTitle(R.string.update_title_recommend).setPositiveButton(R.string.update_download, new UpdateChecker$1$5(this, update))
                    .setNeutralButton(R.string.update_ignore, new UpdateChecker$1$4(this, update))
                    .setNegativeButton(R.string.update_later, null).show();
        } else if (versionCode <= update.getMinVerCode()) {
            dialog.setCancelable(false).setPositiveButton(R.string.update_now, new UpdateChecker$1$2(this, update))
                    .setNegativeButton(R.string.update_exit, new UpdateChecker$1$1(this)).show();
        } else if (versionCode < update.getVerCode() && !ignored) {
            dialog.setPositiveButton(R.string.update_now, new UpdateChecker$1$3(this, update))
                    .setNeutralButton(R.string.update_ignore, new UpdateChecker$1$4(this, update))
                    .setNegativeButton(R.string.update_later, null).show();
        } else {
            showNoUpdate("");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object result, int retCode) {
        onResponse((ObjectResult<AutoUpdate>) result, retCode);
    }

    void showNoUpdate(String message) {
        if (!autoCheck) {
            activity.showToast(TextUtils.isEmpty(message) ? activity.getString(R.string.update_none) : message);
        }
    }

    /**
     * The package is fetched through IntentRouter's download route (DownloadService), which hands it to the
     * installer.
     */
    void download(AutoUpdate update) {
        IntentRouter.open(activity, "", IntentRouter.TYPE_DOWNLOAD, update.getDownloadUrl());
        activity.showToast(activity.getString(R.string.update_downloading));
    }
}
