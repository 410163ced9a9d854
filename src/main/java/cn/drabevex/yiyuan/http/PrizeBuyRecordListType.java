package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Order;

import com.google.gson.a.a_2;

import java.util.List;

/**
 * Its getType() is what prizeBuyRecordList passes when parsing data into List<Order>.
 */
class PrizeBuyRecordListType extends a_2<List<Order>>{

}
