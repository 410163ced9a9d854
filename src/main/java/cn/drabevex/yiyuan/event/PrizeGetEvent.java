/*
 * Carries one response outcome: a result code and message, a server time string, two second counts
 * and a single Prize payload. All of them are set once through the constructor but left as public
 * mutable fields.
 */
package cn.drabevex.yiyuan.event;

import cn.drabevex.yiyuan.entity.Prize;

public class PrizeGetEvent {
    public int code;
    public String message;
    public String serverTime;
    public int awaitingSecond;
    public int delaySecond;
    public Prize data;

    public PrizeGetEvent(int code, String message, String serverTime, int awaitingSecond, int delaySecond, Prize data) {
        this.code = code;
        this.message = message;
        this.serverTime = serverTime;
        this.awaitingSecond = awaitingSecond;
        this.delaySecond = delaySecond;
        this.data = data;
    }
}
