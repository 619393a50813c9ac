/*
 * Tests the search bar widget on the Launcher workspace together with SearchActivity. One test
 * taps the bar, follows the activity-for-result request into SearchActivity, picks an installed
 * app there and feeds the result back to the launcher, which must then show the app. The other
 * lets SearchActivity fetch hot words from the server, watches the bar show them batch by batch,
 * and opens the search of a tapped word. The helpers find and findText search the launcher's view
 * tree. waitFor and install come from SearchActivityTest.
 */
package com.nd.hilauncherdev.widget.baidu;

import static com.nd.hilauncherdev.launcher.search.SearchActivityTest.install;
import static com.nd.hilauncherdev.launcher.search.SearchActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.search.SearchActivity;
import com.nd.hilauncherdev.launcher.search.helper.SearchWidgetHandleHelper;
import com.nd.hilauncherdev.launcher.search.helper.SharePreferencesHelper;
import com.nd.hilauncherdev.net.ReplacementServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchBarTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Lets the animations end, so the animation library's frame loop is idle for the next test, and
     * forgets the fetched hot words, which the helper keeps for the whole process.
     */
    @After
    public void finishAnimationsAndForgetHotWords() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        SharePreferencesHelper.getSharePreferencesHelperInstance(RuntimeEnvironment.getApplication())
                .savePopularWordsList(new ArrayList());
    }

    /**
     * Depth-first, checking the view itself before its children in order; it returns the first
     * match or null when no view in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, so "Notebook" does not match a label such as "Notebook 2".
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tapOpensTheSearchWhosePickedAppTheLauncherAdds() throws Exception {
        // The app is installed under the label Notebook; that label is what the workspace must
        // show at the end.
        ComponentName notes = install("com.example.notes", "Notebook");
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        WidgetView bar = find(launcher.getWorkspace(), WidgetView.class);
        bar.findViewById(R.id.search_content).performClick();

        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        // The tap must ask for a result with request code 11005, from set to 1 and focusable true;
        // receiveResult below replays the same intent.
        assertEquals(11005, request.requestCode);
        assertEquals(SearchActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.intent.getIntExtra("from", 0));
        assertTrue(request.intent.getBooleanExtra("focusable", false));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request.intent).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("noteb");
        final ListView list = (ListView) search.findViewById(R.id.search_local_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Builds the first row of the result list and taps its add icon, which must finish the
        // search with RESULT_OK and the picked app's flattened component name.
        list.getAdapter().getView(0, null, list).findViewById(R.id.addIcon).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(notes.flattenToString(), result.getStringExtra("ComponentName"));

        // Hands the search's result to the launcher as the answer to the request captured above.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(findText(launcher.getWorkspace(), "Notebook") != null);
    }

    @Test
    public void hotWordsFromTheServerShowOnTheBarBatchByBatchAndOpenTheirSearch() throws Exception {
        // the place of this machine is London (weather location); its words come three a batch
        final List<String> batches = Arrays.asList("weather london  premier league  christmas markets",
                "tube strike  london eye  big ben", "west end shows");
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        final WidgetHotView hotView = find(launcher.getWorkspace(), WidgetHotView.class);
        // the search screen fetches the words; the bar then shows their first batch
        Robolectric.buildActivity(SearchActivity.class).setup();
        waitFor(() -> batches.get(0).equals(hotView.getText().toString()));

        // what the bar asks each time it is attached
        SearchWidgetHandleHelper.getInstance().actionToUpdateHotKey(launcher, SearchWidgetHandleHelper.ACTION_INIT_BATCH);
        waitFor(() -> hotView.getText().toString().equals(batches.get(1)));

        // Each word is a clickable span; the first span of the second batch is tube strike.
        HotKeyClickSpan[] spans = ((Spanned) hotView.getText()).getSpans(0, hotView.getText().length(), HotKeyClickSpan.class);
        spans[0].onClick(hotView);
        Intent open = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertTrue(open.getBooleanExtra("searchHotKey", false));
        // Splitting tube strike  london eye  big ben on two spaces gives tube strike, the word the
        // opened search must carry as hotKey.
        assertEquals(batches.get(1).split("  ")[0], open.getStringExtra("hotKey"));
    }
}
