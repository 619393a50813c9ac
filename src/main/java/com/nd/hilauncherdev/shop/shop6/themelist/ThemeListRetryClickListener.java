/*
 * A retry click hides the error view, shows the wait view, then passes a ThemeListStartTask to
 * ThreadUtils.execute.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;

/** 重试：收起错误，重新加载当前页 */
class ThemeListRetryClickListener implements View.OnClickListener {
    final ThemeShopV6ThemeList themeList;

    ThemeListRetryClickListener(ThemeShopV6ThemeList themeList) {
        this.themeList = themeList;
    }

    @Override
    public void onClick(View v) {
        themeList.errorLayout.setVisibility(View.GONE);
        themeList.waitLayout.setVisibility(View.VISIBLE);
        // The task reloads pageIndex and pageSize as they stand when it runs.
        ThreadUtils.execute(new ThemeListStartTask(themeList));
    }
}
