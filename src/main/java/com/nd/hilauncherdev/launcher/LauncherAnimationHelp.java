package com.nd.hilauncherdev.launcher;

/**
 * 桌面动画的辅助
 */
class LauncherAnimationHelp {

    /** 壁纸变化时的回调；此构建中的桌面动画不依赖壁纸，无需处理 */
    static void onWallPaperChange() {
    }
}
