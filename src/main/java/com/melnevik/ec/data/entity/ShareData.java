/*
 * A mutable share payload with fields for two kinds of target, filled through setters. It is
 * passed on as Serializable, for example in an Intent extra. toString prints every field.
 */
package com.melnevik.ec.data.entity;

import java.io.Serializable;

/**
 * What to share: a web page (url, title, content, image) or a mini program (userName, page, type).
 */
public class ShareData implements Serializable {
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    /**
     * userName, sharePage and miniprogramType apply only to mini program shares, and the first
     * four fields apply to web shares.
     */
    private String userName;
    private String sharePage;
    /**
     * Stays 0 until setMiniprogramType is called.
     */
    private int miniprogramType;

    @Override
    public String toString() {
        // Unset strings print as null, so the output shows which fields were filled.
        return "ShareData{shareUrl='" + shareUrl + "', shareTitle='" + shareTitle + "', shareContent='" + shareContent
                + "', shareImg='" + shareImg + "', userName='" + userName + "', sharePage='" + sharePage
                + "', miniprogramType=" + miniprogramType + "}";
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getSharePage() {
        return sharePage;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSharePage(String sharePage) {
        this.sharePage = sharePage;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
