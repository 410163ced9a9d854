/*
 * Gson TypeToken for a List of Prize, used by prizeList to parse data.
 */
package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PrizeListType extends TypeToken<List<Prize>> {
}
