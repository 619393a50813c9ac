/*
 * Activity helpers. One drops the window title bar. The other starts an activity for a result and
 * turns a missing target or a refused permission into a short toast and a false result.
 */
package com.nd.hilauncherdev.kitset.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.Window;
import android.widget.Toast;

import com.nd.android.launcher91.R;

/**
 * 界面工具
 */
public class ActivityUtil {

    /**
     * 自带顶栏的界面去掉窗口标题；在setContentView之前调用
     */
    public static void init(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 以requestCode启动界面，等它返回结果；没有桌面或界面时提示，返回false
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        // A null activity gives false with no toast, because the toast needs the activity as its
        // context.
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
