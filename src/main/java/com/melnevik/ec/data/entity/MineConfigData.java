/*
 * One grid entry with an icon resource, a title and a badge count that can change.
 */
package com.melnevik.ec.data.entity;

/**
 * An entry of the mine page's order and service grids, with its badge count.
 */
public class MineConfigData {
    private int id;
    private int resId;
    private String title;
    /**
     * The only mutable field; it starts at 0 and changes only through setSignCount.
     */
    private int signCount;

    public MineConfigData(int id, int resId, String title) {
        this.id = id;
        this.resId = resId;
        this.title = title;
    }

    /**
     * Leaves id at 0.
     */
    public MineConfigData(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
