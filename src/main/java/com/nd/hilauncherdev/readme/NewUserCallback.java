/*
 * The single callback that the guide's last page calls when its confirm button is pressed.
 */
package com.nd.hilauncherdev.readme;

/**
 * 引导页最后一页的确定按钮被点击
 */
public interface NewUserCallback {
    void onConfirm();
}
