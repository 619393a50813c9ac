/*
 * Checks what ViewFactory builds: the loading dialog, the error view in the three kinds chosen by
 * its int argument, and MaterialTextView, which runs its action only after the ripple ends. The
 * asserted texts show that kind 0 is the slow-network view, 1 is empty and 2 is no connection.
 * Ripple buttons act late, so tap sends the touches and then runs the looper long enough for the
 * animation to finish.
 */
package com.nd.hilauncherdev.kitset.commonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewFactoryTest {
    /**
     * A new activity is set up before each test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        ValueAnimator.clearAllAnimations(); // an animation another test left running would stall the ripples
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** A press and release, then the ripple's grow and fade-out run to their end. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Three seconds is the same span after which rippleRunsTheClickActionOnceAfterItEnds sees
        // its action fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void loadingDialogShowsItsMessageAnimatesAndStopsOnDismiss() {
        LoadingDialog dialog = ViewFactory.createLoadingDialog(activity, "Loading themes", true);
        dialog.show();
        // Called directly so the dialog behaves as if its window had gained focus; the checks
        // below expect the loading animation to be running.
        dialog.onWindowFocusChanged(true);
        assertEquals("Loading themes", ((TextView) dialog.findViewById(R.id.messageView)).getText().toString());
        // The third argument true makes the dialog cancelable, whereas the resource-id overload
        // checked at the end is not.
        assertTrue(shadowOf(dialog).isCancelable());

        // Read through a static field of LoadingDialog.
        CommonLoadingView loadingView = LoadingDialog.loadingView;
        assertTrue(loadingView.loading);
        // Copies the coordinates, because a reference to dotPoints[0] would equal itself even if
        // the dot were moved in place.
        PointF before = new PointF(loadingView.dotPoints[0].x, loadingView.dotPoints[0].y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 300 ms of looper time is enough to move the first dot.
        assertNotEquals(before, loadingView.dotPoints[0]);

        dialog.dismiss();
        // Lets the dismissal finish so that loading can be seen as stopped.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loadingView.loading);

        assertFalse(shadowOf(ViewFactory.createLoadingDialog(activity, R.string.frame_viewfacotry_data_load_text)).isCancelable());
    }

    @Test
    public void slowNetworkViewOffersRefreshAndOpensTheSettings() {
        LinearLayout container = new LinearLayout(activity);
        // Kind 0 with a container: the view is attached to it, and its refresh button is kept as
        // the view's tag.
        View errorView = ViewFactory.createErrorView(activity, container, 0);
        assertSame(container, errorView.getParent());
        assertEquals("The network is slow. Try again.", text(errorView, R.id.common_viewfactory_err_textview));
        View refresh = errorView.findViewById(R.id.common_viewfactory_refresh);
        assertSame(refresh, errorView.getTag());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // The settings button runs through the ripple, so it needs tap. The intent action matches
        // Settings.ACTION_SETTINGS.
        tap(errorView.findViewById(R.id.common_viewfactory_settingNet));
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void emptyViewHasNoButtonsAndLostConnectionViewOnlySettings() {
        // A null container is accepted.
        View empty = ViewFactory.createErrorView(activity, null, 1);
        assertEquals("Nothing here yet", text(empty, R.id.common_viewfactory_err_textview));
        assertEquals(View.GONE, empty.findViewById(R.id.common_viewfactory_refresh).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.common_viewfactory_settingNet).getVisibility());

        View broken = ViewFactory.createErrorView(activity, null, 2);
        assertEquals("No network connection", text(broken, R.id.common_viewfactory_err_textview));
        assertEquals(View.GONE, broken.findViewById(R.id.common_viewfactory_refresh).getVisibility());
        // No tag is set when refresh is not offered.
        assertNull(broken.getTag());
        // With no settings screen to start, the button tells so.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(broken.findViewById(R.id.common_viewfactory_settingNet));
        assertEquals("Cannot open the network settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rippleRunsTheClickActionOnceAfterItEnds() {
        MaterialTextView button = new MaterialTextView(activity);
        // A one-element array lets the anonymous Action change the count.
        final int[] clicks = {0};
        button.setEndListener(new Action() {
            @Override
            public void perform() {
                clicks[0]++;
            }
        });
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // 500 ms after release the ripple is still drawing, and the action has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, clicks[0]);
        assertTrue(button.drawing);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the ripple ends the action has run exactly once, not once per frame.
        assertEquals(1, clicks[0]);
        assertFalse(button.drawing);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id names something other than a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
