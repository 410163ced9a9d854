/*
 * Holds one prize record as a serializable bean of plain fields, with a getter and setter for each
 * field, so a record can be carried whole inside events such as PrizeGetEvent and
 * PrizeLatestWinListEvent. No setter checks or converts its input. Quantities, flags and states
 * are stored as given, dates and some numbers stay as strings, and prices are doubles. Unset int
 * and double fields read as 0, and unset strings read as null.
 */
package cn.drabevex.yiyuan.entity;

import java.io.Serializable;

public class Prize implements Serializable {
    /**
     * Fixed at 1 so that serialized instances keep matching this class; changing it makes data
     * written under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * prizeId is a String key, and its setter does no format or null check.
     */
    private String prizeId;
    /**
     * The counters here and below are plain ints with no bounds or cross-checks, so nothing in
     * this class keeps curQty, finishQty and needQty consistent with each other.
     */
    private int finishQty;
    private int curQty;
    private int needQty;
    /**
     * indexNo and luckNo are strings rather than numbers, so any leading zeros or formatting in
     * them are kept exactly as set.
     */
    private String indexNo;
    private String luckNo;
    private String goodsId;
    private String goodsName;
    private String goodsShortName;
    /**
     * logo, topPic and descPic are stored as given strings, and the class does not check their
     * form.
     */
    private String logo;
    private String topPic;
    private String descPic;
    private String goodsTypeId;
    private String goodsTypeName;
    private int curIndex;
    /**
     * Stored as an int rather than a boolean, so any value is accepted; nothing here limits it to
     * 0 or 1.
     */
    private int isVirtual;
    /**
     * updateAt, createAt and openDate are kept as text with no parsing, so comparing or sorting
     * them depends on how the strings are formatted.
     */
    private String updateAt;
    private String createAt;
    private String openDate;
    private int qty;
    /**
     * state and goodsState are raw ints, and this class defines no constants or checks for their
     * values.
     */
    private int state;
    private int goodsState;
    private String winUserId;
    private String winAvatar;
    private String winNickName;
    /**
     * Unlike the other quantities, winQty is a String, so any arithmetic on it needs an explicit
     * parse first.
     */
    private String winQty;
    /**
     * The three ssc fields are independent strings set separately, and nothing ties them together.
     */
    private String sscWinNo;
    private String sscPeriod;
    private String sscDate;
    /**
     * totalQty, lmtQty, luckQty and baseQty are further independent ints with no enforced relation
     * to each other or to qty.
     */
    private int totalQty;
    private int lmtQty;
    private int luckQty;
    private int baseQty;
    private int quickOpen;
    /**
     * Another int used as a flag, and any int value is accepted.
     */
    private int isFavorited;
    private String recommend;
    /**
     * The accessors for these p-prefixed fields are named getpOpenDate, getpDay and getpPeriod,
     * with a lowercase letter after get, so JavaBeans introspection reports the properties as
     * pOpenDate, pDay and pPeriod.
     */
    private String pOpenDate;
    private String pDay;
    private String pPeriod;
    private String tbSpuId;
    private String fanliUrl;
    /**
     * Money values use double, so sums and comparisons carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double couponValue;
    private double originalPrice;
    private double salePrice;

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public int getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(int finishQty) {
        this.finishQty = finishQty;
    }

    public int getCurQty() {
        return curQty;
    }

    public void setCurQty(int curQty) {
        this.curQty = curQty;
    }

    public int getNeedQty() {
        return needQty;
    }

    public void setNeedQty(int needQty) {
        this.needQty = needQty;
    }

    public String getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(String indexNo) {
        this.indexNo = indexNo;
    }

    public String getLuckNo() {
        return luckNo;
    }

    public void setLuckNo(String luckNo) {
        this.luckNo = luckNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsShortName() {
        return goodsShortName;
    }

    public void setGoodsShortName(String goodsShortName) {
        this.goodsShortName = goodsShortName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String getDescPic() {
        return descPic;
    }

    public void setDescPic(String descPic) {
        this.descPic = descPic;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public String getWinUserId() {
        return winUserId;
    }

    public void setWinUserId(String winUserId) {
        this.winUserId = winUserId;
    }

    public String getWinAvatar() {
        return winAvatar;
    }

    public void setWinAvatar(String winAvatar) {
        this.winAvatar = winAvatar;
    }

    public String getWinNickName() {
        return winNickName;
    }

    public void setWinNickName(String winNickName) {
        this.winNickName = winNickName;
    }

    public String getWinQty() {
        return winQty;
    }

    public void setWinQty(String winQty) {
        this.winQty = winQty;
    }

    public String getSscWinNo() {
        return sscWinNo;
    }

    public void setSscWinNo(String sscWinNo) {
        this.sscWinNo = sscWinNo;
    }

    public String getSscPeriod() {
        return sscPeriod;
    }

    public void setSscPeriod(String sscPeriod) {
        this.sscPeriod = sscPeriod;
    }

    public String getSscDate() {
        return sscDate;
    }

    public void setSscDate(String sscDate) {
        this.sscDate = sscDate;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public int getLmtQty() {
        return lmtQty;
    }

    public void setLmtQty(int lmtQty) {
        this.lmtQty = lmtQty;
    }

    public int getLuckQty() {
        return luckQty;
    }

    public void setLuckQty(int luckQty) {
        this.luckQty = luckQty;
    }

    public int getBaseQty() {
        return baseQty;
    }

    public void setBaseQty(int baseQty) {
        this.baseQty = baseQty;
    }

    public int getQuickOpen() {
        return quickOpen;
    }

    public void setQuickOpen(int quickOpen) {
        this.quickOpen = quickOpen;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getpOpenDate() {
        return pOpenDate;
    }

    public void setpOpenDate(String pOpenDate) {
        this.pOpenDate = pOpenDate;
    }

    public String getpDay() {
        return pDay;
    }

    public void setpDay(String pDay) {
        this.pDay = pDay;
    }

    public String getpPeriod() {
        return pPeriod;
    }

    public void setpPeriod(String pPeriod) {
        this.pPeriod = pPeriod;
    }

    public String getTbSpuId() {
        return tbSpuId;
    }

    public void setTbSpuId(String tbSpuId) {
        this.tbSpuId = tbSpuId;
    }

    public String getFanliUrl() {
        return fanliUrl;
    }

    public void setFanliUrl(String fanliUrl) {
        this.fanliUrl = fanliUrl;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Static accessor for the serialization constant; it always returns 1 and does not belong to
     * any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
