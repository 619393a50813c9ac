/*
 * Hosts the local theme list view as a standalone screen. It creates the view, loads its themes
 * once in onCreate, and forwards resume and destroy to it.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.app.Activity;
import android.os.Bundle;

/**
 * 本地主题界面：主题商店以外打开本地主题（如安装失败的通知）时，本地主题页的宿主
 */
public class LocalThemeManagerActivity extends Activity {
    private ThemeShopLocalThemeManagerView localThemeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localThemeView = new ThemeShopLocalThemeManagerView(this);
        setContentView(localThemeView);
        localThemeView.loadThemes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        localThemeView.onResumeView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localThemeView.onDestroyView();
    }
}
