package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.duapps.ad.base.StubAd;

/**
 * Stand-in for the DU ad SDK's single native ad (an ad service that can't be had): a load answers
 * on the main thread with the ad made from the request, its placement id in the title, and a
 * click on a registered view is reported to the listener. No network.
 */
public class e extends StubAd {
    private final int count;
    private c_2 listener;

    public e(Context context, int pid, int count) {
        super(pid);
        this.count = count;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void d() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(e.this);
                }
            }
        });
    }

    /** Preloads the ad. */
    public void a() {
        Log.i(com.duapps.ad.base.a_2.TAG, "preload " + pid + " x" + count);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.b(this);
        }
    }

    public String e() {
        return title();
    }

    public String f() {
        return "";
    }

    public String h() {
        return "";
    }

    public float i() {
        return 0;
    }

    public String g() {
        return description();
    }

    public String j() {
        return "Open";
    }
}
