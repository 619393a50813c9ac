/*
 * Pairs a mascot bitmap with the identifier it is stored under.
 */
package com.nd.hilauncherdev.menu.topmenu.model;

import android.graphics.Bitmap;

/**
 * 吉祥物图标：标识（缓存文件名）与图片
 */
public class MascotEntry {
    public String identifier;
    public Bitmap bitmap;
}
