/*
 * A titled group of GoodsData products. Either field is null until its setter runs.
 */
package com.melnevik.ec.data.entity.home;

import java.io.Serializable;
import java.util.List;

public class GoodsComponent implements Serializable {
    private List<GoodsData> goodsList;
    private String title;

    public List<GoodsData> getGoodsList() {
        return goodsList;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsList(List<GoodsData> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
