/*
 * Computes the lowercase hex MD5 digest of a text.
 */
package com.nd.hilauncherdev.kitset;

import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class DigestUtil {

    /** 文本(UTF-8)的MD5，32位小写十六进制 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 prints as "ff"
                // and byte 10 prints as "0a". Each of the 16 bytes always yields two characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
