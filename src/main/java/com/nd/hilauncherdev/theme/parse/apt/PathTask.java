/*
 * Wraps one FileUtils.deleteFile call on the stored path in a Runnable, so the deletion can be
 * handed to a thread or an executor.
 */
package com.nd.hilauncherdev.theme.parse.apt;

import com.nd.hilauncherdev.kitset.util.FileUtils;

class PathTask implements Runnable {
    final AptThemeParser parser;
	 private final String path;
	 
	 PathTask(AptThemeParser parser, String path) {
		  this.parser = parser;
		  this.path = path;
	 }
	 
	 public void run() {
		  FileUtils.deleteFile(path);
	 }
}
