/*
 * Turns a string holding one or more values into an array or list. It accepts three shapes: a
 * plain string is a single value, a string with ";" is split on semicolons, and a string with both
 * brackets is parsed as a JSON array with Gson. isSingleValue and firstValue sit on top of the
 * same rules.
 */
package com.dalviria.easyandroid.util.image;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringListParser {
    /**
     * 是否是单一值
     * @param info
     * @return
     */
    public static boolean isSingleValue(String info) {
        if (TextUtils.isEmpty(info)) {
            return false;
        }

        // Uses the same test as the first branch of splitToArray; null or empty input counts as
        // not single.
        return !info.contains(";") && !info.contains("[") && !info.contains("]");
    }

    /**
     * 获取第一个值
     * @param info
     * @return
     */
    public static String firstValue(String info) {
        String[] liststr = splitToArray(info);
        if (liststr != null) {
            if (liststr.length > 0) {
                // Example: "a;b" gives "a". Empty input or an unsplittable string gives "" rather
                // than null.
                return liststr[0];
            }
        }

        return "";
    }

    /**
     * 分割成一个数组
     * @param info
     * @return
     */
    public static String[] splitToArray(String info) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        // 如果是没有其他的东西，就直接返回对象
        if (!info.contains(";") && !info.contains("[") && !info.contains("]")) {
            String[] list = new String[1];
            list[0] = info;
            return list;
        } else if (info.contains(";")) {
            // String.split drops trailing empty strings, so "a;b;" gives two items, and ";" alone
            // gives an empty array, which falls through to the final null.
            if (info.split(";").length > 0) {
                return info.split(";");
            }
        } else if (info.contains("[") && info.contains("]")) {
            // Each element is read with getAsString, so the JSON array must hold primitive values;
            // input that is not a JSON array makes Gson throw.
            JsonArray jsonArray = new JsonParser().parse(info).getAsJsonArray();
            String[] liststr = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                liststr[i] = jsonArray.get(i).getAsString();
            }
            return liststr;
        }

        // Reached by a string that has only one bracket and no semicolon, or one made only of
        // semicolons.
        return null;
    }

    /**
     * 分割成一个列表
     * @param info
     * @return
     */
    public static List<String> splitToList(String info) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        // 如果是没有其他的东西，就直接返回对象
        if (!info.contains(";") && !info.contains("[") && !info.contains("]")) {
            List<String> list = new ArrayList<>();
            list.add(info);
            return list;
        } else if (info.contains(";")) {
            if (info.split(";").length > 0) {
                // In this branch the returned list is fixed-size, because Arrays.asList wraps the
                // array; the other branches return a growable ArrayList.
                return Arrays.asList(info.split(";"));
            }
        } else if (info.contains("[") && info.contains("]")) {
            JsonArray jsonArray = new JsonParser().parse(info).getAsJsonArray();
            List<String> splitlist = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                splitlist.add(jsonArray.get(i).getAsString());
            }
            return splitlist;
        }

        return null;
    }
}
