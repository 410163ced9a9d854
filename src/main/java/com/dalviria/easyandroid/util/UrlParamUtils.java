/*
 * Splits "k=v&k2=v2" text into key-value pairs and URL-decodes each value as UTF-8.
 * extractArgsToIntent reads that text from an Intent's "args" extra and adds each pair to the same
 * Intent as a string extra. parseQuery returns the pairs in a new ArrayMap. Pieces without "=" are
 * skipped, and for a key that appears twice the later value wins.
 */
package com.dalviria.easyandroid.util;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class UrlParamUtils {

    /**
     * The given intent is changed in place and returned, and a null intent gives null. For
     * example, args "id=5&name=a%20b" adds the extras id="5" and name="a b".
     */
    public static Intent extractArgsToIntent(final Intent i) {
        try {
            if (i != null && i.hasExtra("args")) {
                String args = i.getStringExtra("args");
                if (!TextUtils.isEmpty(args)) {
                    if (args.contains("&")) {
                        String[] params = args.split("&");
                        for (int k = 0; k < params.length; k++) {
                            putArgToIntent(i, params[k]);
                        }
                    } else {
                        putArgToIntent(i, args);
                    }
                }
            }
        } catch (Exception e) {
            // A bad percent escape makes URLDecoder throw IllegalArgumentException. It is logged
            // here, and the pairs already added stay on the intent while the rest are not added.
            LogUtils.logException(e, e.getMessage());
        }
        return i;
    }

    private static void putArgToIntent(final Intent intent, String param) {
        if (!TextUtils.isEmpty(param) && param.contains("=")) {
            // For example, "flag=" splits to ["flag"] and stores an empty string. For "a=b=c",
            // only "b" is taken as the value.
            String[] p = param.split("=");
            if (p.length > 1) {
                try {
                    intent.putExtra(p[0], "" + URLDecoder.decode(p[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    intent.putExtra(p[0], "" + p[1]);
                }
            } else if (p.length > 0) {
                intent.putExtra(p[0], "");
            }
        }
    }

    /**
     * A null or empty query gives an empty map, never null. Unlike extractArgsToIntent, this
     * method does not catch exceptions, so a bad percent escape throws to the caller.
     */
    public static ArrayMap<String, String> parseQuery(String queryMap) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        if (!TextUtils.isEmpty(queryMap)) {
            if (queryMap.contains("&")) {
                String[] params = queryMap.split("&");
                for (int k = 0; k < params.length; k++) {
                    putQueryParam(map, params[k]);
                }
            } else {
                putQueryParam(map, queryMap);
            }
        }
        return map;
    }

    private static void putQueryParam(final Map<String, String> map, String param) {
        if (!TextUtils.isEmpty(param) && param.contains("=")) {
            String[] p = param.split("=");
            if (p.length > 1) {
                try {
                    // Values are decoded with URLDecoder, so "+" becomes a space and "%41" becomes
                    // "A".
                    map.put(p[0], "" + URLDecoder.decode(p[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    map.put(p[0], "" + p[1]);
                }
            } else if (p.length > 0) {
                map.put(p[0], "");
            }
        }
    }
}
