/*
 * setEnabled has an empty body, so enabling or disabling changes nothing.
 */
package com.nd.android.launcherbussinesssdk.ads.switches;

import android.content.Context;

/**
 * 启用/禁用开关
 */
public class AdSwitchBase {
    public void setEnabled(Context context, boolean enabled) {}
}
