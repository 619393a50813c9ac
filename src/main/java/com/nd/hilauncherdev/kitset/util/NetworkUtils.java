package com.nd.hilauncherdev.kitset.util;

import android.os.Environment;

public class NetworkUtils {

    /** SD卡是否已挂载可用 */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
