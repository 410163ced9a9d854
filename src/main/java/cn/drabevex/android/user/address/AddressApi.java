/*
 * Builds POST requests for the user's addresses: add, update, delete and list. Each method
 * collects form parameters in an ArrayMap and adds the current user's token and userId first when
 * a user is found. It returns an unsent HttpRequestHelper.PostRequest aimed at the URL held in a
 * string resource, so the caller decides how to execute it and which callback gets the reply. No
 * state is kept between calls.
 */
package cn.drabevex.android.user.address;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.R;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.http.HttpRequestHelper;

/**
 * 用户地址接口
 */
public class AddressApi {

    /**
     * addressType is sent as its decimal text, so 2 becomes "2". Each string argument goes through
     * "" + value, so a null argument is sent as the text "null" rather than being left out.
     */
    public static HttpRequestHelper.PostRequest addAddress(EasyActivity activity, int addressType, String title, String name, String phone, String province, String city, String county, String address) {
        ArrayMap<String, String> params = new ArrayMap<>();

        // The false flag is passed on to getCurUser. When that yields no user, the token and
        // userId keys are absent and the request goes out without them.
        UserBase currentUser = UserBaseUtils.getCurUser(activity, false);
        if (currentUser != null) {
            params.put("token", "" + currentUser.getToken());
            params.put("userId", "" + currentUser.getUserId());
        }
        params.put("addressType", "" + addressType);
        params.put("title", "" + title);
        params.put("name", "" + name);
        params.put("phone", "" + phone);
        params.put("province", "" + province);
        params.put("city", "" + city);
        params.put("county", "" + county);
        params.put("address", "" + address);

        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_address_add))
                .params(params);
    }

    /**
     * Takes the same parameters as addAddress, except that the address is named by addressId
     * instead of an addressType.
     */
    public static HttpRequestHelper.PostRequest updateAddress(EasyActivity activity, String addressId, String title, String name, String phone, String province, String city, String county, String address) {
        ArrayMap<String, String> params = new ArrayMap<>();

        UserBase currentUser = UserBaseUtils.getCurUser(activity, false);
        if (currentUser != null) {
            params.put("token", "" + currentUser.getToken());
            params.put("userId", "" + currentUser.getUserId());
        }
        params.put("addressId", "" + addressId);
        params.put("title", "" + title);
        params.put("name", "" + name);
        params.put("phone", "" + phone);
        params.put("province", "" + province);
        params.put("city", "" + city);
        params.put("county", "" + county);
        params.put("address", "" + address);

        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_address_update))
                .params(params);
    }

    public static HttpRequestHelper.PostRequest deleteAddress(EasyActivity activity, String addressId) {
        ArrayMap<String, String> params = new ArrayMap<>();

        UserBase currentUser = UserBaseUtils.getCurUser(activity, false);
        if (currentUser != null) {
            params.put("token", "" + currentUser.getToken());
            params.put("userId", "" + currentUser.getUserId());
        }
        params.put("addressId", "" + addressId);

        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_address_delete))
                .params(params);
    }

    /**
     * Only the credentials and addressType go into this request.
     */
    public static HttpRequestHelper.PostRequest getAddressList(EasyActivity activity, String addressId, int addressType) {
        ArrayMap<String, String> params = new ArrayMap<>();

        UserBase currentUser = UserBaseUtils.getCurUser(activity, false);
        if (currentUser != null) {
            params.put("token", "" + currentUser.getToken());
            params.put("userId", "" + currentUser.getUserId());
        }
        params.put("addressType", "" + addressType);

        return HttpRequestHelper.postRequest(activity).url(activity.getString(R.string.api_address_list))
                .params(params);
    }

}
