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
    private String userName;
    private String sharePage;
    private int miniprogramType;

    @Override
    public String toString() {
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
}
