package cn.drabevex.yiyuan.http;

import cn.drabevex.yiyuan.entity.Discovery;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for parsing a list of Discovery items.
class DiscoveryListType extends TypeToken<List<Discovery>> {

    /**
     * An empty constructor is enough, because the subclass itself carries the List<Discovery> type
     * for the parser.
     */
    DiscoveryListType() {
    }

}
