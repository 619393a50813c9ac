/*
 * A plain data record for one search result: its type, icon bitmap, title and subtitle.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.graphics.Bitmap;

public class ResultItem {
    public int type;
    public Bitmap icon;
    public String title;
    public String subtitle;
}
