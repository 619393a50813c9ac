/*
 * Repaints the sticky view's area of a StickyScrollView by reposting itself every 16 ms, and stops
 * on the first run that finds stickyView null.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

class ScrollInvalidateRunnable implements Runnable {
	final StickyScrollView scrollView;
	
	ScrollInvalidateRunnable(StickyScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public void run() {
		if (scrollView.stickyView != null) {
			int left = scrollView.getLeftOfView(scrollView.stickyView);
			int top = scrollView.getTopOfView(scrollView.stickyView);
			int right = scrollView.getRightOfView(scrollView.stickyView);
			// The bottom edge follows the scroll. For example, scrollY 200, sticky height 50,
			// stickyTopOffset 10 and stickyExtraHeight 0 give a bottom of 260.
			int bottom = (int) (scrollView.getScrollY() + (scrollView.stickyView.getHeight() + scrollView.stickyTopOffset
					+ scrollView.stickyExtraHeight));

			scrollView.invalidate(left, top, right, bottom);
			scrollView.postDelayed(this, 16);
		}
	}
	
}
