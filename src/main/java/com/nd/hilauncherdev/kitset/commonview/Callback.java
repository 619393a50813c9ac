/*
 * Argument-free callback; MaterialImageStopListener invokes it when an animation ends.
 */
package com.nd.hilauncherdev.kitset.commonview;

public interface Callback {

    /**
     * 事件回调，不带任何上下文参数
     */
    public void invoke();
}
