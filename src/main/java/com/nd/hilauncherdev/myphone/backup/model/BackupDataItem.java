/*
 * Serializable pair of the package name, used to find the app's APK, and the label that is shown
 * and sorted on.
 */
package com.nd.hilauncherdev.myphone.backup.model;

import java.io.Serializable;

/**
 * 可备份的一项：应用的包名与名称
 */
public class BackupDataItem implements Serializable {
    public String packageName;
    public String description;

    public BackupDataItem(String packageName, String description) {
        this.packageName = packageName;
        this.description = description;
    }
}
