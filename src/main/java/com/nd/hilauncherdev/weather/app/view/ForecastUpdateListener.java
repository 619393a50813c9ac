package com.nd.hilauncherdev.weather.app.view;

import com.b.a.an;
import com.b.a.au;

class ForecastUpdateListener implements au {

    final ForecastAnimationListener owner;

    ForecastUpdateListener(ForecastAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(an animator) {
        // Each a() call redraws the forecast view through its owner.
        owner.forecast.invalidate();
    }
}
