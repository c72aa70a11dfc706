/*
 * The id and name of one area, with a parent link.
 */
package com.melnevik.ec.data.entity.address;

/**
 * One level of the province/city/district/street tree; parentId is filled in locally after loading.
 */
public class AreaInfo {
    private int areaId;
    private String areaName;
    /**
     * Stays 0 until setParentId is called, and it is the only field that can change after
     * creation.
     */
    private int parentId;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
