/*
 * Builds, without sending, a POST to the area list endpoint for one area's children; a parentId of
 * zero or below is sent as "0", so -3 becomes "0", which ChooseAreaActivity uses for provinces.
 */
package cn.drabevex.android.choosearea;

import android.support.v4.util.ArrayMap;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

public class AreaApi {

    public static final String AREA_LIST_API = "/api/common/arealist";

    public static HttpRequestHelper.PostRequest buildAreaListRequest(EasyActivity activity, int parentId){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("parentId", parentId>0 ? ""+parentId : "0");
        return HttpRequestHelper.postRequest(activity).url(AREA_LIST_API).params(params);
    }
}
