/*
 * Shows a short toast with the wallpaper_change_hint_all string in the FloatScrollView's context;
 * post it to a looper thread such as the UI thread.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.widget.Toast;

class FloatScrollToastTask implements Runnable
{
    final FloatScrollView floatScrollView;
    
    FloatScrollToastTask(FloatScrollView floatscrollview1)
    {
        floatScrollView = floatscrollview1;
    }

    @Override
    public void run()
    {
        Toast.makeText(floatScrollView.getContext(), com.nd.hilauncherdev.kitset.R.string.wallpaper_change_hint_all, Toast.LENGTH_SHORT).show();
    }
}
