/*
 * Handles clicks on recommended apps and loads their icons through one process-wide instance.
 * onRecommendClick branches on item.type. "local" installs from a packaged asset or an SD card
 * copy, "http" and "forward_http" ask for download confirmation, "view_http" hands off to
 * AdClickHandler or a package task, and "recommend_mobo" goes to handleMoboRecommend. Dialogs get
 * listener objects that hold this wrapper, the context and the item, so the chosen action runs
 * later, when the user answers. loadIcon looks in assets first and then in the app's private
 * files.
 */
package com.nd.hilauncherdev.recommend;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.nd.hilauncherdev.framework.DialogHelper;
import com.nd.hilauncherdev.kitset.util.AppSystemUtil;
import com.nd.hilauncherdev.kitset.util.AsyncUtil;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.ToastUtil;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.readme.v6readme.AdClickHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 推荐应用处理封装
 */
@SuppressWarnings("deprecation")
public class RecommendWrapper {
    private static final Object LOCK = new Object();

    private static RecommendWrapper instance;

    /**
     * Creation and reads both happen under LOCK, so concurrent first calls still share one
     * instance.
     */
    public static RecommendWrapper getInstance() {
        synchronized (LOCK) {
            if (instance == null)
                instance = new RecommendWrapper();
            return instance;
        }
    }

    private final static Object lock = new Object();

    private boolean loaded = false;

    String iconDir = AppEnvironment.BASE_DIR + "icon/";

    private RecommendWrapper() {
    }

    public RecommendItem getRecommendItem(Context context, ComponentName componentName) {
        return null;
    }

