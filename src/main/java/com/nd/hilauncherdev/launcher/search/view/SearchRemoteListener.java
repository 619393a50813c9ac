/*
 * Receives the submitted input text through onSubmit and a close notice through onClose.
 */
package com.nd.hilauncherdev.launcher.search.view;

public interface SearchRemoteListener {
    public abstract void onSubmit(String s);

    public abstract void onClose();
}
