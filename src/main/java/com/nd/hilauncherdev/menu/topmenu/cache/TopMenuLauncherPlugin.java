/*
 * Launcher start hook. On each start it takes the shared MenuItemRepository, which downloads menu
 * items in the background only when the local store is empty and a network is up, then puts search
 * back in its default state; getType reports 1.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;

import com.nd.hilauncherdev.launcher.search.state.SearchStateManager;
import com.nd.hilauncherdev.launcher.support.LauncherStartListener;

/**
 * 获取资源列表，下次进入Launcher就会显示这些资源
 */
public class TopMenuLauncherPlugin implements LauncherStartListener {
    private static TopMenuLauncherPlugin instance = null;
    private MenuItemRepository repository = null;

    private TopMenuLauncherPlugin() {

    }

    public static TopMenuLauncherPlugin getInstance() {
        if (instance == null) {
            instance = new TopMenuLauncherPlugin();
        }
        return instance;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onLauncherStart(Context context) {
        repository = MenuItemRepository.getInstance();
        repository.prefetchItems(context);
        SearchStateManager.getInstance().setState(SearchStateManager.DEFAULT_STATE);
    }
}
