/*
 * Single-method callback for being told that an animation has finished.
 */
package com.nd.hilauncherdev.myphone.common;

public interface AnimationEndListener {

    void onAnimationEnd();

}
