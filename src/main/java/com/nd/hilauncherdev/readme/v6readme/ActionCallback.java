/*
 * Declares a no-argument callback that implementers run when some action fires.
 */
package com.nd.hilauncherdev.readme.v6readme;

public interface ActionCallback {

    /**
     * Method to be called back on
     */
    void onAction();
}
