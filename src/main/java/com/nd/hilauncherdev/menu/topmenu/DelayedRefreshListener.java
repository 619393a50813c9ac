package com.nd.hilauncherdev.menu.topmenu;

import com.b.a.b;

//延迟执行动画监听
class DelayedRefreshListener implements b {
	final TopMenuDrawStringView drawView;
	
	DelayedRefreshListener(TopMenuDrawStringView TopMenuDrawStringView) {
		this.drawView = TopMenuDrawStringView;
	}

    @Override
    public void a(com.b.a.a_2 animator) {
    }

    @Override
    public void c(com.b.a.a_2 animator) {
    	// Starts the RefreshHandler ticker loop 5 seconds after this callback. Later steps wait 10
    	// seconds each.
    	drawView.refreshHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void d(com.b.a.a_2 animator) {
    }

    @Override
    public void b(com.b.a.a_2 animator) {
    }
}
