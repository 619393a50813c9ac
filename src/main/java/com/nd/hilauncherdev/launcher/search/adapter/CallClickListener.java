package com.nd.hilauncherdev.launcher.search.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.launcher.search.model.SearchChildItem;

class CallClickListener implements View.OnClickListener{

    final SearchResultAdapter adapter;
    private final SearchChildItem item;

    CallClickListener(SearchResultAdapter adapter, SearchChildItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HiAnalytics.submitEvent(adapter.context,
                61700202, "4");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + item.getSubtitle()));
        adapter.context.startActivity(intent);
    }

}
