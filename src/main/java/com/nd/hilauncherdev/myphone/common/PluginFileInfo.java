/*
 * Holds a plugin file name and its version code; the defaults are what findLatestPluginFile
 * returns when no file matches.
 */
package com.nd.hilauncherdev.myphone.common;

public class PluginFileInfo {

    public String fileName = "";
    public int versionCode = 0;

}
