/*
 * Wraps an object from the DU ad library as a NativeAd for AdHolder. The constructor accepts
 * either an e or an a_2 instance; every method checks which type source holds and calls that
 * type's own accessor, since the two types name them differently. For any other object,
 * registration does nothing and getters return an empty string or 0.
 */
package com.nd.android.launcherbussinesssdk.ads.model;

import android.view.View;

import com.duapps.ad.e;

import java.util.List;

public class DuAdAdapter extends NativeAd {
    private Object source;
    private e duAd;
    private com.duapps.ad.entity.a.a_2 nativeAd;

    public DuAdAdapter(Object nativeAd) {
        if (nativeAd instanceof e) {
            duAd = (e) nativeAd;
        } else if (nativeAd instanceof com.duapps.ad.entity.a.a_2) {
            this.nativeAd = (com.duapps.ad.entity.a.a_2) nativeAd;
        }
        // Exactly one of duAd and nativeAd is set, or neither; source keeps the original object so
        // later instanceof checks pick the right field.
        source = nativeAd;
    }

    @Override
    public void registerView(View view) {

        if (source instanceof e) {
            duAd.a(view);
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            nativeAd.a(view);
        }
    }

    @Override
    public void registerView(View view, List clickViews) {
        if (source instanceof e) {
            duAd.a(view, clickViews);
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            nativeAd.a(view, clickViews);
        }
    }

    @Override
    public String getTitle() {
        String title = "";
        if (source instanceof e) {
            title = duAd.e();
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            title = nativeAd.f();
        }
        // A null title becomes an empty string because AdHolder.hashCode wraps it in new String
        // and equals calls equals on it, both of which would throw on null; the other getters
        // return the library's value unchanged.
        return title == null ? "" : title;
    }

    @Override
    public String getIconUrl() {
        String iconUrl = "";
        if (source instanceof e) {
            iconUrl = duAd.f();
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            iconUrl = nativeAd.e();
        }
        return iconUrl;
    }

    @Override
    public String getImageUrl() {
        String imageUrl = "";
        if (source instanceof e) {
            imageUrl = duAd.h();
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            imageUrl = nativeAd.b();
        }

        return imageUrl;
    }

    @Override
    public float getRating() {
        // Stays 0 when the source is neither type.
        float rating = 0;
        if (source instanceof e) {
            rating = duAd.i();
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            rating = nativeAd.g();
        }
        return rating;
    }

    @Override
    public String getDescription() {
        String description = "";
        if (source instanceof e) {
            description = duAd.g();
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            description = nativeAd.c();
        }
        return description;
    }

    @Override
    public String getCallToAction() {
        String callToAction = "";
        if (source instanceof e) {
            callToAction = duAd.j();
        } else if (source instanceof com.duapps.ad.entity.a.a_2) {
            callToAction = nativeAd.d();
        }
        return callToAction;
    }
}
