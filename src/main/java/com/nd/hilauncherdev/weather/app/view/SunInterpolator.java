/*
 * Ease-in-out curve for the sun animation: (1 - cos(πt)) / 2.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.animation.Interpolator;

class SunInterpolator implements Interpolator {

    final ViewSun sun;

    SunInterpolator(ViewSun sun) {
        this.sun = sun;
    }

    @Override
    public float getInterpolation(float input) {
        // Maps 0 to 0, 0.5 to 0.5 and 1 to 1, and changes slowly near both ends.
        return (float) (1 - (Math.cos(input * Math.PI) + 1) / 2);
    }

}
