// Stand-in for the Baidu map SDK (not served): screen point to map point. The stand-in map draws
// nothing, so every screen point maps to the map's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.status.target;
    }
}
