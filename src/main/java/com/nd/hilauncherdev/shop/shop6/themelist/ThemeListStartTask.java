/*
 * Calls loadByType with the theme list's pageIndex and pageSize as read when the task runs.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

/** 在后台加载当前页 */
class ThemeListStartTask implements Runnable {
    final ThemeShopV6ThemeList themeList;

    ThemeListStartTask(ThemeShopV6ThemeList themeList) {
        this.themeList = themeList;
    }

    @Override
    public void run() {
        themeList.loadByType(themeList.pageIndex, themeList.pageSize);
    }
}
