/*
 * Carries a theme file path and type to a background thread and there calls the receiver's
 * installThemeFile with them.
 */
package com.nd.hilauncherdev.theme.receiver;

class ThemeFileTask implements Runnable {
	final PandaSpaceThemeReceiver receiver;
	String path;
	String type;
	
	public ThemeFileTask(PandaSpaceThemeReceiver receiver, String path, String type) {
		this.receiver = receiver;
		this.path = path;
		this.type = type;
	}
	
	public void run() {
		this.receiver.installThemeFile(this.path, this.type);
	}
}
