package com.duapps.ad.entity.a;

import android.view.View;

import com.duapps.ad.b_2;
import com.duapps.ad.base.StubAd;

/**
 * Stand-in for the DU ad SDK's list ad item (an ad service that can't be had): made from the
 * request, its placement id in the title; a click on a registered view is reported to the
 * callback.
 */
public class a_2 extends StubAd {
    private b_2 callback;

    public a_2(int pid) {
        super(pid);
    }

    public void a(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.a();
        }
    }

    public String f() {
        return title();
    }

    public String e() {
        return "";
    }

    public String b() {
        return "";
    }

    public float g() {
        return 0;
    }

    public String c() {
        return description();
    }

    public String d() {
        return "Open";
    }
}
