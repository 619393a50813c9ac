/*
 * Builds a three-page lazy pager with a tab strip linked in both directions, lays them out 300 px
 * wide, and taps the last tab. Frames are then drawn until the scroll settles. The pager, the tab
 * and the lazy-load hook must all end up on page 2.
 */
package com.nd.hilauncherdev.framework.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPhoneLazyViewPagerTest {

    @Test
    public void tappingATabScrollsThePagerThereAndLoadsThatPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Integer> loaded = new ArrayList<>();
        // Records each page the pager asks to load and always reports success.
        MyPhoneLazyViewPager pager = new MyPhoneLazyViewPager(activity) {
            @Override
            public boolean lazyLoadPage(int page) {
                loaded.add(page);
                return true;
            }
        };
        for (int i = 0; i < 3; i++) {
            pager.addView(new View(activity));
        }
        MyPhoneViewPagerTab tab = new MyPhoneViewPagerTab(activity);
        tab.setTitles(new String[]{"Daily", "Ranking", "Local"});
        // The tab drives the pager and the pager reports back to the tab; both links are needed
        // for getCurrentTab to follow.
        tab.setViewPager(pager);
        pager.setTabIndicator(tab);
        pager.setCurrentPage(0);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // With 300 px for three titles, x = 250 falls in the last third, and the test expects tab
        // 2.
        root.addView(tab, new LinearLayout.LayoutParams(300, 40));
        root.addView(pager, new LinearLayout.LayoutParams(300, 200));
        activity.setContentView(root);
        // Runs the pending layout so that the pager and the tab have sizes before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getScrollX());

        // An ACTION_UP alone, sent straight to onTouchEvent, counts as the tap.
        tab.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 20, 0));
        // The pager scrolls as its frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms make 640 ms. View.draw calls computeScroll, so the scroll only
        // advances while frames are drawn.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }

        // A page is as wide as the pager, so page 2 lies at 2 × 300 = 600.
        assertEquals(600, pager.getScrollX());
        assertEquals(2, pager.getCurrentPage());
        assertEquals(2, tab.getCurrentTab());
        // Only the last request is checked; earlier entries may include page 0.
        assertEquals(2, (int) loaded.get(loaded.size() - 1));
    }
}
