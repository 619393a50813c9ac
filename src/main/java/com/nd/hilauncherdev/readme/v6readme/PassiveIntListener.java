/*
 * A PageChangeListener bound to a ReadMeV6Avtivity; onPageChanged returns at once for every
 * position, because its switch has only a default branch.
 */
package com.nd.hilauncherdev.readme.v6readme;

import com.nd.hilauncherdev.framework.view.PageChangeListener;

class PassiveIntListener implements PageChangeListener {
    final ReadMeV6Avtivity act;

    PassiveIntListener(ReadMeV6Avtivity act) {
        this.act = act;
    }

    @Override
    public void onPageChanged(int position) {
        switch (position) {
            default:
                return;
        }
    }
}
