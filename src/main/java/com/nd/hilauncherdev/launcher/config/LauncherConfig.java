/*
 * Compares only the default locale's language code with Chinese, so any Chinese region, such as
 * zh_TW, counts.
 */
package com.nd.hilauncherdev.launcher.config;

import java.util.Locale;

/**
 * The launcher's settings that follow the device.
 */
public class LauncherConfig {

    /** Dates are written the Chinese way (06月06日) in a Chinese locale. */
    public static boolean usesChineseDateFormat() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
