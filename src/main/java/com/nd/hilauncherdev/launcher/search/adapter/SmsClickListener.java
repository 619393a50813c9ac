/*
 * Handles a tap on a result's message button by recording an analytics event and then opening a
 * message addressed to the number in the result's subtitle.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import android.content.Context;

import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

class SmsClickListener implements View.OnClickListener{

    final Context context;
    private final SearchResultItem item;

    SmsClickListener(Context context, SearchResultItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HiAnalytics.submitEvent(context,
                61700202, "4");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an smsto: URI opens a compose screen rather than sending, so the user
        // still confirms the message.
        intent.setData(Uri.fromParts("smsto", item.getSubTitle(), null));
        context.startActivity(intent);
    }

}
