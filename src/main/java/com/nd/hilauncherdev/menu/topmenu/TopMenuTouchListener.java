/*
 * Touch handler for the draw view's text strip that drives the pull-down gesture. A down inside
 * the text area makes the window full height, records downY and the time, and posts
 * LongPressRunnable. A move turns the finger offset into drag height, and an up or cancel either
 * opens the menu on a tap or lets slideLayout(false) snap the drag. After a long press, move and
 * up only reset the gesture fields.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

//下拉菜单主视图监听
class TopMenuTouchListener implements View.OnTouchListener {
    
    final TopMenuDrawStringView drawView;
	
	TopMenuTouchListener(TopMenuDrawStringView drawStringView) {
		this.drawView = drawStringView;
	}
	
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        drawView.idle = false;
        drawView.currentY = event.getRawY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A down outside the text returns false, so the listener does not consume it; idle and
            // currentY have already been updated.
            if (!drawView.textDrawer.contains(event.getX(), event.getY())) {
                return false;
            }
            drawView.touching = true;
            drawView.mainLayout.onInitialized();
            drawView.windowParams.height = DensityUtil.getScreenSize()[1];
            drawView.windowManager.updateViewLayout(drawView.mainLayout, drawView.windowParams);

            drawView.downY = event.getY();
            drawView.lastTouchTime = System.currentTimeMillis();
            AppEnvironment.getLauncher().getHandler().
                    postDelayed(new LongPressRunnable(this), ViewConfiguration.getLongPressTimeout());
            break;

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            drawView.touching = false;
            boolean slideResult = false;

            if (!drawView.longPressed) {
                // A drag height of 0 at release counts as a tap and opens the menu; otherwise the
                // final offset decides, so 300 px on a 1920 px screen is under a quarter and snaps
                // back.
                if (drawView.getDragHeight() > 0) {
                    drawView.setDragHeight((int) (drawView.currentY - drawView.downY));
                    slideResult = drawView.mainLayout.slideLayout(false);
                } else {
                    drawView.mainLayout.open();
                    HiAnalytics.submitEvent(drawView.getContext(), 65000303, "2");
                }
            }
            
            drawView.downY = 0;
            // Setting lastTouchTime here means a pending LongPressRunnable sees too little elapsed
            // time and does nothing.
            drawView.lastTouchTime = System.currentTimeMillis();
            drawView.longPressed = false;
            
            // onCollapse runs only when slideLayout returned true, that is when the drag snapped
            // back to 0.
            if (slideResult) {
                drawView.onCollapse();
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (drawView.longPressed) {
                break;
            }
            // currentY is the raw screen Y of this event and downY is the view-local Y recorded at
            // down.
            drawView.setDragHeight((int) (drawView.currentY - drawView.downY));
            break;

        default:
            break;
        }
        
        return true;
    }

}
