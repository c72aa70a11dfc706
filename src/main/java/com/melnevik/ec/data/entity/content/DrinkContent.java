/*
 * Models a drink-library section as a name plus three lists: banner and menu Elements, and Ads.
 * Each Ad groups its own Elements under an int showType, which also serves as the Ad's
 * MultiItemEntity item type. ContentItem extends this class and picks a row type from which list
 * is filled. Lists are stored and returned by reference, with no copies or null checks.
 */
package com.melnevik.ec.data.entity.content;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnevik.ec.data.entity.home.OpenParamData;

import java.util.List;

/**
 * 饮品库类型
 */
public class DrinkContent {
    /**
     * 标题
     */
    private String name;
    /**
     * 轮播图
     */
    private List<Element> bannerList;
    /**
     * 导航栏
     */
    private List<Element> menuList;
    /**
     * 广告
     */
    private List<Ad> adList;


    /**
     * Like the other list getters, this returns the stored reference itself, or null if the setter
     * was never called.
     */
    public List<Ad> getAdList() {
        return adList;
    }

    public List<Element> getBannerList() {
        return bannerList;
    }

    public List<Element> getMenuList() {
        return menuList;
    }

    public String getName() {
        return name;
    }

    public void setAdList(List<Ad> adList) {
        this.adList = adList;
    }

    public void setBannerList(List<Element> bannerList) {
        this.bannerList = bannerList;
    }

    public void setMenuList(List<Element> menuList) {
        this.menuList = menuList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The Ad type is what makes the MultiItemEntity import necessary in this class; the outer
     * DrinkContent does not implement the interface.
     */
    public static class Ad implements MultiItemEntity {
        /**
         * 广告展示方式
         */
        private int showType;
        /**
         * Holds the Elements shown by this one ad, kept apart from the outer class's banner and
         * menu lists.
         */
        private List<Element> elementList;

        public List<Element> getElementList() {
            return elementList;
        }

        /**
         * Returns showType unchanged, so the int carried in the data selects the ad's layout. An
         * unset showType yields 0.
         */
        @Override
        public int getItemType() {
            return showType;
        }

        public int getShowType() {
            return showType;
        }

        public void setElementList(List<Element> elementList) {
            this.elementList = elementList;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }

    /**
     * Element is not itself a MultiItemEntity and appears only inside bannerList, menuList and
     * Ad.elementList. It carries an id, a type String, an image URL, and an open type paired with
     * an OpenParamData.
     */
    public static class Element {
        private String elementId;
        private String elementType;
        private String imgUrl;
        private OpenParamData openParam;
        private String openType;

        public String getElementId() {
            return elementId;
        }

        public String getElementType() {
            return elementType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public OpenParamData getOpenParam() {
            return openParam;
        }

        public String getOpenType() {
            return openType;
        }

        public void setElementId(String elementId) {
            this.elementId = elementId;
        }

        public void setElementType(String elementType) {
            this.elementType = elementType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOpenParam(OpenParamData openParam) {
            this.openParam = openParam;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }
    }
}
