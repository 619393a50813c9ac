package com.nd.hilauncherdev.launcher.search;

import android.text.TextWatcher;

/**
 * 监听搜索内容变化的方法接口
 */
public interface SearchTextWatcher extends TextWatcher {

}
