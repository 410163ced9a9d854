/*
 * Builds, without sending, a POST that uploads one file with its target dir to the upload
 * endpoint; the caller executes the returned request.
 */
package cn.drabevex.android.oss;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

import java.io.File;

public class OssUploader {

    public static final String UPLOAD_API = "/api/oss/upload";

    public static HttpRequestHelper.PostRequest uploadFile(EasyActivity activity, String dir, final String filePath){

        ArrayMap<String, String> params = new ArrayMap<>();
        UserBase user = UserBaseUtils.getCurUser(activity);
        // Without a current user, the request carries only dir and the file, with no userId or
        // token.
        if(user!=null){
            params.put("userId", user.getUserId());
            params.put("token", user.getToken());
        }
        params.put("dir", dir);

        final HttpRequestHelper.PostRequest request = HttpRequestHelper.postRequest(activity)
                .url(UPLOAD_API)
                .params(params)
                .file(new File(filePath));

        return request;
    }
}
