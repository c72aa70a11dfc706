/*
 * An attribute id array for MediaRouteButton, with index constants into it. For example,
 * MediaRouteButton_android_minWidth is 0 and picks the first entry, and mediaRouteButtonTint is 4
 * and picks the last.
 */
package app.resource;

public abstract class MediaRouteButtonIds {
    public static final int MediaRouteButton_externalRouteEnabledDrawable = 2;
    public static final int MediaRouteButton_externalRouteEnabledDrawableStatic = 3;
    public static final int MediaRouteButton_mediaRouteButtonTint = 4;
    public static final int MediaRouteButton_android_minWidth = 0;
    public static final int MediaRouteButton_android_minHeight = 1;
    public static final int[] MediaRouteButton = {16843071, 16843072, 2130969104, 2130969105, 2130969441};
}
