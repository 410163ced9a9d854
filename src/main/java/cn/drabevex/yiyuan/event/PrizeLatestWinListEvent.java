/*
 * Carries one page of a Prize list response together with its result code, message, server time
 * and two second counts. The constructor stores the given list reference as is, so data may be
 * null and later changes to that list show through.
 */
package cn.drabevex.yiyuan.event;

import cn.drabevex.yiyuan.entity.Prize;

import java.util.List;

public class PrizeLatestWinListEvent {
    public int code;
    public String message;
    public String serverTime;
    public int awaitingSecond;
    public int delaySecond;
    public int page;
    public List<Prize> list;

    public PrizeLatestWinListEvent(int code, String message, String serverTime, int awaitingSecond, int delaySecond, int page, List<Prize> list) {
        this.code = code;
        this.message = message;
        this.serverTime = serverTime;
        this.awaitingSecond = awaitingSecond;
        this.delaySecond = delaySecond;
        this.page = page;
        this.list = list;
    }
}
