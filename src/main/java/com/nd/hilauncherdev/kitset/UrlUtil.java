/*
 * Maps a URL to a single path-free name through one chain of regex steps.
 */
package com.nd.hilauncherdev.kitset;

/**
 * URL相关
 */
public class UrlUtil {

    /** URL对应的缓存文件名：去掉协议与参数，不能用作文件名的字符换成下划线 */
    public static String toFileName(String url) {
        return url.split("[?#]")[0].replaceFirst("^[A-Za-z]+://", "").replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
