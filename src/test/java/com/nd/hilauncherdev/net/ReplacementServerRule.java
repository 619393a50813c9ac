/*
 * Wraps each test that uses it: before the test it clears leftover animations, starts a server and
 * puts its address in the system property that HttpRequest reads; after the test it removes the
 * property, then stops the server.
 */
package com.nd.hilauncherdev.net;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.rules.ExternalResource;

import server.ReplacementServer;

/**
 * Starts the replacement server on a free port for a test and points launcher.server at it. It also
 * forgets the animations an earlier test left running: the animation library keeps them per thread,
 * while Robolectric empties the main looper between tests, so they would stall this test's.
 */
public class ReplacementServerRule extends ExternalResource {
    private ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        ValueAnimator.clearAllAnimations();
        // Port 0 lets the system choose a free port, so tests never clash on a fixed one.
        server = ReplacementServer.start(0);
        System.setProperty(HttpRequest.SERVER_SETTING, server.address());
    }

    @Override
    protected void after() {
        System.clearProperty(HttpRequest.SERVER_SETTING);
        server.stop();
    }
}
