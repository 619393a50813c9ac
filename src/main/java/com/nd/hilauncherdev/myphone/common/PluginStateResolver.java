/*
 * Resolves a plugin's state and opens it. BaseTransferActivity calls resolveState, then
 * setProgressListener, then openPlugin.
 */
package com.nd.hilauncherdev.myphone.common;

import android.content.Intent;

/**插件状态识别器*/
public interface PluginStateResolver {
	/**识别插件当前状态*/
	PluginState resolveState(String identification, String pluginPkg);
	/**对给定的插件进行打开处理，由实际实现类决定如何进行处理*/
	void openPlugin(PluginState state, String identification, String pluginPkg, Intent launchIntent);
	
	void setProgressListener(ProgressListener progressListener);
}
