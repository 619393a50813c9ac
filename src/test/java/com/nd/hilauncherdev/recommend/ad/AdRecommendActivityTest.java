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

import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.recommend.ad.view.LoadingSubmarineView;
import com.nd.hilauncherdev.recommend.ad.view.ShowBubbleAppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The ad recommendation screen, opened from its desktop shortcut, over the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdRecommendActivityTest {

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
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
        launcher.getWorkspace().getScreenLayout(0).getViewAt(0, 3).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AdRecommendActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdRecommendActivity.class, intent).setup().get();
    }

    private static ViewGroup bubbles(AdRecommendActivity activity) {
        return (ViewGroup) activity.findViewById(2131165218);
    }

    private static String text(ShowBubbleAppView bubble) throws Exception {
        Field text = ShowBubbleAppView.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(bubble);
    }

    /** Every bubble shows the title of one of the ten requested ads. */
    private static void assertAdBubbles(AdRecommendActivity activity) throws Exception {
        ViewGroup bubbles = bubbles(activity);
        assertTrue(bubbles.getChildCount() > 0);
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            String title = text((ShowBubbleAppView) bubbles.getChildAt(i));
            assertTrue(title, title.matches("Ad 106(1[7-9]|2[0-6])"));
        }
    }

    @Test
    public void shortcutOpensTheScreenAndTheBatchFillsItWithAdBubbles() throws Exception {
        AdRecommendActivity activity = openFromShortcut();
        assertEquals(0, bubbles(activity).getChildCount());
        idle(9);
        assertAdBubbles(activity);
    }

    @Test
    public void tapOnABubbleIsTheAdsClick() {
        AdRecommendActivity activity = openFromShortcut();
        idle(9);
        bubbles(activity).getChildAt(0).performClick();
        // TODO the analytics stand-in's record of event 62101102 "GP"
    }

    @Test
    public void offlineShowsTheRetryTextAndATapAfterTheNetworkReturnsLoadsTheBubbles() throws Exception {
        setOnline(false);
        AdRecommendActivity activity = openFromShortcut();
        LoadingSubmarineView submarine = (LoadingSubmarineView) activity.findViewById(2131165209);
        idle(3);
        assertFalse(submarine.isShowingTitle());
        idle(7);
        assertEquals(0, bubbles(activity).getChildCount());

        setOnline(true);
        submarine.performClick();
        assertTrue(submarine.isShowingTitle());
        idle(9);
        assertAdBubbles(activity);
    }
}
