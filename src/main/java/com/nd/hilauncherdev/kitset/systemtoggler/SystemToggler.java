/*
 * Asks for the flashlight to change by broadcasting FLASH_TOGGLE_ACTION, with the opposite of the
 * recorded flashlight state as its flashToggle extra.
 */
package com.nd.hilauncherdev.kitset.systemtoggler;

import android.content.Context;
import android.content.Intent;

/**
 * 系统开关：切换手电筒，由 SystemTogglerState.FLASH_TOGGLE_ACTION 广播新的状态
 */
public class SystemToggler {

    public static void toggle(Context context) {
        Intent intent = new Intent(SystemTogglerState.FLASH_TOGGLE_ACTION);
        intent.putExtra("flashToggle", !SystemTogglerState.flashEnabled);
        context.sendBroadcast(intent);
    }
}
