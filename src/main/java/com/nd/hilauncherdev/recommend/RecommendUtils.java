/*
 * Entry points for recommended-app shortcuts: deciding whether a component is a recommendation,
 * choosing its icon, handling a click, and downloading. A click goes to ThemeRecommendManager or
 * to the current scene if either knows the component. Otherwise it shows a download dialog whose
 * confirm button, through DownloadConfirmListener, calls downloadRecommendApp, which runs
 * RecommendDownloadTask in the background. That task may fall back to openInMarket, and both
 * report problems through showToast. refreshRecommendData refreshes both recommend managers
 * directly, while refreshRecommendAsync runs RecommendRefreshTask off the calling thread.
 */
package com.nd.hilauncherdev.recommend;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.kitset.config.ConfigPrefs;
import com.nd.hilauncherdev.kitset.util.BitmapUtil;
import com.nd.hilauncherdev.kitset.util.PackageUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.LauncherModel;
import com.nd.hilauncherdev.recommend.newrecommend.NewRecommendManager;
import com.nd.hilauncherdev.recommend.newrecommend.RecommendApp;
import com.nd.hilauncherdev.scene.SceneInfo;
import com.nd.hilauncherdev.scene.SceneManager;

public class RecommendUtils {

    /**
     * 检查是否为推荐的APP
     *
     * @param context       Context
     * @param componentName ComponentName
     * @return true false
     */
    public static boolean isRecommendedApp(Context context, ComponentName componentName) {
        // An empty package name cannot be looked up, so it is never treated as a recommendation.
        if (context == null
                || componentName == null
                || StringUtils.isEmpty((CharSequence) componentName.getPackageName())) {
            return false;
        }

        if (PackageUtils.isAppInstalled(context, componentName.getPackageName())) {
            //如果有,该图标就不会被推荐了
            return false;
        }

        // Sources are checked in order and the first hit wins: theme metadata, then
        // NewRecommendManager, then AppRecommendManager's package list, then its stored record. An
        // installed package has already returned false before any source is asked.
        if (ThemeRecommendManager.getInstance().findRecommendMeta(context, componentName) != null) {
            return true;
        }

        if (NewRecommendManager.getInstance(context).isRecommendPackage(componentName.getPackageName())) {
            return true;
        }

        if (AppRecommendManager.getInstance(context).isRecommendPackage(componentName.getPackageName())) {
            return true;
        }

        if (AppRecommendManager.getInstance(context).hasRecommendApp(context, componentName.getPackageName())) {
            return true;
        }

        return false;
    }

    /**
     * 手动刷新推荐应用
     *
     * @param context
     */
    public static void refreshRecommendData(final Context context) {
        // Both managers refresh on the calling thread; the launcher package update is skipped when
        // the stored package name is empty.
        AppRecommendManager.getInstance(context).refresh(context);
        NewRecommendManager.getInstance(context).refresh(context);
        String launcherPkname = ConfigPrefs.getInstance().getLauncherPackageName();
        if (!"".equals(launcherPkname)) {
            LauncherModel.updateLauncherPackage(context, launcherPkname);
        }
    }

    /**
     * 异步更新应用推荐数据
     *
     * @param context
     */
    public static synchronized void refreshRecommendAsync(final Context context) {
        // The lock covers only handing the task to the background thread, not the task's run.
        ThreadUtils.runInBackground(new RecommendRefreshTask(context));
    }

    /**
     * 推荐的APP下载操作
     *
     * @param context       Context
     * @param componentName ComponentName
     */
    public static void handleRecommendClick(Context context, ComponentName componentName) {
        //检查是否为主题包
        RecommendMeta recommendMeta = ThemeRecommendManager.getInstance().findRecommendMeta(context, componentName);
        Log.i("debug", componentName.getClassName() + ":" + componentName.getPackageName());
        // Theme metadata takes priority over a scene app, and a scene app takes priority over a
        // stored recommendation; when none of them matches, the click does nothing.
        if (recommendMeta != null) {
            ThemeRecommendManager
                    .getInstance().openRecommendMeta(context, recommendMeta);
        } else {
            //有没有情景模式?
            SceneInfo scene = SceneManager.getInstance(context).getCurrentScene();
            if (scene != null && scene.getAppByComponent(componentName) != null) {
                SceneManager.openSceneApp(context, scene.getAppByComponent(componentName));
            }
            //新下载 active详情
            else if (AppRecommendManager.getInstance(context).hasRecommendApp(context, componentName.getPackageName())) {
                RecommendApp app = AppRecommendManager.getInstance(context).getRecommendApp(context, componentName.getPackageName());
                // An icon path made only of digits, such as 123, is rewritten to drawable:123; a
                // path like icons/a.png is left as it is. The rewrite changes the object returned
                // by AppRecommendManager.
                if (app.iconPath != null && app.iconPath.matches("\\d+")) {
                    app.iconPath = "drawable:" + app.iconPath;
                }
                showDownloadDialog(context, componentName.getPackageName(), app, 7);
            }
        }

    }

