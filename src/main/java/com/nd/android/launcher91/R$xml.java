/*
 * Maps each XML resource name to an int ID; the fifteen values run consecutively from 2131034112
 * to 2131034126, one per name.
 */
package com.nd.android.launcher91;

public final class R$xml
{
    /**
     * As compile-time constants, these values are copied into any class that references them, so
     * changing one here requires recompiling every user.
     */
    public static final int default_workspace = 2131034112;
    public static final int mybattery_preferences_setting = 2131034113;
    public static final int mybattery_preferences_setting_lock = 2131034114;
    public static final int mybattery_preferences_setting_lowhit = 2131034115;
    public static final int preferences = 2131034116;
    public static final int preferences_about = 2131034117;
    public static final int preferences_advanced = 2131034118;
    public static final int preferences_backup_reset = 2131034119;
    public static final int preferences_charging_saver = 2131034120;
    public static final int preferences_gesture_control = 2131034121;
    public static final int preferences_personal = 2131034122;
    public static final int preferences_quick_navigation = 2131034123;
    public static final int preferences_scene_mode = 2131034124;
    public static final int preferences_screen = 2131034125;
    public static final int preferences_status_bar = 2131034126;
}
