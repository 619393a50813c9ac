package com.nd.hilauncherdev.theme.localtheme;

import android.app.Activity;
import android.os.Bundle;

/**
 * 本地主题界面：主题商店以外打开本地主题（如安装失败的通知）时的宿主
 */
public class LocalThemeManagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
