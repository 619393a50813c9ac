/*
 * Drives the shared ad manager through a single listener that records the last value of each
 * callback. Every request is followed by advancing the main looper's clock, because results only
 * arrive there. The tests cover a single ad, a batch, an id batch collected over six seconds, and
 * an empty id list.
 */
package com.nd.android.launcherbussinesssdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {
    /**
     * A singleton shared by all tests; initInLauncherMode re-initializes it before each one, while
     * JUnit creates a fresh listener for every test.
     */
    private final AdRequestManager manager = AdRequestManager.getInstance();
    private final Listener listener = new Listener();

    /**
     * Keeps only the latest ad, batch and error code, and counts clicks. The Set stays raw to
     * match the callback's signature.
     */
    static class Listener implements AdLoadListener, AdBatchListener {
        AdHolder ad;
        Set batch;
        int error;
        int clicks;

        public void onLoadCallBack(AdHolder ad, boolean cache) {
            this.ad = ad;
        }

        public void onBatchLoadCallBack(Set adHolders, boolean cache) {
            batch = adHolders;
        }

        public void onErrorCallBack(int error) {
            this.error = error;
        }

        public void onClickCallBack() {
            clicks++;
        }
    }

    @Before
    public void initInLauncherMode() {
        // Called before every test so that no state from an earlier test's init survives.
        manager.init(RuntimeEnvironment.getApplication(), 1);
    }

    private static void idle(long seconds) {
        // Advances the scheduled clock by the given number of seconds and runs every main-looper
        // task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static List<String> titles(Set ads) {
        List<String> titles = new ArrayList<>();
        for (Object ad : ads) {
            // Throws ClassCastException if the set holds anything other than AdHolder.
            titles.add(((AdHolder) ad).getTitle());
        }
        return titles;
    }

    @Test
    public void loadAdDeliversTheAdAndReportsClicksOnItsView() {
        manager.loadAd(10461, listener);
        idle(1);
        // A loaded ad is titled "Ad " followed by its id.
        assertEquals("Ad 10461", listener.ad.getTitle());

        View view = new View(RuntimeEnvironment.getApplication());
        listener.ad.registerView(view);
        // A click on a view registered with the ad reaches the listener exactly once.
        view.performClick();
        assertEquals(1, listener.clicks);
    }

    @Test
    public void loadAdBatchDeliversTheBatchAndReportsClicks() {
        manager.loadAdBatch(10622, 3, listener);
        idle(1);
        // Three ads are asked for, yet the delivered batch holds one.
        assertEquals(1, listener.batch.size());

        AdHolder ad = (AdHolder) listener.batch.iterator().next();
        View view = new View(RuntimeEnvironment.getApplication());
        ad.registerView(view);
        view.performClick();
        assertEquals(1, listener.clicks);
    }

    @Test
    public void loadAdBatchByIdsCollectsEveryIdAfterSixSeconds() {
        manager.loadAdBatchByIds(new int[]{10622, 10623}, 1, listener);
        // Five seconds in, nothing has been delivered; only at 5 + 1 = 6 seconds does the
        // collected batch arrive.
        idle(5);
        assertNull(listener.batch);
        idle(1);
        // One ad per id, so two ids give a batch of two.
        assertEquals(2, listener.batch.size());
        assertTrue(titles(listener.batch).contains("Ad 10623"));
    }

    @Test
    public void loadAdBatchByIdsWithNoIdsReports3000() {
        manager.loadAdBatchByIds(new int[0], 1, listener);
        // With no ids, the full six seconds pass without any batch, and error 3000 arrives
        // instead.
        idle(6);
        assertNull(listener.batch);
        assertEquals(3000, listener.error);
    }
}
