package com.nd.android.launcherbussinesssdk.ads.model;

import android.view.View;

import java.util.List;

/**
 * Wraps a NativeAd. Identity is the ad title alone, not the wrapped object.
 */
public class AdHolder {
    private NativeAd nativeAd;

    public AdHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Register your ad view to here
     * @param view   Ad view.
     */
    public void registerView(View view) {
        nativeAd.registerView(view);
    }

    /**
     * Register your ad view to here
     * @param view   Ad view.
     * @param clickViews  The view you want to click .
     */
    public void registerView(View view, List clickViews) {
        nativeAd.registerView(view, clickViews);
    }

    /**
     * Delegates to the wrapped ad; what happens on a second call is up to that ad.
     */
    public void release() {
        nativeAd.release();
    }

    /**
     * Get ad's title
     * @return  the Ad title.
     */
    public String getTitle() {
        return nativeAd.getTitle();
    }

    /**
     * Get ad's icon url
     * @return  the icon url.
     */
    public String getIconUrl() {
        return nativeAd.getIconUrl();
    }

    /**
     * Get ad's image url
     * @return  the image url.
     */
    public String getImageUrl() {
        return nativeAd.getImageUrl();
    }

    /**
     * Get ad's rating.
     * @return  ad's rating.
     */
    public float getRating() {
        return nativeAd.getRating();
    }

    /**
     * Get ad's description.
     * @return  ad's description.
     */
    public String getDescription() {
        return nativeAd.getDescription();
    }

    public String getCallToAction() {
        return nativeAd.getCallToAction();
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only the title. Two holders titled "A" share a
        // hash. A null title throws here.
        return new String(getTitle()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Starts true so that comparing a holder with itself skips the title check.
        boolean isEqual = true;
        if (o != this) {
            if (o instanceof AdHolder) {
                AdHolder other = (AdHolder) o;
                // Two different ads with the same title are equal, so a Set keeps only one of
                // them. A null title from the other holder throws.
                if (!other.getTitle().equals(getTitle())) {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }
        return isEqual;
    }

}
