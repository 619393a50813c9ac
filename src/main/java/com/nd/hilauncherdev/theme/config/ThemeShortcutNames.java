/*
 * Lower-case package|class keys for the system apps that theme icons can stand for. NAMES is the
 * list AppPackageResolver walks, in this order, when mapping an app to a role key.
 */
package com.nd.hilauncherdev.theme.config;

/**
 * 主题图标对应的系统应用，键为小写的 "包名|类名"
 */
public class ThemeShortcutNames {
    public static final String DIALER = "com.android.contacts|com.android.contacts.dialtactsactivity";
    public static final String CONTACTS = "com.android.contacts|com.android.contacts.activities.peopleactivity";
    public static final String MMS = "com.android.mms|com.android.mms.ui.conversationlist";
    public static final String BROWSER = "com.android.browser|com.android.browser.browseractivity";

    public static final String[] NAMES = {DIALER, CONTACTS, MMS, BROWSER};
}
