/*
 * Top-level home page content: a Color settings object and an ordered list of FloorData floors.
 * Both are null until set.
 */
package com.melnevik.ec.data.entity.home;

import java.util.List;

public class HomeData {
    private Color color;
    private List<FloorData> floors;

    public Color getColor() {
        return color;
    }

    public List<FloorData> getFloors() {
        return floors;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setFloors(List<FloorData> floors) {
        this.floors = floors;
    }
}
