/*
 * Tests AdRecommendActivity opened from its desktop shortcut: the ad bubbles that fill it, the
 * small bubbles that rise behind them, the analytics event for a tapped bubble, and the offline
 * retry. The choreographer is paused so that frames come only as the clock moves, and idle moves
 * it forward in 16 ms frames. After each test the running animators are cleared. Private fields of
 * the bubble views are read by reflection.
 */
package com.nd.hilauncherdev.recommend.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.recommend.ad.view.LoadingSubmarineView;
import com.nd.hilauncherdev.recommend.ad.view.ShowBubbleAppView;
import com.nd.hilauncherdev.recommend.ad.view.ShowBubblingView;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The ad recommendation screen, opened from its desktop shortcut, over the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdRecommendActivityTest {

    /** The screen animates without end: frames follow the clock, as on a device. */
    @Before
    public void framesFollowTheClock() {
        // A paused choreographer delivers frames only as the looper's clock moves forward.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The bubbles bounce without end. The looper's queue is emptied between tests, so their
     * animators are dropped too, or the animator library would wait for a frame that never comes.
     */
    @After
    public void dropRunningAnimators() {
        ValueAnimator.clearAllAnimations();
    }

    /** Lets the clock run in frames of 16 ms, each drawn. */
    private static void idle(long seconds) {
        // The number of 16 ms steps is the duration in ms divided by 16, rounded up: idle(9) takes
        // 563 steps.
        for (long t = 0; t < seconds * 1000; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the "Recommended" shortcut left of home and starts the screen it asks for. */
    private static AdRecommendActivity openFromShortcut() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        // The shortcut sits at cell (0, 3) of screen 0.
        launcher.getWorkspace().getScreenLayout(0).getViewAt(0, 3).performClick();
        // Robolectric only records the started activity, so the test checks the intent and builds
        // the activity from it.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AdRecommendActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdRecommendActivity.class, intent).setup().get();
    }

    /** What the analytics stand-in logged. */
    private static List<String> events() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HiAnalytics")) {
            // Each message logged under the tag counts as one event line, such as "event 62101102
            // GP".
            events.add(item.msg);
        }
        return events;
    }

    private static ViewGroup bubbles(AdRecommendActivity activity) {
        return (ViewGroup) activity.findViewById(2131165218);
    }

    private static String text(ShowBubbleAppView bubble) throws Exception {
        Field text = ShowBubbleAppView.class.getDeclaredField("text");
        text.setAccessible(true);
        // Reads the private field that holds the bubble's text.
        return (String) text.get(bubble);
    }

    /** Every bubble shows the title of one of the ten requested ads. */
    private static void assertAdBubbles(AdRecommendActivity activity) throws Exception {
        ViewGroup bubbles = bubbles(activity);
        assertTrue(bubbles.getChildCount() > 0);
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            String title = text((ShowBubbleAppView) bubbles.getChildAt(i));
            // The pattern accepts exactly "Ad 10617" through "Ad 10626", ten titles. The failure
            // message shows the title that did not match.
            assertTrue(title, title.matches("Ad 106(1[7-9]|2[0-6])"));
        }
    }

    @Test
    public void shortcutOpensTheScreenAndTheBatchFillsItWithAdBubbles() throws Exception {
        AdRecommendActivity activity = openFromShortcut();
        // The screen opens empty; bubbles arrive only as frames run.
        assertEquals(0, bubbles(activity).getChildCount());
        idle(9);
        assertAdBubbles(activity);
    }

    @Test
    public void smallBubblesRiseBehindTheAds() throws Exception {
        AdRecommendActivity activity = openFromShortcut();
        // The rising-bubble view is the third child of the ad layout.
        ShowBubblingView rising = (ShowBubblingView) ((ViewGroup) activity.findViewById(R.id.ad_show_layout)).getChildAt(2);
        Field bubbles = ShowBubblingView.class.getDeclaredField("bubbles");
        bubbles.setAccessible(true);
        // Up to 100 rounds, each 20 ms of real sleep plus one second of frames, until the private
        // bubbles list has an entry.
        for (int i = 0; i < 100 && ((List) bubbles.get(rising)).isEmpty(); i++) {
            Thread.sleep(20);
            idle(1);
        }
        assertFalse(((List) bubbles.get(rising)).isEmpty());
    }

    @Test
    public void tapOnABubbleReportsTheAdClick() {
        AdRecommendActivity activity = openFromShortcut();
        idle(9);
        // The event is absent before the tap, so the tap is what logs it.
        assertFalse(events().contains("event 62101102 GP"));
        bubbles(activity).getChildAt(0).performClick();
        assertTrue(events().contains("event 62101102 GP"));
    }

    @Test
    public void offlineShowsTheRetryTextAndATapAfterTheNetworkReturnsLoadsTheBubbles() throws Exception {
        setOnline(false);
        AdRecommendActivity activity = openFromShortcut();
        LoadingSubmarineView submarine = (LoadingSubmarineView) activity.findViewById(2131165209);
        idle(3);
        // After three seconds offline, the view no longer shows its title.
        assertFalse(submarine.isShowingTitle());
        idle(7);
        // Ten seconds offline in all, and still no bubbles.
        assertEquals(0, bubbles(activity).getChildCount());

        setOnline(true);
        // Back online, a tap starts a new load and shows the title again at once.
        submarine.performClick();
        assertTrue(submarine.isShowingTitle());
        idle(9);
        assertAdBubbles(activity);
    }
}
