/*
 * Switches the scene manager to the "default" scene, then broadcasts the apply-theme action with
 * the applyScene extra set to true, which marks it as a scene change.
 */
package com.nd.hilauncherdev.kitset.util;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.scene.SceneManager;
import com.nd.hilauncherdev.theme.data.ThemeActions;

public class DefaultSceneHelper {
    public static final String DEFAULT_SCENE_ID = "default";

    /** 应用默认情景并通知桌面 */
    public static void apply(Context context) {
        SceneManager.getInstance(context).apply(DEFAULT_SCENE_ID);
        context.sendBroadcast(new Intent(ThemeActions.ACTION_APPLY_THEME).putExtra("applyScene", true));
    }
}
