/*
 * Handles the mobile-data dialog's second button. It records that mobile data may be used, so
 * later clicks skip the dialog, and after 250 ms runs the counter-and-spin steps through
 * DelayedRefreshTask.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.os.Handler;
import android.view.View;

import com.nd.hilauncherdev.kitset.config.ConfigPrefs;

class DelayedClickListener
    implements android.view.View.OnClickListener
{

    final WidgetClickListener clickListener;
    
    DelayedClickListener(WidgetClickListener widgetclicklistener1)
    {
        clickListener = widgetclicklistener1;
    }

    @Override
    public void onClick(View view)
    {
        ConfigPrefs.getInstance().setMobileDataAllowed(true);
        (new Handler()).postDelayed(new DelayedRefreshTask(this), 250L);
    }
}
