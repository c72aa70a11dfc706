/*
 * Model of one home-page floor for a multi-type list adapter. The constructor sets the name, the
 * type and the space data. getItemType then turns the floorType string into one of the
 * FloorItemType int constants, which lets the adapter pick a layout for each floor.
 */
package com.melnevik.ec.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FloorData implements MultiItemEntity {

    /**
     * 首页楼层布局名
     */
    private String floorName;

    /**
     * 首页楼层类型 BANNER 轮播图 MENU 分类栏 SINGLE_AD 广告 GOODS 商品推广 VIDEO 宣传视频
     */
    private String floorType;

    /**
     * 首页楼层子类型【用作楼层的不同样式】
     */
    private String floorSubType;

    /**
     * 空位对象
     */
    private SpaceData spaces;

    /**
     * floorSubType is not a constructor argument, so it stays null until setFloorSubType is
     * called, and it plays no part in getItemType.
     */
    public FloorData(String floorName, String floorType, SpaceData spaces) {
        this.floorName = floorName;
        this.floorType = floorType;
        this.spaces = spaces;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public SpaceData getSpaces() {
        return spaces;
    }

    public void setSpaces(SpaceData spaces) {
        this.spaces = spaces;
    }

    public String getFloorSubType() {
        return floorSubType;
    }

    public void setFloorSubType(String floorSubType) {
        this.floorSubType = floorSubType;
    }

    /**
     * The string match is exact and case-sensitive. For example, "GOODS" gives 4, while "goods" or
     * any unknown value gives FLOOR_ITEM_TYPE_NULL, which is 99. A null floorType throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    @Override
    public int getItemType() {
        int itemType;
        switch (floorType) {
            case "BANNER":
                itemType = FloorItemType.FLOOR_ITEM_TYPE_BANNER;
                break;
            case "MENU":
                itemType = FloorItemType.FLOOR_ITEM_TYPE_MENU;
                break;
            case "SINGLE_AD":
                itemType = FloorItemType.FLOOR_ITEM_TYPE_SINGLE_AD;
                break;
            case "GOODS":
                itemType = FloorItemType.FLOOR_ITEM_TYPE_GOODS;
                break;
            case "VIDEO":
                itemType = FloorItemType.FLOOR_ITEM_TYPE_VIDEO;
                break;
            default:
                itemType = FloorItemType.FLOOR_ITEM_TYPE_NULL;
                break;
        }
        return itemType;
    }
}
