package com.nd.hilauncherdev.shop;

import android.app.Activity;
import android.content.Context;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.datamodel.PathConfig;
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
    /** 分享用图片的目录名 */
    public static final String SHARE_DIR = "share";
    /** 下载主题的预览图的目录名 */
    public static final String picDir = "pic";
    /** 下载的主题文件（.apt）所在的目录 */
    public static final String downloadDir = PathConfig.BASE_DIR + "Themes/";

    private static Context context;

    /** 应用的上下文；应用未设置时为商店界面记下的上下文 */
    public static Context getContext() {
        return AppEnvironment.getContext() != null ? AppEnvironment.getContext() : context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** 商店界面启动时记下应用的上下文 */
    public static void init(Context appContext, Activity activity) {
        setContext(appContext);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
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
