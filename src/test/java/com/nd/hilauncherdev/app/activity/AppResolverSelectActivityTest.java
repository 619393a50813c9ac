/*
 * Tests the app chooser against apps registered in Robolectric's package manager. installViewer
 * adds an activity that answers VIEW for http links, and start launches the chooser with the
 * request aimed at it explicitly. The tests read the chooser's listView, adapter and tipView
 * fields directly. They cover listing and remembering a pick, launching at once on a single match,
 * the fallback or toast when nothing matches, and download-state broadcasts updating the matching
 * row.
 */
package com.nd.hilauncherdev.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nd.android.launcher91.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppResolverSelectActivityTest {
    /**
     * The filter only names the http scheme, so any http URI such as this one matches every
     * installed viewer.
     */
    private static final Uri PAGE = Uri.parse("http://example.com/page");

    private static ComponentName installViewer(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        // The label is set as plain text so the row can show it without a resource. Installing the
        // same package twice reuses the existing entry.
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The filter carries the DEFAULT category, which resolution with MATCH_DEFAULT_ONLY
        // requires.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** The chooser started by its explicit component with the request to resolve. */
    private static AppResolverSelectActivity start(Intent request) {
        // Changes the caller's intent itself: it keeps its action and data and now names the
        // chooser as its component.
        request.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AppResolverSelectActivity.class));
        return Robolectric.buildActivity(AppResolverSelectActivity.class, request).setup().get();
    }

    @Test
    public void severalAppsAreListedAndATickedPickLaunchesAndBecomesTheDefault() {
        installViewer("com.example.first", "First");
        ComponentName second = installViewer("com.example.second", "Second");

        AppResolverSelectActivity chooser = start(new Intent(Intent.ACTION_VIEW, PAGE));
        assertFalse(chooser.isFinishing());
        // Two installed viewers produce two rows.
        assertEquals(2, chooser.listView.getAdapter().getCount());

        CheckBox remember = (CheckBox) chooser.findViewById(R.id.RememberCheckBox);
        remember.setChecked(true);
        // Ticking the remember box shows the tip.
        assertEquals(View.VISIBLE, chooser.tipView.getVisibility());
        // The adapter's order is not fixed, so this finds the row of com.example.second: 0 if it
        // comes first, otherwise 1. It only holds with exactly two rows.
        int position = chooser.adapter.getAppItem(0).packageName.equals("com.example.second") ? 0 : 1;
        // Neither the null view nor the id argument is needed; the click goes through the list's
        // item-click listener.
        chooser.listView.performItemClick(null, position, position);

        Intent launched = shadowOf(chooser).getNextStartedActivity();
        assertEquals(second, launched.getComponent());
        // The chosen app receives the original link.
        assertEquals(PAGE, launched.getData());
        assertTrue(chooser.isFinishing());

        // The same request now goes straight to the stored default.
        AppResolverSelectActivity again = start(new Intent(Intent.ACTION_VIEW, PAGE));
        assertEquals(second, shadowOf(again).getNextStartedActivity().getComponent());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSingleMatchLaunchesAtOnce() {
        ComponentName only = installViewer("com.example.only", "Only");
        AppResolverSelectActivity chooser = start(new Intent(Intent.ACTION_VIEW, PAGE));
        Intent launched = shadowOf(chooser).getNextStartedActivity();
        assertEquals(only, launched.getComponent());
        assertEquals(PAGE, launched.getData());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void withNoMatchSmsFallsBackToTheStockListAndAnythingElseToasts() {
        // A MAIN request on the mms-sms content URI, marked as coming from the dock, with no app
        // installed to handle it.
        AppResolverSelectActivity sms = start(new Intent(Intent.ACTION_MAIN, Uri.parse("content://mms-sms/"))
                .putExtra("from", "dock"));
        Intent launched = shadowOf(sms).getNextStartedActivity();
        // The fallback names the stock conversation list directly.
        assertEquals(new ComponentName("com.android.mms", "com.android.mms.ui.ConversationList"), launched.getComponent());
        assertTrue(sms.isFinishing());

        AppResolverSelectActivity other = start(new Intent(Intent.ACTION_VIEW, PAGE));
        // For a plain VIEW with no handler, nothing is started; the chooser only toasts and
        // finishes.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertEquals("No app can perform this action", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    @Test
    public void aDownloadStateBroadcastUpdatesTheRowOfItsPackage() {
        installViewer("com.example.first", "First");
        installViewer("com.example.second", "Second");
        AppResolverSelectActivity chooser = start(new Intent(Intent.ACTION_VIEW, PAGE));
        int position = chooser.adapter.getAppItem(0).packageName.equals("com.example.second") ? 0 : 1;

        // The identification extra carries the package name. State 0 with progress 40 is shown as
        // "Downloading 40%".
        chooser.sendBroadcast(new Intent("com.nd.android.launcher91_APK_DOWNLOAD_STATE")
                .putExtra("identification", "com.example.second").putExtra("state", 0).putExtra("progress", 40));
        // The broadcast is queued on the main looper, so it only reaches the chooser's receiver
        // once the looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Passing a null convertView builds a fresh row from the adapter's current state.
        View row = chooser.adapter.getView(position, null, chooser.listView);
        assertEquals("Downloading 40%", ((TextView) row.findViewById(R.id.resolve_item_state)).getText().toString());
        // 1 - position is the other row, which has no download and shows an empty state.
        View other = chooser.adapter.getView(1 - position, null, chooser.listView);
        assertEquals("", ((TextView) other.findViewById(R.id.resolve_item_state)).getText().toString());
    }
}
