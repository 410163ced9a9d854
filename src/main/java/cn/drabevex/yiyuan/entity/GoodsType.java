package cn.drabevex.yiyuan.entity;

import java.io.Serializable;

/**
 * A goods type of the one-yuan shop, shown in the search grid; its id filters the prize list.
 */
public class GoodsType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goodsTypeId;
    private String goodsTypeName;
    private String goodsTypeImg;

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public String getGoodsTypeImg() {
        return goodsTypeImg;
    }
}
