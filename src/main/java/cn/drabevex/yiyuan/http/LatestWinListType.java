package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.a.a_2;

import java.util.List;

/**
 * Carries List<Prize> as its type argument and keeps the callback it was built with.
 */
class LatestWinListType extends a_2<List<Prize>> {
    LatestWinListCallback latestWinListCallback;
    LatestWinListType(LatestWinListCallback latestWinListCallback) {
        this.latestWinListCallback = latestWinListCallback;
    }
}
