/*
 * Turns shop theme types into download file types and hands theme downloads to a bound download
 * service. startDownload builds the download URL and task, attaches statistics parameters and
 * passes a DownloadTask to ThreadUtils.execute; that task and BindAndCheckTask then use the bind,
 * submit and unbind helpers here. All of them share the static serviceConnection, which is null
 * whenever no binding is held, so submitToService does nothing unless bindDownloadService has set
 * it first.
 */
package com.nd.hilauncherdev.shop.shop3.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.api.ShopUrlBuilder;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServerService;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

import java.util.HashSet;

/**
 * 下载帮助类，用于辅助下载功能的实现
 */
public class DownloadHelper {

    /**
     * 获取文件类型（主题、锁屏主题、小部件类型）
     */
    public static DownloadFileType getFileType(String themeType) {
        // Any type not listed below, including null and "wallpaper", keeps the theme file type.
        DownloadFileType fileType = DownloadFileType.FILE_THEME;
        if ("widget@lockscreen".equals(themeType)) {
            fileType = DownloadFileType.FILE_LOCK;
        } else if ("icons".equals(themeType)) {
            fileType = DownloadFileType.FILE_ICON;
        } else if ("widget@baidu_input".equals(themeType)) {
            fileType = DownloadFileType.FILE_INPUT;
        } else if ("widget@sms".equals(themeType)) {
            fileType = DownloadFileType.FILE_SMS;
        } else if ("weather".equals(themeType)) {
            fileType = DownloadFileType.FILE_WEATHER;
        }
        return fileType;
    }

    /**
     * 是否为支持的文件类型
     *
     * <pre>
     * 现在支持的主题类型有：
     *    1.锁屏
     *    2.图标
     *    3.百度输入法
     *    4.短信
     *    5.壁纸
     *    6.天气插件
     * </pre>
     */
    public static boolean isSupportedType(String type) {
        // The set is rebuilt on each call; null input becomes the string "null" through the
        // StringBuilder and so is reported as unsupported.
        HashSet<String> set = new HashSet<String>();
        set.add("widget@lockscreen");
        set.add("icons");
        set.add("widget@baidu_input");
        set.add("widget@sms");
        set.add("wallpaper");
        set.add("weather");
        return set.contains(new StringBuilder().append(type).toString());
    }

    /**
     * 下载
     *
     * <pre>
     * 1、bindService
     * 2、submitToService
     * 3、unbindService
     * </pre>
     */
    static DownloadServiceConnection serviceConnection;

    /**
     * 填充统计数据
     */
    private static void fillDownloadParams(String themeId,
                                           BaseDownloadInfo info) {

        // Each value is both attached to the download info and saved through
        // AppConstants.saveDownloadStatParams with the same theme ID, sp and position values.
        int position = AppConstants.getPositionType();
        int extra = AppConstants.getPositionTypeId();
        info.putAdditionInfo("serThemeId", themeId);
        String themeSp = String.valueOf(AppConstants.getThemeSp());
        info.putAdditionInfo("themeSp", themeSp);
        info.putAdditionInfo("postionType", String.valueOf(position));
        info.putAdditionInfo("postionTypeId", String.valueOf(extra));
        info.putAdditionInfo("ResAttributes", AppConstants.resAttributes + "");

        // 保存自定义下载统计参数
        AppConstants.saveDownloadStatParams(themeId, themeSp, AppConstants.statSource, position, extra, AppConstants.resAttributes);
    }

    /**
     * 开始下载
     */
    public static void startDownload(final Context context,
                                     final String themeId, final String url, final String themeName,
                                     final String picurl, final String themetype) {
        // A null URL returns without saving a record or starting anything.
        if (url == null) {
            return;
        }
        final String savePicPath = AppContextHolder.getSavePath(picurl, AppContextHolder.picDir);
        final StringBuffer stringBuffer = new StringBuffer(url);
        // Only URLs containing .aspx or .ashx get the extra shop parameters; other URLs are
        // downloaded as given.
        if (url.contains(".aspx") || url.contains(".ashx")) {
            ShopUrlBuilder.appendUrlParams(context, stringBuffer);
        }
        final String downloadUrl = stringBuffer.toString();
        DownloadFileType fileType = getFileType(themetype);
        // The file is saved in the download directory as the theme ID plus .apt, so for theme ID
        // 123 the name is 123.apt.
        final BaseDownloadInfo task = new BaseDownloadInfo(
                themeId, fileType.getId(), downloadUrl, themeName,
                AppContextHolder.downloadDir, themeId + ".apt", savePicPath);
        //填充统计数据
        fillDownloadParams(themeId, task);
        // The theme type goes into DownloadTask's cid parameter, so the stored record's cid column
        // holds this type string.
        ThreadUtils.execute(new DownloadTask(task, picurl, themetype,
                context, savePicPath));
    }

    /**
     * 绑定服务不存在的时候执行
     */
    static void bindDownloadService(Context context) {
        // The context argument is unused, because binding goes through
        // AppEnvironment.getContext(). The connection is assigned before bindService, so it stays
        // set even if that call throws.
        if (serviceConnection == null) {
            try {
                serviceConnection = new DownloadServiceConnection(AppEnvironment.getContext());
                AppEnvironment.getContext().bindService(
                        new Intent(AppEnvironment.getContext(),
                                DownloadServerService.class), serviceConnection,
                        Service.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交到服务
     */
    static void submitToService(BaseDownloadInfo task) {
        if (task != null && serviceConnection != null) {
            serviceConnection.addDownloadTask(task);
        }
    }

    /**
     * 解除绑定服务
     */
    static void unbindDownloadService(Context context) {
        if (serviceConnection != null) {
            try {
                // The field is cleared only if unbinding does not throw, so after a failure a
                // later bind reuses the old connection.
                context.unbindService(serviceConnection);
                serviceConnection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取下载信息
     * @param context 上下文
     * @param themeId 主题ID
     */
    public static BaseDownloadInfo getDownloadInfo(Context context, String themeId) {
        // Binding first means a call made with no connection tries to create one before reading;
        // null is returned for a null ID or while the connection is still null.
        bindDownloadService(context);
        return (themeId == null || serviceConnection == null) ? null : serviceConnection.getDownloadInfo(themeId);
    }

    /**
     * 判断当前下载状态
     */
    public static void checkDownloadStatus(final Context context, final String themeId) {
        // Returns nothing; any follow-up for a task still held by the service is done by
        // BindAndCheckTask.
        ThreadUtils.execute(new BindAndCheckTask(context, themeId));
    }
}
