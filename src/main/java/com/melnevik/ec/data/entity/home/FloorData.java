/*
 * Represents one floor of the home page: a name, a type string, an optional subtype and a
 * SpaceData holding that floor's content. getItemType turns the type string into a FloorItemType
 * code, which a multi-item list adapter uses to choose how the floor is shown.
 */
package com.melnevik.ec.data.entity.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FloorData implements MultiItemEntity {
    private String floorName;
    private String floorSubType;
    private String floorType;
    private SpaceData spaces;

    /**
     * floorSubType is not set here, so it stays null until setFloorSubType is called.
     */
    public FloorData(String floorName, String floorType, SpaceData spaces) {
        this.floorName = floorName;
        this.floorType = floorType;
        this.spaces = spaces;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorSubType() {
        return floorSubType;
    }

    public String getFloorType() {
        return floorType;
    }

    @Override
    public int getItemType() {
        // Guards the switch: switching on a null String throws NullPointerException. Null or ""
        // therefore yields 99 (FLOOR_ITEM_TYPE_NULL).
        if (TextUtils.isEmpty(floorType)) {
            return FloorItemType.FLOOR_ITEM_TYPE_NULL;
        }
        // Matching is exact and case-sensitive. For example, "BANNER" gives 1, but "banner" falls
        // through to 99.
        switch (floorType) {
            case "MENU":
                return FloorItemType.FLOOR_ITEM_TYPE_MENU;
            case "BANNER":
                return FloorItemType.FLOOR_ITEM_TYPE_BANNER;
            case "NAVIGATION_BAR":
                return FloorItemType.FLOOR_ITEM_TYPE_NAVIGATION;
            case "SINGLE_AD":
                return FloorItemType.FLOOR_ITEM_TYPE_SINGLE_AD;
            case "VIDEO":
                return FloorItemType.FLOOR_ITEM_TYPE_VIDEO;
            case "NEWCOMER":
                return FloorItemType.FLOOR_ITEM_TYPE_NEW_CUSTOMER;
            case "ACTIVITY":
                return FloorItemType.FLOOR_ITEM_TYPE_ACTIVITY;
            case "TRADE_BUYING":
                return FloorItemType.FLOOR_ITEM_TYPE_BUY;
            case "TITLE_GOODS":
                return FloorItemType.FLOOR_ITEM_TYPE_HOT_SALES_GOODS;
        }
        // Any unlisted type string, such as a new one, ends up here as FLOOR_ITEM_TYPE_NULL (99).
        return FloorItemType.FLOOR_ITEM_TYPE_NULL;
    }

    public SpaceData getSpaces() {
        return spaces;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorSubType(String floorSubType) {
        this.floorSubType = floorSubType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public void setSpaces(SpaceData spaces) {
        this.spaces = spaces;
    }
}
