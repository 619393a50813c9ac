/*
 * Calls loadThemes with the tag list's page and pageSize, read when the task runs.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

/** 在后台加载标签 */
class TagLoadRunnable implements Runnable {
    final ThemeShopV6TagList tagList;

    TagLoadRunnable(ThemeShopV6TagList tagList) {
        this.tagList = tagList;
    }

    @Override
    public void run() {
        tagList.loadThemes(tagList.page, tagList.pageSize);
    }
}