    /**
     * 处理推荐项的点击
     */
    public void onRecommendClick(final Context context, final RecommendItem item) {
        // Null or invalid items are dropped before any type check, so later branches can read
        // item.type and item.value directly.
        if (item == null || !item.isValid())
            return;

        // The type strings are distinct, so at most one of the following branches matches even
        // though none of them returns early.
        if (item.type.equals("local")) {
            // 检查assets中是否内置了安装包
            boolean hasPackage = false;
            InputStream in = null;
            // A successful open only proves that the asset exists; the stream is closed in
            // finally, and AssetsApkInstallListener must reopen it when the user confirms.
            try {
                in = context.getAssets().open(item.value);
                if (in != null)
                    hasPackage = true;
            } catch (Exception e) {
                Log.i("RecommendWrapper", "install local apk err,not found " + item.value + " in assets.");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
            // A packaged asset takes priority, and returning here means the SD card copy is never
            // attempted.
            if (hasPackage) {
                DialogHelper.createDialog(
                        context,
                        context.getString(R.string.recommend_dialog_not_found_package_title),
                        context.getString(R.string.recommend_dialog_install_title, item.name),
                        new AssetsApkInstallListener(this, context, item)).show();
                return;
            }

            // 从SDCard安装
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            hasPackage = false;
            // Copies RecommendPaths.SDCARD_DIR plus item.value into the app's files directory
            // under the same name, in 1024-byte chunks. hasPackage becomes true only after the
            // last write and flush succeed, so a missing file or any IO error leaves it false.
            try {
                bis = new BufferedInputStream(new FileInputStream(new File(RecommendPaths.SDCARD_DIR + item.value)));
                // World-readable mode lets a process outside this app read the copied file; the
                // class-level SuppressWarnings covers this deprecated constant.
                bos = new BufferedOutputStream(context.openFileOutput(item.value, Context.MODE_WORLD_READABLE));
                int len;
                byte[] buf = new byte[1024];
                while ((len = bis.read(buf)) != -1)
                    bos.write(buf, 0, len);
                bos.flush();
                hasPackage = true;
            } catch (Exception e) {
                Log.i("RecommendWrapper", "install sdcard apk err,not found " + item.value + " in "
                        + RecommendPaths.SDCARD_DIR);
            } finally {
                // The output stream is closed before the input, and each close swallows its own
                // IOException so one failing close doesn't skip the other.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                    }
                }
            }

            if (hasPackage) {
                DialogHelper.createDialog(
                        context,
                        context.getString(R.string.recommend_dialog_not_found_package_title),
                        context.getString(R.string.recommend_dialog_install_title, item.name),
                        new LocalApkInstallListener(this, context, item)).show();
            }
            ToastUtil.show(context, R.string.recommend_network_fail);
        }

        if (item.type.equals("http")) {
            DialogHelper.createDialog(
                    context,
                    context.getString(R.string.shortcut_install_download_dialog_title),
                    context.getString(R.string.shortcut_install_download_dialog_content, item.name),
                    new HttpDownloadListener(this, context, item)).show();
        }

        if (item.type.equals("forward_http")) {
            DialogHelper.createDialog(
                    context,
                    context.getString(R.string.shortcut_install_download_dialog_title),
                    context.getString(R.string.shortcut_install_download_dialog_content, item.name),
                    new ForwardHttpDownloadListener(this, context, item)).show();
        }

        if (item.type.equals("view_http")) {
            try {
                // 非http地址时格式为"策略号"+分隔符+内容
                if (!TextUtils.isEmpty(item.value) && !item.value.startsWith("http")) {
                    int sw = Integer.parseInt(item.value.substring(0, 1));
                    String idOrUrl = item.value.substring(2, item.value.length()).toString();
                    if (sw == 1) {
                        // http地址策略
                        AdClickHandler.getInstance(context, "", "").handleClick(item.id, idOrUrl);
                    } else if (sw == 2) {
                        // 包名策略
                        Toast.makeText(context,
                                context.getString(R.string.shortcut_install_prepare_toast, item.name + " "),
                                Toast.LENGTH_SHORT).show();
                        // The toast is shown first, on the calling thread, and ViewPackageTask
                        // then runs in the background with the parsed package name.
                        AsyncUtil.execute(new ViewPackageTask(this, context, item, idOrUrl));
                    }
                } else {
                    // A value that starts with "http" is passed to AdClickHandler unchanged.
                    AdClickHandler.getInstance(context, "", "").handleClick(item.id, item.value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (item.type.equals("recommend_mobo")) {
            handleMoboRecommend(context, item);
        }

    }

    /**
     * Copies an asset to AppEnvironment.BASE_DIR plus "icon/" plus fileName, creating the
     * directory first. It returns that target path, or null when the asset cannot be opened.
     */
    private String copyAssetIcon(Context context, String fileName) {
        String path = null;
        String targetDir = AppEnvironment.BASE_DIR + "icon/";
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName); // from assets
            if (in != null) {
                path = targetDir + fileName;
                FileUtils.createDir(targetDir);
                FileUtils.saveStreamToFile(in, path);
            }
        } catch (Exception e) {
            Log.i("DEBUG", "load data/file dir recommand icon error.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * The local file DOWNLOAD_DIR/<id>.apk is the one AppDownloadTask writes, so a finished
     * earlier download is offered for install straight away.
     */
    public void handleMoboRecommend(final Context context, final RecommendItem item) {
        // 本地已有安装包则直接安装，否则按点击模式跳转Google Play或下载
        File apkFile = new File(PathConfig.DOWNLOAD_DIR, item.id + ".apk");
        if (AppSystemUtil.isApkFileValid(context, apkFile.getPath())) {
            // The custom dialog has separate install and decline buttons, with MoboInstallListener
            // getting the APK file and MoboCancelListener getting only this wrapper.
            DialogHelper
                    .createCustomDialog(
                            context,
                            -1,
                            context.getString(R.string.recommend_dialog_mobo_title),
                            context.getString(R.string.recommend_dialog_install_title, item.name),
                            context.getString(R.string.mobo_install), context.getString(R.string.mobo_not_install),
                            new MoboInstallListener(this, context, apkFile), new MoboCancelListener(this)).show();

        } else {
            // clickMode 1 sends a fixed store URL through AdClickHandler. Mode 2 asks for
            // confirmation, and RecommendClickListener then handles the download. Any other mode
            // does nothing.
            if (ClickModeConfig.clickMode == 1)
                AdClickHandler
                        .getInstance(context, "", "")
                        .handleClick(item.id,
                                "https://play.google.com/store/apps/details?id=com.bd.android.mobolauncher&referrer=utm_source%3D91%2520launcher%2520homescreen%26anid%3Dadmob");
            else if (ClickModeConfig.clickMode == 2)
                DialogHelper
                        .createDialog(context, context.getString(R.string.shortcut_install_download_dialog_title),
                                context.getString(R.string.shortcut_install_download_dialog_content2, "%"),
                                new RecommendClickListener(this, context, item)).show();
        }
    }

    /**
     * Returns null at once for a null item or an empty icon name, so no file lookup happens in
     * those cases.
     */
    public Bitmap loadIcon(Context context, RecommendItem item) {
        if (item == null || item.iconName == null || item.iconName.equals("")) {
            return null;
        }

        Bitmap bmp = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(item.iconName); // from assets
            if (in != null) {
                bmp = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.i("RecommendWrapper", "load assets dir recommand icon error.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }

        // The private files directory is only tried when the asset lookup failed or decoded to
        // null. If both fail, null is returned.
        if (bmp == null) {
            try {
                in = context.openFileInput(item.iconName); // from data/file dir
                if (in != null) {
                    bmp = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Log.i("RecommendWrapper", "load data/file dir recommand icon error.", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return bmp;
    }
}
