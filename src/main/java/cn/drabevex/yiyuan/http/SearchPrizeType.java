package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Prize;

import com.google.gson.a.a_2;

import java.util.List;

/**
 * Its getType() is what searchPrize passes when parsing data into List<Prize>.
 */
class SearchPrizeType extends a_2<List<Prize>> {

}