    /**
     * Tries three sources in turn and stops at the first non-null bitmap: NewRecommendManager's
     * stored icon, then the theme recommendation icon, then AppRecommendManager's icon or the
     * default icon. A null component skips all three and returns the default app icon.
     */
    public static Bitmap getAppIcon(Context context, ComponentName componentName) {
        Log.i("debug", "getAlwaysDefaultAppIcon");
        if (componentName == null) {
            return BitmapUtil.getDefaultAppIcon(context.getResources());
        }

        Log.i("debug", "ThemeRecommendApp");
        Bitmap bitmap = NewRecommendManager.getInstance(context).getRecommendIcon(context, componentName.getPackageName());

        if (bitmap == null) {
            Log.i("debug", "loadRecommendIcon");
            bitmap = ThemeRecommendManager.getInstance()
                    .loadRecommendIcon(context, ThemeRecommendManager
                            .getInstance().findRecommendMeta(context, componentName));
        }

        if (bitmap == null) {
            Log.i("debug", "getRecommendOrDefaultAppIcon");
            bitmap = AppRecommendManager.getInstance(context).getRecommendOrDefaultAppIcon(context, componentName, context.getResources());
        }
        return bitmap;
    }

    /**
     * 下载对话框
     *
     * @param context
     * @param packageName
     * @param app
     * @param comefrom
     */
    public static void showDownloadDialog(Context context,
                                          String packageName,
                                          RecommendApp app,
                                          int comefrom) {
        // An empty package name or a null app shows no dialog.
        if (StringUtils.isEmpty((CharSequence) packageName)) {
            return;
        }

        if (app == null) {
            return;
        }

        // The title is the recommend string followed by app.title. Confirming starts the download
        // with comefrom as its source, and cancelling only dismisses.
        DialogUtil.createDialog(context,
                new StringBuffer(context.getString(R.string.recommend)).append(app.title),
                app.description,
                new DownloadConfirmListener(context, packageName, app, comefrom),
                new DismissClickListener()).show();
    }

    /**
     * 下载APP
     *
     * @param context
     * @param packageName
     * @param app
     * @param comeFrom
     */
    public static void downloadRecommendApp(Context context,
                                            String packageName,
                                            RecommendApp app,
                                            int comeFrom) {
        // Empty package names stop here, so RecommendDownloadTask can count on a non-empty name
        // when it builds the URL and file name.
        if (StringUtils.isEmpty((CharSequence) packageName)) {
            return;
        }

        // The download runs on a background thread, which is why openInMarket and
        // RecommendDownloadTask show their toasts from the main thread.
        ThreadUtils.runInBackground(new RecommendDownloadTask(app, context, packageName, comeFrom));
    }

    /**
     * 打开应用市场
     *
     * @param context Context
     * @param url     Url
     */
    public static void openInMarket(Context context, String url) {
        // Without the Play Store package installed, a toast is shown and no intent is sent.
        if (!PackageUtils.isAppInstalled(context, "com.android.vending")) {
            showToast(context, R.string.app_not_installed_on_device);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // A failure to start the activity is caught and reported by toast instead of reaching the
        // caller.
        try {
            context.startActivity(intent);
        } catch (Exception e1) {
            //打开GooglePlay失败
            showToast(context, R.string.openGooglePlayFailure);
        }
    }

    /** Shows the toast from the main thread, as the callers run on a background thread. */
    static void showToast(final Context context, final int resId) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
