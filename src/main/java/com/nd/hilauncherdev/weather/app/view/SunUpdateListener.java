package com.nd.hilauncherdev.weather.app.view;

import com.b.a.an;
import com.b.a.au;

/**
 * Invalidates ViewSun on every a() call, so the sun redraws.
 */
class SunUpdateListener implements au {

    final ViewSun sun;

    SunUpdateListener(ViewSun sun) {
        this.sun = sun;
    }

    @Override
    public void a(an valueAnimator) {
        sun.invalidate();
    }

}
