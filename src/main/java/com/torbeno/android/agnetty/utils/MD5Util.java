/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lower-case hex from BaseUtil. If the digest
 * cannot be created it returns null.
 */
package com.torbeno.android.agnetty.utils;

import java.security.MessageDigest;

/**
 * MD5 of a string as lower-case hex.
 */
public class MD5Util {

    private MD5Util() {
    }

    public static String getStringMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null input is hashed as the four-character text "null".
            return BaseUtil.bytesToHexString(md.digest(String.valueOf(str).getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }
}
