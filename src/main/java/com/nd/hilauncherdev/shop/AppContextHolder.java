package com.nd.hilauncherdev.shop;

import android.content.Context;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.FileUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 主题商店的上下文与图片缓存
 */
public class AppContextHolder {
    /** 图片缓存目录名 */
    public static final String CACHE_DIR = "cache";

    public static Context getContext() {
        return AppEnvironment.getContext();
    }

    /** 网址对应的本地文件：dir 目录下，以网址的散列为名 */
    public static String getLocalPath(String url, String dir) {
        return new File(new File(getContext().getFilesDir(), "shop/" + dir), Integer.toHexString(url.hashCode()))
                .getPath();
    }

    /** 文本中第一段中文（非 ASCII 字符）；没有时为空串 */
    public static String findChineseText(String text) {
        Matcher matcher = Pattern.compile("[^\\x00-\\x7f]+").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** 下载图片到 path，成功时为true */
    public static boolean downloadImage(String url, String path) {
        return FileUtils.downloadFile(url, path);
    }
}
