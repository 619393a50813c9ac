/*
 * Declares a callback that receives a single integer state result.
 */
package com.nd.hilauncherdev.readme.v6readme;

public interface IntCallback {

    /**
     * Method to be called back on
     *
     * @param state integer result variable
     */
    void onResult(int state);
}
