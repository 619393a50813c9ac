/*
 * Does nothing on click; it is the dialog's first-button listener, so that choice starts no spin
 * and leaves the mobile-data setting unchanged.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import android.view.View;

class EmptyClickListener
    implements android.view.View.OnClickListener
{

    final WidgetClickListener clickListener;
    
    EmptyClickListener(WidgetClickListener widgetclicklistener1)
    {
        clickListener = widgetclicklistener1;
    }

    @Override
    public void onClick(View view)
    {
    }
}
