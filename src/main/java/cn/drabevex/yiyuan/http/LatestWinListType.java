/*
 * Gson TypeToken for a List of Prize that also holds the LatestWinListCallback it was built with.
 */
package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LatestWinListType extends TypeToken<List<Prize>> {
    LatestWinListCallback latestWinListCallback;
    LatestWinListType(LatestWinListCallback latestWinListCallback) {
        this.latestWinListCallback = latestWinListCallback;
    }
}
