/*
 * Holds one business attachment: an id and type that define identity, display fields (title,
 * description, image URL), a Gson JsonObject of extras, and the action and args that a click sends
 * on. BizCardListRenderer reads the type, image, title and extras, and passes action and args on a
 * card click.
 */
package cn.drabevex.android.circle.biz;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class BizInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String BIZ_TYPE_GOODS = "goods"; // 分享商品


    // 唯一标识
    private String bizId;

    private String bizType;

    // 标题
    private String bizTitle;

    // 说明
    private String bizDesc;

    private String bizImg;

    /**
     * BizCardListRenderer reads the numeric members salePrice and couponValue from this object
     * when both are present.
     */
    private JsonObject bizExtra;

    // 操作类型
    private String type;
    /**
     * action and args are handed unchanged to EasyEventBus.sendExecuteEvent when a rendered card
     * is clicked.
     */
    private String action;
    private String args;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizTitle() {
        return bizTitle;
    }

    public void setBizTitle(String bizTitle) {
        this.bizTitle = bizTitle;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public String getBizImg() {
        return bizImg;
    }

    public void setBizImg(String bizImg) {
        this.bizImg = bizImg;
    }

    public JsonObject getBizExtra() {
        return bizExtra;
    }

    public void setBizExtra(JsonObject bizExtra) {
        this.bizExtra = bizExtra;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public int hashCode() {
        // Only bizId and bizType feed the hash, matching equals. Two nulls give 31 * (31 * 1 + 0)
        // + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime
                * result
                + ((bizId == null) ? 0 : bizId
                .hashCode());
        result = prime
                * result
                + ((bizType == null) ? 0 : bizType
                .hashCode());
        return result;
    }

    /**
     * Two records are equal when bizId and bizType match, with null matching null. Title, image,
     * extras and action are ignored, so records differing only in those count as duplicates in
     * sets or maps. The getClass() check keeps a subclass instance from equalling a BizInfo.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BizInfo other = (BizInfo) obj;
        if (bizId == null) {
            if (other.bizId != null)
                return false;
        } else if (!bizId.equals(other.bizId))
            return false;
        if (bizType == null) {
            if (other.bizType != null)
                return false;
        } else if (!bizType.equals(other.bizType))
            return false;
        return true;
    }
}
