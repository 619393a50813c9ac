/*
 * On each touch event of the view it is attached to, asks the input method manager to hide the
 * keyboard tied to the search input's window token.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 触摸时隐藏系统输入法
 */
class HideKeyboardTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final InputMethodManager imm = (InputMethodManager) view.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.searchInput.getWindowToken(), 0);
        // Not consuming the event leaves normal touch handling intact.
        return false;
    }

    HideKeyboardTouchListener(final SearchLocalAndRemoteView searchlocalandremoteview) {
        view = searchlocalandremoteview;
    }

    final SearchLocalAndRemoteView view;
}
