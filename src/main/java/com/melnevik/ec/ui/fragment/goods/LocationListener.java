/*
 * Forwards a location result from the location helper to the coupon goods list so it reloads
 * against the current address; a failed location does nothing.
 */
package com.melnevik.ec.ui.fragment.goods;

import com.melnevik.ec.listener.OnLocationListener;

import com.baidu.location.BDLocation;

class LocationListener implements OnLocationListener {

    final CouponGoodsListFragment fragment;

    LocationListener(CouponGoodsListFragment couponGoodsListFragment) {
        this.fragment = couponGoodsListFragment;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        CouponGoodsListFragment.onLocationReceived(fragment);
    }
}
