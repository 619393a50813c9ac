/*
 * Checks that AdClickHandler loads a tracking link in its hidden web view first, and opens the
 * package's store page only once that page has finished loading. Robolectric does not load pages,
 * so the test calls onPageFinished by hand on the client the handler set on the web view.
 */
package com.nd.hilauncherdev.readme.v6readme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdClickHandlerTest {

    @Test
    public void aTrackingLinkLoadsInAHiddenWebViewThenOpensThePackagesStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        String link = "http://app.appsflyer.com/com.emoji.keyboard.touchpal?pid=MoboLauncher";
        AdClickHandler handler = AdClickHandler.create(app, "", "");
        handler.onAdClick("com.emoji.keyboard.touchpal", link);
        WebView web = handler.webView;
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // Nothing is opened while the tracking page is still loading.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Finishing the load is what makes the handler start the store intent.
        shadowOf(web).getWebViewClient().onPageFinished(web, link);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.emoji.keyboard.touchpal", store.getDataString());
    }
}
