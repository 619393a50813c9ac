package com.nd.hilauncherdev.api;

/** Server addresses (placeholder hosts, sent to the replacement server). */
public class ApiUrls {
    /** The push poll; the caller appends its parameters, each after an "&". */
    public static final String PUSH_URL = "http://push.launcher.example/action.ashx/pushaction/1001?";
}
