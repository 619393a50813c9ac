/*
 * Handles a tap on a result when the search activity returns a picked item to its caller. It hands
 * back the item's component and type, then closes the activity.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

class PickResultClickListener implements View.OnClickListener{

    final SearchResultExpandableAdapter adapter;
    private final SearchResultItem item;

    PickResultClickListener(SearchResultExpandableAdapter adapter, SearchResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Items without a shortcut icon are ignored, so the tap does nothing and the activity
        // stays open.
        if (item.shortcutIcon != null) {
            HiAnalytics.submitEvent(adapter.context, 61700202, "4");

            // The activity's own launching intent is reused as the result, so its existing extras
            // go back along with the two added here; a new intent is made only when there is none.
            Intent data = adapter.activity.getIntent();

            if (data == null) {
                data = new Intent();
            }

            // The item's intent must name an explicit component, and adapter.context must be an
            // Activity for the casts below.
            data.putExtra("ComponentName", item.getIntent().getComponent().flattenToString());
            data.putExtra("itemType", item.type);

            ((Activity) adapter.context).setResult(Activity.RESULT_OK, data);

            ((Activity) adapter.context).finish();
        }
    }
}
