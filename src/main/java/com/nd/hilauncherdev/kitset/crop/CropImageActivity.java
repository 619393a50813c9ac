/*
 * Clears the stored wallpaper crop state.
 */
package com.nd.hilauncherdev.kitset.crop;

import android.content.Context;

/**
 * 壁纸裁切的状态（裁切界面本身不在此构建中）
 */
public class CropImageActivity {

    /** 壁纸变了，之前记录的裁切区域作废 */
    public static void resetCropState(Context context) {
        // commit writes synchronously, so every key is gone from disk before this returns.
        context.getSharedPreferences("crop_image", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
