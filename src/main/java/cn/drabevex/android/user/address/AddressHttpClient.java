/*
 * Sends the address add, update, delete and list requests for the logged-in user and turns each
 * JSON reply into an event object. Each event carries a code, a message and the request's API
 * resource string as a tag. Every method follows the same steps: look up the current user, start
 * from the base parameter map, add token, user id and the request fields, sign the map last, post
 * it, then read code and message. When there is no current user or the post returns null, each
 * method returns code -1 with an empty message.
 */
package cn.drabevex.android.user.address;

import android.support.v4.util.ArrayMap;

import cn.drabevex.android.R;
import cn.drabevex.android.http.callback.GsonResponseUtils;
import cn.drabevex.android.user.UserBase;
import cn.drabevex.android.user.UserBaseUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalviria.easyandroid.EasyActivity;
import com.dalviria.easyandroid.eventbus.ui.EasyBaseEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyListEvent;
import com.dalviria.easyandroid.eventbus.ui.EasyObjectEvent;
import com.dalviria.easyandroid.http.OkHttpHelper;

import java.lang.reflect.Type;
import java.util.List;

public class AddressHttpClient {

    /**
     * Adds an address of the given type. The event carries only the server's code and message, so
     * the new entry's id is not available from this call.
     */
    public static EasyBaseEvent addressAdd(EasyActivity activity, int addressType, String title, String contacts,
                                                      String phone, String province, String city, String country, String address){
        // Without a current user no request is sent, and control falls through to the -1 result at
        // the end.
        UserBase user = UserBaseUtils.getCurUser(activity, false);

        if (user != null){
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            // Each + "" turns the value into a string, so a null value is sent as the literal text
            // "null" rather than being left out.
            params.put("token", user.getToken() + "");
            params.put("userId", user.getUserId() + "");
            params.put("addressType", addressType + "");
            params.put("title", title + "");
            params.put("name", contacts + "");
            params.put("phone", phone + "");
            params.put("province", province + "");
            params.put("city", city + "");
            // The server key is county, while the value comes from the parameter named country.
            params.put("county", country + "");
            params.put("address", address + "");
            // The sign is computed from the map as filled so far, so it has to be added after
            // every other field; a field put after this line would not be covered by it.
            params.put("sign", OkHttpHelper.getSign(activity, params) + "");
            // The endpoint path comes from a string resource, and the same resource string is used
            // as the event tag so listeners can tell replies apart.
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_address_add)), params);
            if (response != null){
                // JsonObject.get returns null for a missing member, so a reply without message or
                // code throws here instead of falling back to -1.
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                return new EasyBaseEvent(code, message, activity.getString(R.string.api_address_add));
            }
        }
        // Reached when there is no user or the post gave null; -1 equals ErrCodeUtils.CODE_ERROR.
        return new EasyBaseEvent(-1, "", activity.getString(R.string.api_address_add));
    }

    /**
     * Edits an existing address by id, and addressType is not sent. The id is echoed back in the
     * event so a listener knows which entry the reply refers to.
     */
    public static EasyObjectEvent<String> addressUpdate(EasyActivity activity, String addressId, String title, String contacts,
                                                    String phone, String province, String city, String country, String address){
        UserBase user = UserBaseUtils.getCurUser(activity, false);

        if (user != null){
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", user.getToken() + "");
            params.put("userId", user.getUserId() + "");
            params.put("addressId", addressId + "");
            params.put("title", title + "");
            params.put("name", contacts + "");
            params.put("phone", phone + "");
            params.put("province", province + "");
            params.put("city", city + "");
            params.put("county", country + "");
            params.put("address", address + "");
            params.put("sign", OkHttpHelper.getSign(activity, params) + "");
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_address_update)), params);
            if (response != null){
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                if (code == 0) {
                    return new EasyObjectEvent<String>(0, message, activity.getString(R.string.api_address_update), addressId, null);
                } else {
                    return new EasyObjectEvent<String>(code, message, activity.getString(R.string.api_address_update), addressId, null);
                }
            }
        }
        return new EasyObjectEvent<String>(-1, "", activity.getString(R.string.api_address_update), addressId, null);
    }

    /**
     * Deletes one address by id, with the same signing and result rules as the update call, and
     * echoes the id in the event.
     */
    public static EasyObjectEvent<String> addressDelete(EasyActivity activity, String addressId){
        UserBase user = UserBaseUtils.getCurUser(activity, false);

        if (user != null){
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", user.getToken() + "");
            params.put("userId", user.getUserId() + "");
            params.put("addressId", addressId + "");
            params.put("sign", OkHttpHelper.getSign(activity, params) + "");
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_address_delete)), params);
            if (response != null){
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                if (code == 0) {
                    return new EasyObjectEvent<String>(0, message, activity.getString(R.string.api_address_delete), addressId, null);
                } else {
                    return new EasyObjectEvent<String>(code, message, activity.getString(R.string.api_address_delete), addressId, null);
                }
            }
        }
        return new EasyObjectEvent<String>(-1, "", activity.getString(R.string.api_address_delete), addressId, null);
    }

    /**
     * Fetches the current user's addresses of one type; the userId that is sent comes from the
     * logged-in user.
     */
    public static EasyListEvent<Address> addressList(EasyActivity activity, String userId, int addressType){
        UserBase user = UserBaseUtils.getCurUser(activity, false);

        if (user != null){
            ArrayMap<String, String> params = OkHttpHelper.getWebRequestParams(activity);
            params.put("token", user.getToken() + "");
            params.put("userId", user.getUserId() + "");
            params.put("addressType", addressType + "");
            params.put("sign", OkHttpHelper.getSign(activity, params) + "");
            JsonObject response = GsonResponseUtils.post(activity, OkHttpHelper.getRequestUrl(activity, activity.getString(R.string.api_address_list)), params);
            if (response != null){
                String message = response.get("message").getAsString();
                int code = response.get("code").getAsInt();
                // A list is built only for code 0 with a JSON array under data. A success code
                // with a missing or non-array data member returns the code and message with a null
                // list, so callers must check for null.
                if (code == 0 && response.has("data") && response.get("data").isJsonArray()){
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Address objects rather than untyped maps.
                    Type type = new TypeToken<List<Address>>() {}.getType();
                    // An empty data array gives an empty list, not null.
                    List<Address> goods = gson.fromJson(response.get("data"), type);
                    return new EasyListEvent<Address>(0, message, activity.getString(R.string.api_address_list), 1, goods, null);
                } else {
                    return new EasyListEvent<Address>(code, message, activity.getString(R.string.api_address_list), 1, null, null);
                }
            }
        }
        return new EasyListEvent<Address>(-1, "", activity.getString(R.string.api_address_list), 1, null, null);
    }

}
