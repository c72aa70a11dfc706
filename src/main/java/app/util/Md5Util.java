/*
 * Produces MD5 digests as lowercase hex strings for text and files. md5WithSalt chains the private
 * helpers: it hashes the password, splices the salt into the middle of that hex string, and hashes
 * the result again.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 工具：返回十六进制字符串。支持对字符串（可加盐）和文件计算 MD5。

abstract public class Md5Util {

    // 计算输入字符串的 MD5，并以十六进制形式返回。
    private static String md5Hex(String str) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes differently on
            // devices with another default.
            byte[] bt = md5.digest(str.getBytes());
            StringBuilder sb = new StringBuilder(2 * bt.length);
            for (byte value : bt) {
                String tmp = Integer.toHexString(0xff & value);
                // A byte below 0x10 gives a single hex digit and is padded, so 0x0a becomes "0a"
                // and the output stays 32 characters long.
                if (1 == tmp.length()) {
                    sb.append('0');
                }
                sb.append(tmp);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5Util", "encryptMd5" + e.getMessage());
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    // 将盐插入字符串中间后计算 MD5。
    private static String md5SaltedHex(String sourceStr, String salt) {
        String c = "";
        MessageDigest md5;
        try {
            int half = sourceStr.length() / 2;
            // The salt goes at the midpoint, rounded down: "abcde" with salt "XY" becomes
            // "abXYcde".
            String tmp = sourceStr.substring(0, half) + salt + sourceStr.substring(half);
            md5 = MessageDigest.getInstance("MD5");
            byte[] bt = md5.digest(tmp.getBytes());
            StringBuilder sb = new StringBuilder(2 * bt.length);
            for (byte value : bt) {
                tmp = Integer.toHexString(0xff & value);
                if (1 == tmp.length()) {
                    sb.append('0');
                }
                sb.append(tmp);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5Util", "encryptMd5" + e.getMessage());
        }
        return c;
    }

    // 获取文件的 MD5 校验和，返回小写十六进制字符串。
    public static String md5File(File file){
        char[]hexDigits = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        // Returns null for directories and missing paths, and also for any read failure below.
        if (!file.isFile()){
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1024-byte chunks so that large files are not loaded whole.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        byte[] bytes = digest.digest();
        int n = bytes.length;
        char chars[] = new char[n * 2];
        int k = 0;
        for (byte aByte : bytes) {
            // Each byte yields two digits, high nibble then low, so 0xA7 gives 'a' then '7'.
            // Masking with 0xf discards the sign bits left over from promoting a negative byte.
            chars[k++] = hexDigits[aByte >>> 4 & 0xf];
            chars[k++] = hexDigits[aByte & 0xf];
        }
        return new String(chars).toLowerCase();
    }

    public static String md5WithSalt(String password, String salt) {
        // The password is first hashed to 32 hex characters, so the salt always lands at index 16
        // before the second hash.
        return Md5Util.md5SaltedHex(md5Hex(password), salt);
    }
}
