/*
 * Common contract for search-bar providers: attach to a view, react to an engine choice and list
 * app package names.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface ShareProvider {

    public void attachTo(Context context, View view);

    public void selectEngine(int selectedValue);

    public List getPackageNames();
}
