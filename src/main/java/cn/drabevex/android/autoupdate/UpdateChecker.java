/*
 * Posts the app's package name and installed version code to the auto-update endpoint;
 * UpdateChecker$1 gets the reply together with the activity, that version code and whether the
 * check was automatic.
 */
package cn.drabevex.android.autoupdate;

import android.support.v4.util.ArrayMap;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;
import com.dalviria.easyandroid.util.system.PackageUtils;

public class UpdateChecker {

    public static final String IGNORE_VERSION_CODE = "IGNORE_VERSION_CODE";
    public static final String AUTO_UPDATE_API = "/api/common/autoupdate";

    public static void checkUpdate(final EasyActivity activity, boolean autoCheck){

        ArrayMap<String, String> params = new ArrayMap<>();
        final int versionCode = PackageUtils.getPackageInfo2(activity).versionCode;
        params.put("appPackage", activity.getPackageName());
        // The version code goes as text; for example, 57 is sent as "57".
        params.put("verCode", ""+versionCode);

        HttpRequestHelper.postRequest(activity)
                .url(AUTO_UPDATE_API)
                .params(params)
                .execute(new UpdateChecker$1(activity, versionCode, autoCheck));
    }
}
