/*
 * An IntCallback bound to a ReadMeV6Avtivity; onResult returns at once for every state, because
 * its switch holds only a default branch.
 */
package com.nd.hilauncherdev.readme.v6readme;

class PassiveIntListenerAlt implements IntCallback {
    final ReadMeV6Avtivity act;

    PassiveIntListenerAlt(ReadMeV6Avtivity act) {
        this.act = act;
    }

    @Override
    public void onResult(int state) {
        switch (state) {
            default:
                return;
        }
    }
}
