/*
 * States that a PluginStateResolver can report for a plugin, which decide how the transfer screen
 * proceeds.
 */
package com.nd.hilauncherdev.myphone.common;

/* 插件状态 */
public enum PluginState {
	/**正常可直接打开*/
	NORMAL,
	OUT_OF_SYNC_FOR_OUTTER, 
	OUT_OF_SYNC_FOR_INNER, 
	/**客户端包不存在，待下载*/
	NEED_DOWNLOAD, 
	/**该插件为已下载插件*/
	OUTTER_PLUGIN,
	INNER_PLUGIN,
	/**其他出错状态*/
	ERROR;

}
