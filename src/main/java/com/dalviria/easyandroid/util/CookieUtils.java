/*
 * Reads and writes WebView cookies for the single host in DOMAIN through CookieManager. getCookies
 * turns the cookie header into a name-to-value map using putCookies. setCookies writes each entry
 * and then syncs. syncUserCookies copies HttpRequestHelper's common parameters into cookies. Every
 * method calls CookieSyncManager.createInstance before using the managers, and catches and logs
 * any exception, so failures never reach the caller.
 */
package com.dalviria.easyandroid.util;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dalviria.easyandroid.http.HttpRequestHelper;

import java.util.Map;

public class CookieUtils {
    /**
     * Every read and write in this class uses this host.
     */
    public static final String DOMAIN = "webhost.example";

    /**
     * A missing name gives null from the map, and that becomes "", so callers never receive null.
     */
    public static String getCookie(Context context, String name) {
        String value = "";
        ArrayMap<String, String> cookies = getCookies(context);

        if (cookies != null) {
            value = cookies.get(name);
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * If the read fails, the exception is logged and whatever the map already holds (possibly
     * nothing) is returned.
     */
    public static ArrayMap<String, String> getCookies(Context context) {
        ArrayMap<String, String> cookies = new ArrayMap<String, String>();
        try {
            CookieSyncManager.createInstance(context);
            putCookies(cookies, CookieManager.getInstance().getCookie(DOMAIN));
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
        return cookies;
    }

    /**
     * Puts each "name=value" of a cookie header ("a=1; b=2") into the map; null or empty puts none.
     */
    public static void putCookies(ArrayMap<String, String> cookies, String cookie) {
        // For example, "a=1; b = 2; c=" gives {a:1, b:2}. "c=" splits to ["c"] and is skipped
        // because it has only one part.
        if (!TextUtils.isEmpty(cookie)) {
            String[] array = cookie.split(";");
            if (array != null && array.length > 0) {
                for (int i = 0; i < array.length && i < array.length; i++) {
                    String[] cAtt = array[i].split("=");
                    if (cAtt != null && cAtt.length > 1) {
                        // The trim drops the space that follows each ";" in a header.
                        cookies.put(cAtt[0].trim(), cAtt[1].trim());
                    }
                }
            }
        }
    }

    /**
     * The value is stored under the key as a single cookie and written through setCookies.
     */
    public static void setCookie(Context context, String key, String value) {
        ArrayMap<String, String> cookies = new ArrayMap<String, String>();
        cookies.put(key, value);
        setCookies(context, cookies);
    }

    public static void setCookies(Context context, ArrayMap<String, String> cookies) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();

            if (cookies != null && cookies.size() > 0) {
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    // Each cookie is written as a bare "key=value" pair with no attributes.
                    cookieManager.setCookie(DOMAIN, entry.getKey() + "=" + entry.getValue());
                }
            }
            // The sync runs once, after all the writes, and also when the map was null or empty.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
    }

    public static void syncUserCookies(Context context) {
        // Whatever commonParams returns for this context becomes a set of cookies on DOMAIN.
        ArrayMap<String, String> cookies = HttpRequestHelper.commonParams(context);
        setCookies(context, cookies);
    }

    public static void clearCookies(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            // removeAllCookie clears cookies for every host, not only DOMAIN.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
    }
}
