/*
 * Gson TypeToken for a List of Prize, used by searchPrize to parse data.
 */
package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchPrizeType extends TypeToken<List<Prize>> {

}
