/*
 * A material view calls this with itself when its ripple finishes.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.view.View;

/**
 * Told of a click on a material view once its ripple has ended.
 */
public interface OnMaterialClickListener {
    void onMaterialClick(View v);
}
