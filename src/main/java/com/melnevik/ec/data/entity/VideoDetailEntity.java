/*
 * The read-only url of the transcoded video and its width and height, as received.
 */
package com.melnevik.ec.data.entity;

/**
 * The video of a goods detail.
 */
public class VideoDetailEntity {
    private String transcodeUrl;
    private int width;
    private int height;

    public String getTranscodeUrl() {
        return transcodeUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
