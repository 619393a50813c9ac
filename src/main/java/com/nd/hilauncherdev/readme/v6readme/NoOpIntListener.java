/*
 * A page-selection listener holding a ReadMeV6Avtivity reference; onPageSelected takes no action
 * for any position.
 */
package com.nd.hilauncherdev.readme.v6readme;

class NoOpIntListener implements PageSelectedListener {
    final ReadMeV6Avtivity act;

    NoOpIntListener(ReadMeV6Avtivity act) {
        this.act = act;
    }

    @Override
    public void onPageSelected(int position) {

    }
}
