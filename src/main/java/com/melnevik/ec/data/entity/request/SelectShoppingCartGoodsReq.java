/*
 * One request type covers two cases, and the constructor chosen decides which.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Checks or unchecks one cart goods, or all of them.
 */
public class SelectShoppingCartGoodsReq {
    private boolean selectAll;
    private String goodsId;
    private boolean checked;

    /**
     * Leaves goodsId null. For example, (true, false) unchecks every goods.
     */
    public SelectShoppingCartGoodsReq(boolean selectAll, boolean checked) {
        this.selectAll = selectAll;
        this.checked = checked;
    }

    /**
     * Leaves selectAll false, so only the named goods changes.
     */
    public SelectShoppingCartGoodsReq(String goodsId, boolean checked) {
        this.goodsId = goodsId;
        this.checked = checked;
    }
}
