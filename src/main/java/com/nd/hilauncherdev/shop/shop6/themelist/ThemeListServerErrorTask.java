/*
 * Adds nothing to ThemeListNetErrorTask, so server failures get the same views as network
 * failures.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

/** 服务器应答失败，同网络错误 */
class ThemeListServerErrorTask extends ThemeListNetErrorTask {
    ThemeListServerErrorTask(ThemeShopV6ThemeList themeList) {
        super(themeList);
    }
}
