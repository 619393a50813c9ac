package com.nd.hilauncherdev.net;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;

public class HttpRequestTest {
    @Rule
    public ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void placeholderHostsGoToTheReplacementServerWithPathAndQuery() {
        String address = System.getProperty(HttpRequest.SERVER_SETTING);
        assertEquals("http://" + address + "/action.ashx/pushaction/1?a=1&b=2",
                HttpRequest.resolve("http://api.launcher.example/action.ashx/pushaction/1?a=1&b=2"));
        assertEquals("http://www.example.com/x", HttpRequest.resolve("http://www.example.com/x"));
    }
}
