package cn.drabevex.dailycoupon.ui.goods;

import java.io.Serializable;

/**
 * A goods category of the goodsList reply; its id is the categoryId the list is asked for.
 */
public class GoodsCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
