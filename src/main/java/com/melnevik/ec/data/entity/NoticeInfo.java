/*
 * The read-only title and content of one notice.
 */
package com.melnevik.ec.data.entity;

/**
 * A notice shown on the refund detail.
 */
public class NoticeInfo {
    private String infoTitle;
    private String infoContent;

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoContent() {
        return infoContent;
    }
}
