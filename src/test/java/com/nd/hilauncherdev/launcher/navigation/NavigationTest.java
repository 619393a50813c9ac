/*
 * Covers two parts of the navigation page. Without the plugin jar, the launcher starts with an
 * empty, hidden navigation container that has no plugin view. The ad helper, for its part, answers
 * each load with an ad_obtain_data_result_action broadcast. By default the answer is action 3 with
 * a bundle whose title contains DU_PID. Once the ad manager is put into mode 2, the answer is
 * action 1 with no bundle, and it is sent only when ten seconds of simulated time have passed.
 */
package com.nd.hilauncherdev.launcher.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.navigation.helper.DuADHandlerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void withoutThePluginJarTheLauncherStartsWithAnEmptyNavigationPage() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        NavigationLayout container = launcher.getNavigationContainer();
        assertEquals(0, container.getChildCount());
        assertFalse(container.isNavigationShowing());
        assertFalse(launcher.getNavigationView().isLoaded());
        assertNull(launcher.getNavigationView().pluginView);
    }

    /**
     * Collects every matching broadcast sent so far, in the order sent. Counts therefore add up
     * over both halves of the test, which is why the second answer is looked for at index 1.
     */
    private static List<Intent> adResults(Application app) {
        List<Intent> results = new ArrayList<Intent>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ad_obtain_data_result_action".equals(sent.getAction())) {
                results.add(sent);
            }
        }
        return results;
    }

    @Test
    public void theAdHelperAnswersALoadWithTheAdAndNoAnswerWithAnErrorAfterTenSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        View adLayout = new View(app);
        new DuADHandlerHelper(app).loadDuAdData(adLayout, "busy");
        // Ten simulated seconds give the first load time to answer, whichever way it answers.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        List<Intent> results = adResults(app);
        assertEquals(1, results.size());
        assertEquals(3, results.get(0).getIntExtra("action", 0));
        assertTrue(results.get(0).getBundleExtra("bundle").getString("title").contains("" + DuADHandlerHelper.DU_PID));

        AdRequestManager.getInstance().init(app, 2); // the demo mode loads nothing
        new DuADHandlerHelper(app).loadDuAdData(adLayout, "busy");
        // At nine seconds there is still only the first answer. The extra second reaches the
        // ten-second mark, when the helper sends its empty answer.
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS);
        assertEquals(1, adResults(app).size());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        results = adResults(app);
        assertEquals(2, results.size());
        assertEquals(1, results.get(1).getIntExtra("action", 0));
        assertNull(results.get(1).getBundleExtra("bundle"));
    }
}
