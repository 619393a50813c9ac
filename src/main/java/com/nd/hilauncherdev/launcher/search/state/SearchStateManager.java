/*
 * Eagerly created singleton that holds an int state, starting at DEFAULT_STATE and changed only
 * through setState.
 */
package com.nd.hilauncherdev.launcher.search.state;

/**
 * 搜索的当前状态
 */
public class SearchStateManager {
    public static final int DEFAULT_STATE = 0;
    private static final SearchStateManager instance = new SearchStateManager();
    private int state = DEFAULT_STATE;

    public static SearchStateManager getInstance() {
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }
}
