// Stand-in for the Baidu map SDK (not served): a map that renders nothing. It keeps its centre and
// zoom level (starting at the fixed configured location, see com.baidu.mapapi.LocalAreas) and tells
// its listener of each change on the main thread, as a finished move.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.LocalAreas;
import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapStatusChangeListener listener;
    MapStatus status;

    BaiduMap() {
        LatLng start = LocalAreas.configuredLocation();
        status = new MapStatus(start != null ? start
                : new LatLng(LocalAreas.AREAS[0].latitude, LocalAreas.AREAS[0].longitude), 12f);
    }

    public void setMapType(int type) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = new MapStatus(update.target != null ? update.target : status.target,
                update.zoom != null ? update.zoom : status.zoom);
        MapStatus changed = status;
        handler.post(() -> {
            if (listener != null) {
                listener.onMapStatusChangeStart(changed);
                listener.onMapStatusChange(changed);
                listener.onMapStatusChangeFinish(changed);
            }
        });
    }

    public Projection getProjection() {
        return new Projection(this);
    }
}
