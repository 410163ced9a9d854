/*
 * Holds a recharge result: a code and message plus the money, payType, rechargeId and url strings
 * passed to the constructor. Money stays a String, and no numeric conversion happens here.
 */
package cn.drabevex.yiyuan.event;

public class RechargeAddEvent {
    public int code;
    public String message;
    public String money;
    public String payType;
    public String rechargeId;
    public String url;

    public RechargeAddEvent(int code, String message, String money, String payType, String rechargeId, String url) {
        this.code = code;
        this.message = message;
        this.money = money;
        this.payType = payType;
        this.rechargeId = rechargeId;
        this.url = url;
    }
}
