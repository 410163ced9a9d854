/*
 * Receives the asynchronous prize-detail reply requested by PrizeHttpClient.prizeDetail and turns
 * it into a PrizeGetEvent posted through EasyEventBus. The result therefore reaches event
 * subscribers rather than coming back as a return value.
 */
package cn.drabevex.yiyuan.http;

import android.app.Activity;

import cn.drabevex.android.http.callback.GsonCallback;
import cn.drabevex.yiyuan.entity.Prize;
import cn.drabevex.yiyuan.event.PrizeGetEvent;

import com.dalviria.easyandroid.eventbus.EasyEventBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

class PrizeDetailCallback extends GsonCallback {

    PrizeDetailCallback(Activity activity) {
        super(activity);
    }

    /**
     * Posts a PrizeGetEvent with the reply's code, message, serverTime, awaitingSecond, delaySecond and, for code
     * 0, the prize in data; code -1 and an empty message when no reply came back.
     */
    @Override
    public void onResponse(JsonObject json) {
        // A reply without code is treated like no reply, so an event is still posted, with code
        // -1.
        if (json == null || !json.has("code")) {
            EasyEventBus.post(activity, new PrizeGetEvent(-1, "", null, 0, 0, null));
            return;
        }
        int code = json.get("code").getAsInt();
        Prize prize = null;
        // prize stays null unless code is 0 and data holds an object.
        if (code == 0 && json.has("data") && json.get("data").isJsonObject()) {
            prize = new Gson().fromJson(json.get("data"), Prize.class);
        }
        // Absent timing fields default to null for serverTime and to 0 for both second counts.
        String serverTime = json.has("serverTime") ? json.get("serverTime").getAsString() : null;
        int awaitingSecond = json.has("awaitingSecond") ? json.get("awaitingSecond").getAsInt() : 0;
        int delaySecond = json.has("delaySecond") ? json.get("delaySecond").getAsInt() : 0;
        EasyEventBus.post(activity, new PrizeGetEvent(code, json.get("message").getAsString(), serverTime,
                awaitingSecond, delaySecond, prize));
    }
}
