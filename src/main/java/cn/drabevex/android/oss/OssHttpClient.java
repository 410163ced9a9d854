/*
 * Uploads a local file as a multipart POST for the signed-in user. Returns the server's "data"
 * string when the reply code is 0. Every failure returns "": no current user, a missing file, an
 * unsuccessful HTTP status, a nonzero code or an IOException.
 */
package cn.drabevex.android.oss;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.OkHttpHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

public class OssHttpClient {
    public final static String API_OSS_UPLOAD = "/api/oss/upload";

    public static String uploadFile(EasyActivity activity, String ossDir, String filePath) {
        UserBase userBase = UserBaseUtils.getCurUser(activity);
        if (userBase == null) {
            return "";
        }
        File file = new File(filePath);
        if (userBase != null && file.exists()) {
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("userId", userBase.getUserId());
            params.put("token", userBase.getToken());
            params.put("dir", ossDir);
            // The sign is computed from the map as it stands, so "sign" itself and any parameter
            // put later are not seen by getSign.
            String sign = OkHttpHelper.getSign(activity, params);
            params.put("sign", "" + sign);

            try {
                // execute() is synchronous, so this call blocks the calling thread until the
                // upload finishes or fails.
                Response response = OkHttpUtils.post().url(OkHttpHelper.getRequestUrl(activity, API_OSS_UPLOAD)).params(params).addFile("file", file.getName(), file).build().execute();
                if (response.isSuccessful()) {
                    JsonObject jsonObject = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    // "data" must be a JSON primitive for getAsString to return it.
                    if (jsonObject.get("code").getAsInt() == 0) {
                        return jsonObject.get("data").getAsString();
                    }
                } else {
                    // Closes the response on failure. On success, reading the body with string()
                    // has already closed it.
                    response.close();
                }
            } catch (IOException e) {
            }
        }
        return "";
    }
}
