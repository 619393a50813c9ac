/*
 * Accepts only non-null .jar or .apk file names that contain the keyword, so a directory listing
 * returns only candidate plugin files for one package name.
 */
package com.nd.hilauncherdev.myphone.common;

import java.io.File;
import java.io.FilenameFilter;

class JarApkFilter implements FilenameFilter {

    private final String keyword;


    JarApkFilter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename != null && filename.contains(keyword) && (filename.endsWith(".jar") || filename.endsWith(".apk"));
    }
}
