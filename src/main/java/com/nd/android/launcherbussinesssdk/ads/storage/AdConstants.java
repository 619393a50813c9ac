/*
 * Starts at 3; public, static and not final, so any code can reassign it.
 */
package com.nd.android.launcherbussinesssdk.ads.storage;

public class AdConstants {
    public static int maxRetries = 3;
}
