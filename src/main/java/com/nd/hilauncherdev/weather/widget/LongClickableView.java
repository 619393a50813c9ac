/*
 * Lets a widget view accept a long-click listener through one shared type.
 */
package com.nd.hilauncherdev.weather.widget;

import android.view.View;

public interface LongClickableView {

    void setOnLongClickListener(View.OnLongClickListener l);
}
