/*
 * Holds a content page as a main image, a title and an update time, plus an ordered list of
 * modules. Each Module is a MultiItemEntity whose item type is its int type field, so a multi-type
 * list adapter from com.chad.library can pick a layout for each module from that one value. Every
 * field is filled through a setter and read back as stored, with no defaults, checks or
 * conversions.
 */
package com.melnevik.ec.data.entity.content;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnevik.ec.data.entity.home.OpenParamData;

import java.util.List;

public class ContentDetail {
    private String mainImg;
    private String title;

    /**
     * The update time stays a String and is never parsed here, so any date handling or formatting
     * belongs to the caller.
     */
    private String updateDateTime;

    /**
     * The getter and setter pass the same list reference in and out, and the field stays null
     * until setContentModuleList is called.
     */
    private List<Module> contentModuleList;

    public List<Module> getContentModuleList() {
        return contentModuleList;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setContentModuleList(List<Module> contentModuleList) {
        this.contentModuleList = contentModuleList;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    /**
     * getItemType and getType both read the single type field, so a value written by setType is
     * also the row type the adapter sees.
     */
    public static final class Module implements MultiItemEntity {
        private String elementImg;
        private String elementUrl;
        /**
         * openParam and openType are stored side by side, but nothing here checks that they agree
         * with each other.
         */
        private OpenParamData openParam;
        private String openType;
        private String text;
        private int type;

        /**
         * Leaves every reference field null and type at 0, so a module built this way reports item
         * type 0 until setType runs.
         */
        public Module() {
        }

        public String getElementImg() {
            return elementImg;
        }

        public String getElementUrl() {
            return elementUrl;
        }

        /**
         * Returns the same value as getType, so the adapter's layout choice follows whatever int
         * the data carried for type.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public OpenParamData getOpenParam() {
            return openParam;
        }

        public String getOpenType() {
            return openType;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public void setElementImg(String elementImg) {
            this.elementImg = elementImg;
        }

        public void setElementUrl(String elementUrl) {
            this.elementUrl = elementUrl;
        }

        public void setOpenParam(OpenParamData openParam) {
            this.openParam = openParam;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
