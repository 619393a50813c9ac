/*
 * Runs on a background thread to queue the plugin download. It looks up the URL for pluginId and
 * creates the DownloadServiceConnection that onDestroy later releases. It then adds a dynamic-APK
 * task that is saved under the plugin package name in the download directory.
 */
package com.nd.hilauncherdev.myphone.common;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadManager;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;
import com.nd.hilauncherdev.widget.shop.prefs.WidgetPosType;

import java.util.HashMap;

/** 启动下载任务*/
class DownloadStartTask implements Runnable {
	final BaseTransferActivity activity;
	DownloadStartTask(BaseTransferActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		String downloadUrl = PluginStatusUtils.getDownloadUrl(activity.appContext, activity.pluginId);
		activity.downloadTask = new DownloadServiceConnection(activity.appContext);
		// The title comes from resolveTitle with pluginId as the fallback, so an unset title shows
		// the identifier.
		BaseDownloadInfo downloadInfo = new BaseDownloadInfo(	
				activity.pluginId,
				DownloadFileType.FILE_DYNAMIC_APK.getId(),
				downloadUrl,
				activity.resolveTitle((activity.pluginId)),
				PathConfig.DOWNLOAD_PATH,
				activity.pluginPkg,
				""
		);		
		//设置下载插件的类型，平台类型
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("extras_widget_type","" + PluginType.toCode(PluginType.MYPHONE_TYPE));
		extras.put("extras_widget_pos_type", "" + WidgetPosType.toCode(WidgetPosType.ONLINE_WIFI_TYPE));
				
		downloadInfo.setExtras(extras);
		// The extras tag the task with the plugin type code and the position type code before the
		// task is added with priority -1.
		downloadInfo.setPriority(-1);
		DownloadManager.getInstance().addTask(downloadInfo, true);
	}

}
