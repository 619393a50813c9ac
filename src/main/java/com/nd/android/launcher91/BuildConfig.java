package com.nd.android.launcher91;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
