package com.duapps.ad.base;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the DU ad SDK's set-up entry (an ad service that can't be had): it takes the
 * placement configuration the app hands in and logs it. No network.
 */
public class a_2 {
    public static final String TAG = "DuAdSdk";

    public static void a(Context context, String json) {
        Log.i(TAG, "init " + json.length() + " bytes of placement config");
    }
}
