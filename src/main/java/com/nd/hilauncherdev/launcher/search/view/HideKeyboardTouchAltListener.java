/*
 * Hides the soft keyboard tied to the search input's window each time the view this listener is
 * set on is touched.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 触摸时隐藏系统输入法
 */
class HideKeyboardTouchAltListener implements View.OnTouchListener {
    final SearchLocalAndRemoteView view;

    HideKeyboardTouchAltListener(final SearchLocalAndRemoteView searchlocalandremoteview) {
        view = searchlocalandremoteview;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) view.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.searchInput.getWindowToken(), 0);
        // The touch is not consumed, so the view still scrolls or clicks as usual.
        return false;
    }
}
