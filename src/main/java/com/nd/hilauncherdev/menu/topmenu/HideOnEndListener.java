package com.nd.hilauncherdev.menu.topmenu;

import android.view.View;

import com.b.a.b;

//隐藏动画
class HideOnEndListener implements b {
	final TopMenuDrawStringView drawView;
	
	HideOnEndListener(TopMenuDrawStringView TopMenuDrawStringView) {
		this.drawView = TopMenuDrawStringView;
	}

    @Override
    public void a(com.b.a.a_2 animator) {
    }

    /**
     * tipView is hidden from both c() and d(), so it ends up gone whichever of the two is called.
     */
    @Override
    public void c(com.b.a.a_2 animator) {
    	drawView.tipView.setVisibility(View.GONE);
    }

    @Override
    public void d(com.b.a.a_2 animator) {
    	drawView.tipView.setVisibility(View.GONE);
    }

    @Override
    public void b(com.b.a.a_2 animator) {
    }
}
