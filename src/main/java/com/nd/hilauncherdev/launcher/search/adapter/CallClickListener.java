/*
 * Handles a tap on a result's call button by recording an analytics event and then starting a
 * phone call to the number held in the result's subtitle.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import android.content.Context;

import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

class CallClickListener implements View.OnClickListener{

    final Context context;
    private final SearchResultItem item;

    CallClickListener(Context context, SearchResultItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HiAnalytics.submitEvent(context,
                61700202, "4");
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The subtitle is taken as the phone number and becomes the tel: URI body, and ACTION_CALL
        // dials without a confirmation screen.
        intent.setData(Uri.fromParts("tel", item.getSubTitle(), null));
        context.startActivity(intent);
    }

}
