/*
 * Read-only goods record with getters only and no logic. It holds string ids and links for the
 * item, its coupon and its fan-li link, three prices as doubles and a sales count.
 */
package cn.drabevex.dailycoupon.ui.goods;

import java.io.Serializable;

/**
 * One goods item of the daogou server (goodsDetail, goodsList, goodsSearch, specials and home
 * feed): its Taobao item, coupon and fan-li links, and prices in yuan.
 */
public class Goods implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goodsId;
    private String goodsName;
    private String goodsImg;
    private String tbSpuId;
    private String tbUrl;
    private String couponActivityId;
    private String fanLiUrl;
    /**
     * fanLiUrlType and fanLiType are raw strings; no allowed values are checked here.
     */
    private String fanLiUrlType;
    private String fanLiType;
    /**
     * couponValue, originalPrice and salePrice are doubles, so an amount like 9.9 is not exact in
     * binary; round or format before comparing or showing.
     */
    private double couponValue;
    private double originalPrice;
    private double salePrice;
    private int sellNum;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getTbSpuId() {
        return tbSpuId;
    }

    public String getTbUrl() {
        return tbUrl;
    }

    public String getCouponActivityId() {
        return couponActivityId;
    }

    public String getFanLiUrl() {
        return fanLiUrl;
    }

    public String getFanLiUrlType() {
        return fanLiUrlType;
    }

    public String getFanLiType() {
        return fanLiType;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getSellNum() {
        return sellNum;
    }
}
