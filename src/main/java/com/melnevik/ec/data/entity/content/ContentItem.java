/*
 * Turns a DrinkContent record into a row of a multi-type list by deriving the row type from which
 * of its inherited lists holds data.
 */
package com.melnevik.ec.data.entity.content;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.ListUtil;

public class ContentItem extends DrinkContent implements MultiItemEntity {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MENU = 1;
    private static final int TYPE_AD = 2;

    /**
     * Banners are checked before menus, so a record with both lists filled is a banner row (0). It
     * becomes an ad row (2) only when both are empty, and adList itself is never consulted.
     */
    @Override
    public int getItemType() {
        final boolean bannerListIsEmpty = ListUtil.isCollectionEmpty(getBannerList());
        if (!bannerListIsEmpty) {
            return TYPE_BANNER;
        }
        final boolean menuListIsEmpty = ListUtil.isCollectionEmpty(getMenuList());
        if (!menuListIsEmpty) {
            return TYPE_MENU;
        }
        return TYPE_AD;
    }
}
