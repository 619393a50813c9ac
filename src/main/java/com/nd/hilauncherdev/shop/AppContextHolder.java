/*
 * Static holder for the theme shop's context and file locations. setContext stores a context and
 * fixes downloadDir under its files directory. Every path helper resolves against getContext(),
 * which falls back to AppEnvironment's context until a context is set. Cached and saved files
 * share one layout, filesDir/shop/<dir>/<hex hash of the URL>, so getLocalPath, getCachePath and
 * getSavePath agree for the same arguments. The remaining helpers forward downloads to FileUtils,
 * query the download service and style prices.
 */
package com.nd.hilauncherdev.shop;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 主题商店的上下文与图片缓存
 */
public class AppContextHolder {
    /** 图片缓存目录名 */
    public static final String CACHE_DIR = "cache";
    /** 分类与标签图标的缓存目录名 */
    public static final String imageCacheDir = "icons";
    /** 分享图片的目录名 */
    public static final String SHARE_DIR = "share";
    /** 下载的预览图的目录名 */
    public static final String picDir = "pics";
    /** 下载的主题包的目录 */
    public static String downloadDir = "";

    private static Context context;

    public static Context getContext() {
        return context != null ? context : AppEnvironment.getContext();
    }

    public static void setContext(Context appContext) {
        context = appContext;
        // downloadDir stays the empty string until this runs; after that it is
        // filesDir/shop/themes of the given context.
        downloadDir = new File(appContext.getFilesDir(), "shop/themes").getPath();
    }

    /** 主题商店的界面启动时记下应用的上下文 */
    public static void init(Context appContext, Activity activity) {
        setContext(appContext);
    }

    public static void attachActivity(Context appContext, Activity activity) {
        init(appContext, activity);
    }

    /** 从主题主页进入时 */
    public static void attachActivityFromCenter(Context appContext, Activity activity) {
        init(appContext, activity);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /** 网址对应的本地文件：dir 目录下，以网址的散列为名 */
    public static String getLocalPath(String url, String dir) {
        // Example: URL "a" with dir "pics" gives filesDir/shop/pics/61, because "a".hashCode() is
        // 97, which is 61 in hex.
        return new File(new File(getContext().getFilesDir(), "shop/" + dir), getFileName(url)).getPath();
    }

    public static String getCachePath(String url, String dir) {
        return getLocalPath(url, dir);
    }

    public static String getSavePath(String url, String dir) {
        return getLocalPath(url, dir);
    }

    /** 网址在缓存中的文件名 */
    public static String getFileName(String url) {
        // toHexString treats the hash as unsigned, so a negative hash gives eight hex digits (-1
        // gives ffffffff) and the name never has a minus sign; a null URL throws.
        return Integer.toHexString(url.hashCode());
    }

    /** 首页封面的目录 */
    public static String getCoverDir() {
        return new File(getContext().getFilesDir(), "shop/" + imageCacheDir).getPath();
    }

    /** 文本中第一段中文（非 ASCII 字符）；没有时为空串 */
    public static String findChineseText(String text) {
        // Example: "Theme 夏日 v2" gives "夏日", because the run stops at the following ASCII space; a
        // null text throws.
        Matcher matcher = Pattern.compile("[^\\x00-\\x7f]+").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** 下载图片到 path，成功时为true */
    public static boolean downloadImage(String url, String path) {
        return FileUtils.downloadFile(url, path);
    }

    public static boolean downloadFile(String url, String path) {
        return FileUtils.downloadFile(url, path);
    }

    public static boolean downloadPicture(String url, String path) {
        return FileUtils.downloadFile(url, path);
    }

    /** 下载服务是否正在下载该主题 */
    public static boolean isDownloading(String themeId) {
        // A new service connection object is made on every call, and a theme with no download
        // record counts as not downloading.
        BaseDownloadInfo info = new DownloadServiceConnection(getContext()).getDownloadInfo(themeId);
        return info != null && info.getState() == BaseDownloadInfo.STATE_DOWNLOADING;
    }

    /** 价格为空或为 0 时免费 */
    public static boolean isFreePrice(String price) {
        try {
            // The price is trimmed before parsing, so " 0.00 " is free and "1.5" is not; text that
            // is not a number, such as "free", is caught and counts as charged.
            return price == null || price.trim().length() == 0 || Float.parseFloat(price.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 价格的颜色：收费或免费 */
    public static void setPriceStyle(TextView view, boolean charged) {
        view.setTextColor(view.getResources().getColor(charged ? R.color.theme_shop_v6_price_charge
                : R.color.theme_shop_v6_price_free));
    }
}
