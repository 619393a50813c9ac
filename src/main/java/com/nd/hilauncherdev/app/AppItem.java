/*
 * Mutable row record that the chooser adapter fills from a resolved activity and later edits in
 * place from download broadcasts; because fields change without notice, the adapter has to be told
 * to redraw after an edit.
 */
package com.nd.hilauncherdev.app;

import android.graphics.drawable.Drawable;

/**
 * A row of the app chooser: an activity that answers the request, or, with needDownload, an app
 * to fetch first; with the state and progress of its package's download.
 */
public class AppItem {
    public String packageName;
    public String className;
    public CharSequence title;
    public Drawable icon;
    public boolean needDownload;
    public String downloadUrl;
    /** As the download service broadcasts it; -1 while nothing is downloading. */
    public int downloadState = -1;
    public int progress;
}
