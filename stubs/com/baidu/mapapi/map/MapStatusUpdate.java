// Stand-in for the Baidu map SDK (not served): a change of centre and/or zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target; // null keeps the centre
    final Float zoom;    // null keeps the zoom level

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
