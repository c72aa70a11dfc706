/*
 * A single delivery time slot with a show string, a time string and an int timeliness flag.
 * Stations list these, and the chosen one is kept in OrderAccountDeliveryInfo.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;

public class OrderDeliveryTime implements Serializable {
    private String show;
    //是否及时配送
    private int isTimely;
    private String time;

    /**
     * Returned as the raw int, not a boolean; 0 until set.
     */
    public int getIsTimely() {
        return isTimely;
    }

    public String getShow() {
        return show;
    }

    public String getTime() {
        return time;
    }

    public void setIsTimely(int isTimely) {
        this.isTimely = isTimely;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
