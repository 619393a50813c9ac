package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Outside code (an obfuscated copy of NineOldAndroids): the view helper, handing on to
 * com.nineoldandroids.view.ViewHelper.
 */
public final class a_2 {
    private a_2() {
    }

    /** setAlpha */
    public static void a(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    /** setScaleX */
    public static void d(View view, float scaleX) {
        ViewHelper.setScaleX(view, scaleX);
    }

    /** setScaleY */
    public static void e(View view, float scaleY) {
        ViewHelper.setScaleY(view, scaleY);
    }

    /** setTranslationY */
    public static void g(View view, float translationY) {
        ViewHelper.setTranslationY(view, translationY);
    }
}
