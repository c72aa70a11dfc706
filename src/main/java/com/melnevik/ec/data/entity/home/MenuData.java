/*
 * The title and image of one menu entry, typed for a multi-item adapter.
 */
package com.melnevik.ec.data.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A home menu entry; where it opens comes from BaseData.
 */
public class MenuData extends BaseData implements MultiItemEntity {
    private String title;
    private String imgUrl;

    /**
     * The menu adapter registers item type 2 only, so every entry reports it.
     */
    @Override
    public int getItemType() {
        // Every instance returns the same SpanSizeType constant, so the adapter never sees any
        // other type.
        return SpanSizeType.SPAN_SIZE_FULL;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
