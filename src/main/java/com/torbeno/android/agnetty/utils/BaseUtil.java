/*
 * Converts bytes to lower-case hex text and back. Malformed input returns null instead of
 * throwing.
 */
package com.torbeno.android.agnetty.utils;

/**
 * Hex text to and from bytes.
 */
public class BaseUtil {

    private BaseUtil() {
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Two hex characters per byte.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops sign extension. Byte 0xAB is -85, and shifting it right by 4 gives
            // -6, which masks to 10, the digit a.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        // Odd-length text cannot pair into bytes, so it is rejected outright.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            // Any character that is not a hex digit makes the whole result null, not a partial
            // array.
            if (hi < 0 || lo < 0) {
                return null;
            }
            // For example, "ab" gives 10 << 4 | 11 = 171, which is stored as byte -85.
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }
}
