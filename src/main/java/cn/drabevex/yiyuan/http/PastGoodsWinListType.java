/*
 * Gson TypeToken for a List of Order, used by pastGoodsWinList to parse data.
 */
package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PastGoodsWinListType extends TypeToken<List<Order>> {
}
