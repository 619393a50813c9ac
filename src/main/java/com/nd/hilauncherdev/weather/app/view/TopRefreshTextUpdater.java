/*
 * Runnable that sets the refresh view's text to a string captured at construction, so the update
 * can be posted and applied later.
 */
package com.nd.hilauncherdev.weather.app.view;

class TopRefreshTextUpdater implements Runnable {

    final ViewTopRefresh refresh;
    private final String text;

    TopRefreshTextUpdater(ViewTopRefresh refresh, String text) {
        this.refresh = refresh;
        this.text = text;
    }

    @Override
    public void run() {
        refresh.textView.setText(text);
    }
}
