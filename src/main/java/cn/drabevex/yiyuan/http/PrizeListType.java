package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.a.a_2;

import java.util.List;

/**
 * Its getType() is what prizeList passes when parsing data into List<Prize>.
 */
class PrizeListType extends a_2<List<Prize>> {
}
