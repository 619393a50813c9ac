package com.nd.android.launcherbussinesssdk.ads.model;

public class AdCodeChecker {
    /**
     * Can retry when return true, otherwise false
     */
    public static boolean isRetryable(int code) {
        // Only codes 3000 and 2000 are retryable; every other code, including 0, returns false.
        return code == 3000 ||
            code == 2000;
    }
}
