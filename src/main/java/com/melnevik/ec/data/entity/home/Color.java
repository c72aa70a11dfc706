/*
 * Holds the home page's colour settings: a background image address, two colour strings and an
 * integer colour type.
 */
package com.melnevik.ec.data.entity.home;

public class Color {
    private String backgroundImgUrl;
    /**
     * Colours are plain strings here. Their format is whatever the setter was given, with no
     * validation.
     */
    private String colorFrom;
    private String colorTo;
    /**
     * Left at 0 when never set.
     */
    private int colorType;

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getColorFrom() {
        return colorFrom;
    }

    public String getColorTo() {
        return colorTo;
    }

    public int getColorType() {
        return colorType;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setColorFrom(String colorFrom) {
        this.colorFrom = colorFrom;
    }

    public void setColorTo(String colorTo) {
        this.colorTo = colorTo;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
