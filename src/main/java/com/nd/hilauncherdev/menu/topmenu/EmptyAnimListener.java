package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.b;

//空动画监听
class EmptyAnimListener implements b {
	/**
	 * No callback reads this field, and all four callbacks do nothing.
	 */
	final TopMenuDrawStringView TopMenuDrawStringView;
	
	EmptyAnimListener(TopMenuDrawStringView drawView) {
		this.TopMenuDrawStringView = drawView;
	}

    @Override
    public void a(com.b.a.a_2 animator) {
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
