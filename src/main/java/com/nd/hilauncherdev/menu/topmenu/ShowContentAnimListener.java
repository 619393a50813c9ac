package com.nd.hilauncherdev.menu.topmenu;

import android.view.View;

import com.b.a.b;

/**
 * Only a() acts, making contentView visible. The other three callbacks do nothing.
 */
class ShowContentAnimListener implements b {
    final TopMenuContentLayout contentLayout;

    ShowContentAnimListener(TopMenuContentLayout layout) {
        contentLayout = layout;
    }

    @Override
    public void a(com.b.a.a_2 animator) {
        contentLayout.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(com.b.a.a_2 animator) {
    }

    @Override
    public void d(com.b.a.a_2 animator) {
    }

    @Override
    public void b(com.b.a.a_2 animator) {
    }
}
