/*
 * Process-wide singleton that records the current scene id in the "scene" preferences and tracks
 * whether that scene is loaded in this process. The loaded flag starts true when an id is already
 * stored. apply commits an id and sets the flag. release clears only the flag, so
 * getCurrentSceneId still returns the old id after release while isApplied reports false.
 */
package com.nd.hilauncherdev.scene;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 情景桌面：记录当前情景，SD卡拔出时释放
 */
public class SceneManager {
    private static SceneManager instance;
    private final SharedPreferences prefs;
    /** 当前情景已加载在本进程中 */
    private boolean loaded;

    private SceneManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("scene", Context.MODE_PRIVATE);
        loaded = prefs.getString("current_scene", null) != null;
    }

    public static synchronized SceneManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and taking its application context avoids
            // holding on to an Activity.
            instance = new SceneManager(context);
        }
        return instance;
    }

    public boolean isApplied() {
        return loaded;
    }

    /** 当前情景的id，没有应用过情景时为null */
    public String getCurrentSceneId() {
        return prefs.getString("current_scene", null);
    }

    public void apply(String sceneId) {
        prefs.edit().putString("current_scene", sceneId).commit();
        loaded = true;
    }

    /** 释放当前情景的资源，之后需重新应用 */
    public void release() {
        loaded = false;
    }
}
