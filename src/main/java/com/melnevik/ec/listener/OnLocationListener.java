/*
 * Receives a location fix or a failure; LbsLocationCreator calls at most one per start.
 */
package com.melnevik.ec.listener;

import com.baidu.location.BDLocation;

public interface OnLocationListener {
    void onReceiveLocation(BDLocation location);

    void onFail();
}
