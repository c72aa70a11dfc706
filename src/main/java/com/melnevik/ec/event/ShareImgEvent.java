/*
 * Carries the url of the image to share, set once at construction.
 */
package com.melnevik.ec.event;

/**
 * Asks to share an image by its url.
 */
public class ShareImgEvent {
    private String url;

    public ShareImgEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
