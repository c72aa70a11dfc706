/*
 * Holds the content of one floor. Each kind of content has its own field: four picture lists, a
 * coupon, a goods group, menus, navigation entries and videos. Fields that were never set stay
 * null.
 */
package com.melnevik.ec.data.entity.home;

import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.VideoData;

import java.util.List;

public class SpaceData {
    /**
     * activityList, bannerList, newcomerList and singleAdList all hold BannerData. Code reading
     * one of them should not assume the others are filled.
     */
    private List<BannerData> activityList;
    private List<BannerData> bannerList;
    /**
     * A single coupon object rather than a list, null unless set.
     */
    private CouponDialogData coupon;
    /**
     * Wraps a title plus a GoodsData list, not a bare list.
     */
    private GoodsComponent goodsComponent;
    private List<MenuData> menuList;
    /**
     * Each NavigateData carries its own goods list, so products can sit one level below this
     * field.
     */
    private List<NavigateData> navigateList;
    private List<BannerData> newcomerList;
    private List<BannerData> singleAdList;
    private List<VideoData> videoList;

    public List<BannerData> getActivityList() {
        return activityList;
    }

    public List<BannerData> getBannerList() {
        return bannerList;
    }

    public CouponDialogData getCoupon() {
        return coupon;
    }

    public GoodsComponent getGoodsComponent() {
        return goodsComponent;
    }

    public List<MenuData> getMenuList() {
        return menuList;
    }

    public List<NavigateData> getNavigateList() {
        return navigateList;
    }

    public List<BannerData> getNewcomerList() {
        return newcomerList;
    }

    public List<BannerData> getSingleAdList() {
        return singleAdList;
    }

    public List<VideoData> getVideoList() {
        return videoList;
    }

    public void setActivityList(List<BannerData> activityList) {
        this.activityList = activityList;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCoupon(CouponDialogData coupon) {
        this.coupon = coupon;
    }

    public void setGoodsComponent(GoodsComponent goodsComponent) {
        this.goodsComponent = goodsComponent;
    }

    public void setMenuList(List<MenuData> menuList) {
        this.menuList = menuList;
    }

    public void setNavigateList(List<NavigateData> navigateList) {
        this.navigateList = navigateList;
    }

    public void setNewcomerList(List<BannerData> newcomerList) {
        this.newcomerList = newcomerList;
    }

    public void setSingleAdList(List<BannerData> singleAdList) {
        this.singleAdList = singleAdList;
    }

    public void setVideoList(List<VideoData> videoList) {
        this.videoList = videoList;
    }
}
