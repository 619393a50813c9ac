package com.nd.hilauncherdev.weather.app.view;

import android.view.animation.AccelerateInterpolator;

import com.b.a.a_2;
import com.b.a.an;
import com.b.a.c;

/**
 * Fades the forecast in when c() is called and stops it when d() is called.
 */
class ForecastAnimationListener extends c {

    final ViewForecast forecast;

    ForecastAnimationListener(ViewForecast forecast) {
        this.forecast = forecast;
    }

    @Override
    public void c(a_2 animation) {
        // A new fade-in is built only when none exists or the current one's d() is false, so
        // repeated calls keep the existing one.
        if (forecast.fadeInAnimator == null || !forecast.fadeInAnimator.d()) {
            forecast.visible = true;
            forecast.fadeInAnimator = an.b(0f, 1f);
            forecast.fadeInAnimator.c(500).a(new AccelerateInterpolator());
            forecast.fadeInAnimator.a(new ForecastUpdateListener(this));
            forecast.fadeInAnimator.a();
        }

    }

    @Override
    public void d(a_2 animation) {
        // This may still be null if c() never built one.
        if (forecast.fadeInAnimator != null) {
            forecast.fadeInAnimator.b();
            forecast.fadeInAnimator.d(0);
        }
    }
}
