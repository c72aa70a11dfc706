/*
 * Relative folder paths for shared files and saved images.
 */
package com.melnevik.ec.constant;

/**
 * 文件下载
 */

public class DownloadConst {

    public static final String PATH_SHARE="shopapp/share";

    public static final String PATH_IMG="shopapp/img";
}
