package com.duapps.ad.base;

import android.view.View;

import java.util.List;

/**
 * Part of the DU ad SDK stand-in (an ad service that can't be had): an ad made from its request,
 * its placement id in the title; a click on a registered view calls onClick.
 */
public abstract class StubAd implements View.OnClickListener {
    protected final int pid;

    protected StubAd(int pid) {
        this.pid = pid;
    }

    public void a(View view) {
        view.setOnClickListener(this);
    }

    public void a(View view, List clickViews) {
        for (Object v : clickViews) {
            ((View) v).setOnClickListener(this);
        }
    }

    protected String title() {
        return "Ad " + pid;
    }

    protected String description() {
        return "Placement " + pid;
    }
}
