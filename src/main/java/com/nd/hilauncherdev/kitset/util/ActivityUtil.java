package com.nd.hilauncherdev.kitset.util;

import android.app.Activity;
import android.view.Window;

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
}
