// Stand-in for GSYVideoPlayer's GSYVideoType (video player, not served): keeps the show type only.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
