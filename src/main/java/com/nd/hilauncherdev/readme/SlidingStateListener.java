package com.nd.hilauncherdev.readme;

/**
 * Listener type of the guide's sliding view (ReadMeSlidingView.stateListener); nothing sets one.
 */
interface SlidingStateListener {
}
