/*
 * Tests PushManager's poll against the server that the rule starts for each test: a full poll from
 * a running launcher, two direct fetches in a row, and a poll against a local server that answers
 * with text that is not a push reply. Polls run on the manager's worker handler. The poll helper
 * posts pollTask there and pumps the main looper so that notifications and desktop views created
 * from the reply appear. notificationTitles reads what was posted through the shadowed
 * notification manager.
 */
package com.nd.hilauncherdev.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.hilauncherdev.framework.view.prompt.MessagePrompt;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastReceiver;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.ReplacementServerRule;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    /** Another test's launcher may have polled already: the count starts unknown, so this poll changes it. */
    @Before
    public void forgetTheMessageCount() {
        // messageCount is static, so it is reset here so that the poll's count of 3 is a change.
        MessagePrompt.messageCount = 0;
    }

    private static List<String> notificationTitles() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> titles = new ArrayList<String>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Joins title and ticker with "|" so a check can match one side: "|X" matches a ticker
            // that starts with X, "X|" matches a title that ends with X. A missing part shows as
            // "null".
            titles.add(shadowOf(notification).getContentTitle() + "|" + notification.tickerText);
        }
        return titles;
    }

    /** Polls now and lets the main looper run until done says so, or ten seconds pass. */
    private static void poll(Callable<Boolean> done) throws Exception {
        PushManager manager = PushManager.getInstance();
        // Runs the poll at once instead of waiting for its scheduled interval.
        manager.workerHandler.post(manager.pollTask);
        // 1000 rounds of 10 ms come to about ten seconds. The sleep lets the worker thread
        // progress, and idle runs what it posted to the main looper. Running out of time does not
        // fail here; the assertions after the call do.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPollShowsItsNoticesAndBubbleAndStoresTheMessageCount() throws Exception {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        final ViewGroup home = launcher.getWorkspace().getScreenLayout(1);
        // The icon count is taken before the poll so that the bubble shows up as one extra child.
        final int icons = home.getChildCount();
        // Waits for both the bubble on screen 1 and at least two notifications.
        poll(() -> home.getChildCount() > icons && notificationTitles().size() >= 2);

        assertEquals(3, MessagePrompt.messageCount);
        // The poll interval from the reply is stored in the preferences.
        assertEquals(7200, ConfigPreferences.getInstance().getPushPollInterval());
        boolean broadcast = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // |= keeps the flag true once any recorded broadcast has the message-remind action.
            broadcast |= HiBroadcastReceiver.ACTION_MESSAGE_REMIND_CHANGED.equals(intent.getAction());
        }
        assertTrue(broadcast);
        String titles = notificationTitles().toString();
        assertTrue(titles, titles.contains("|New themes this week"));
        assertTrue(titles, titles.contains("Theme of the day|"));

        // The bubble is the last child added to the screen.
        View bubble = home.getChildAt(home.getChildCount() - 1);
        TextView badge = (TextView) ((ViewGroup) bubble).getChildAt(0);
        assertEquals("12", badge.getText().toString());
        // The view found at cell (3, 2) of screen 1 has the bubble's layout parameters, so the
        // bubble sits at that cell.
        assertEquals(launcher.getWorkspace().getScreenLayout(1).getViewAt(3, 2).getLayoutParams(),
                bubble.getLayoutParams());
    }

    @Test
    public void aSecondPollBringsNoNoticeAgain() {
        // Two fetches against the same server: the first reply has two notices and the second has
        // none.
        assertEquals(2, PushManager.fetchPushData().getNotices().size());
        assertTrue(PushManager.fetchPushData().getNotices().isEmpty());
    }

    @Test
    public void aMalformedReplyLeavesTheLauncherRunningAndPollsAgain() throws Exception {
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 picks a free port; backlog 0 uses the system default.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Counts every request and answers each with status 200 and an HTML body, which is not a
        // push reply.
        broken.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "<html>not a push reply".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        broken.start();
        // Points the app at the broken server instead of the rule's; the rule's after step clears
        // the property anyway.
        System.setProperty(HttpRequest.SERVER_SETTING, "127.0.0.1:" + broken.getAddress().getPort());
        try {
            Launcher launcher = Robolectric.setupActivity(Launcher.class);
            final PushManager manager = PushManager.getInstance();
            // Removes any poll the launcher's start already queued, so a queued pollTask found
            // later can only come from the failed poll rescheduling itself.
            manager.workerHandler.removeCallbacks(manager.pollTask);
            // Waits until at least one request arrived and a new poll is queued.
            poll(() -> requests.get() > 0 && manager.workerHandler.hasCallbacks(manager.pollTask));

            assertTrue(requests.get() > 0);
            assertTrue(manager.workerHandler.hasCallbacks(manager.pollTask));
            assertTrue(notificationTitles().isEmpty());
            assertFalse(launcher.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the local server never outlives the test; 0
            // means it stops without waiting.
            broken.stop(0);
        }
    }
}
