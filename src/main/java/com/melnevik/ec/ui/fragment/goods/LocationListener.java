package com.melnevik.ec.ui.fragment.goods;

import callback.LocationCallback;

import com.baidu.location.BDLocation;

class LocationListener implements LocationCallback {

    final CouponGoodsListFragment fragment;

    LocationListener(CouponGoodsListFragment couponGoodsListFragment) {
        this.fragment = couponGoodsListFragment;
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The location value is not used here. It only triggers a reload that reads the current
        // address.
        CouponGoodsListFragment.onLocationReceived(fragment);
    }
}
