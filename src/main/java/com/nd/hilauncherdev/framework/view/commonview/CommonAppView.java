/*
 * Gives each shop page a body inflated from a layout id, and entry points whose hooks do nothing
 * here. Its answers are defaults: no back handling, active, swipeable. Some aliases pass through
 * another alias first, for example onViewResume through onResumeView. Overriding a middle alias
 * therefore also changes the names that route through it.
 */
package com.nd.hilauncherdev.framework.view.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A page of the shop's screens, filled from a layout, to which its host hands the screen's life
 * cycle and the back key. The pages name the same life-cycle calls in several ways; each name
 * hands on to the one hook that a page overrides (onResume, onPause, onDestroy).
 */
public class CommonAppView extends FrameLayout {
    /** Whether the page still has to load its content; pages clear it as their load starts. */
    protected boolean needLoadData = true;
    /** Cleared by the list pages when they start loading anew. */
    protected boolean dataLoaded;

    public CommonAppView(Context context) {
        super(context);
    }

    public CommonAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the page from the layout. */
    public void inflateLayout(int layoutId) {
        // The inflated views are attached as children of this page, so calling it twice adds both
        // layouts.
        LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    public void inflateView(int layoutId) {
        inflateLayout(layoutId);
    }

    public void setContentLayout(int layoutId) {
        inflateLayout(layoutId);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void destroy() {
        onDestroy();
    }

    public void onResumeView() {
        onResume();
    }

    public void onViewResume() {
        // Passes through onResumeView, so a page overriding onResumeView also changes this path.
        onResumeView();
    }

    public void onDestroyView() {
        onDestroy();
    }

    public void onViewDestroy() {
        // Passes through onDestroyView, so a page overriding onDestroyView also changes this path.
        onDestroyView();
    }

    public void release() {
        // Reaches onDestroy directly, not through onDestroyView.
        onDestroy();
    }

    /** Whether the page took the back key; false leaves it to the screen. */
    public boolean handleBackPressed() {
        return false;
    }

    public boolean handleBack() {
        return handleBackPressed();
    }

    public boolean needsLoad() {
        // True from construction until a page clears it.
        return needLoadData;
    }

    /** Whether the page shows content of its own right now. */
    public boolean isActive() {
        return true;
    }

    /** Whether the screen may switch pages by a swipe over this one. */
    public boolean isSwipeEnabled() {
        return true;
    }
}
