/*
 * Runs the SDK demo activity under its own application class. The ad line must keep its
 * placeholder text after the line is clicked, and no toast may appear.
 */
package com.nd.android.launcherbussinesssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.nd.android.launcher91.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = BussinessApplication.class)
public class MainActivityTest {
    @Test
    public void demoShowsTheAdLineAndItsButtonLoadsNothingInDemoMode() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView ad = activity.findViewById(R.id.ad);
        assertEquals("No ad loaded", ad.getText().toString());

        ad.performClick();
        // Ten seconds of main-looper time let any delayed load or error callback run before the
        // text and the toast are checked a second time.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals("No ad loaded", ad.getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }
}
