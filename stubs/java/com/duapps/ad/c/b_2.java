package com.duapps.ad.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

/**
 * Stand-in for the DU ad SDK's list manager (an ad service that can't be had): a load answers on
 * the main thread with one ad made from the request; b() reports the placement as shown. No
 * network.
 */
public class b_2 {
    private final int pid;
    private final int count;
    private a_2 listener;

    public b_2(Context context, int pid, int count) {
        this.pid = pid;
        this.count = count;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads the list. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(Collections.singletonList(new com.duapps.ad.entity.a.a_2(pid)));
                }
            }
        });
    }

    /** Reports the placement's ads as shown. */
    public void b() {
        Log.i(com.duapps.ad.base.a_2.TAG, "show " + pid + " x" + count);
    }
}
