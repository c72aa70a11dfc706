/*
 * A navigation entry with an id, a tag, a subtag and the GoodsData list under it.
 */
package com.melnevik.ec.data.entity.home;

import java.io.Serializable;
import java.util.List;

public class NavigateData implements Serializable {
    /**
     * Holds GoodsData, so those items must be Serializable for this class to serialize. They are,
     * through BaseData.
     */
    private List<GoodsData> goodsList;
    private String id;
    private String subtag;
    private String tag;

    public List<GoodsData> getGoodsList() {
        return goodsList;
    }

    public String getId() {
        return id;
    }

    public String getSubtag() {
        return subtag;
    }

    public String getTag() {
        return tag;
    }

    public void setGoodsList(List<GoodsData> goodsList) {
        this.goodsList = goodsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubtag(String subtag) {
        this.subtag = subtag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
