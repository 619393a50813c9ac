package com.nd.hilauncherdev.net;

import org.junit.rules.ExternalResource;

import server.ReplacementServer;

/** Starts the replacement server on a free port for a test and points launcher.server at it. */
public class ReplacementServerRule extends ExternalResource {
    private ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        server = ReplacementServer.start(0);
        System.setProperty(HttpRequest.SERVER_SETTING, server.address());
    }

    @Override
    protected void after() {
        System.clearProperty(HttpRequest.SERVER_SETTING);
        server.stop();
    }
}
