/*
 * Animates the rows of a ViewDropWater into place. Reset moves every child up by a dimension
 * resource and makes it transparent. Start resets first, then slides and fades each child back in,
 * staggered by its index. Both methods do nothing when the helper reports that animation is
 * disabled.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.app.common.anim.ViewAnimationHelper;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class DropWaterAnimation extends ViewAnimationHelper {

    final ViewDropWater water;

    public DropWaterAnimation(ViewDropWater view, View owner) {
        super(owner);
        this.water = view;
    }

    @Override
    public void resetAnimation() {
        if (isAnimationEnabled()) {
            // The value is negative, so children start above their final position; start then
            // animates translationY back to 0.
            float translateY = -water.getContext().getResources().
                    getDimension(R.dimen.weather_view_drop_water_translate_y);
            for (int i = 0; i < water.getChildCount(); i++) {
                // Each child is cast to LinearLayout, so any other child type throws a
                // ClassCastException here.
                LinearLayout ll = (LinearLayout) water.getChildAt(i);
                ViewHelper.setTranslationY(ll, translateY);
                ViewHelper.setAlpha(ll, 0f);
            }
        }
    }

    @Override
    public void startAnimation() {
        if (isAnimationEnabled()) {
            resetAnimation();
            for (int i = 0; i < water.getChildCount(); i++) {
                LinearLayout ll = (LinearLayout) water.getChildAt(i);
                // Each child runs for 400 ms after a delay of 100 ms times its index. For example,
                // the fourth child (index 3) starts at 300 ms and ends at 700 ms.
                ViewPropertyAnimator.animate(ll).alpha(1f).translationY(0f).setDuration(400).setStartDelay(100 * i).start();
            }
        }
    }

}
