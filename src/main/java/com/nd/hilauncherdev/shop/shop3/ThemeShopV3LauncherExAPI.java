/*
 * Static broadcast receiver that checks three actions in turn. One deletes a theme's download
 * record, one links a server theme id to a local theme id, and one exits this process when another
 * package's shop has started. Each check is a separate if, matched either exactly or ignoring
 * case.
 */
package com.nd.hilauncherdev.shop.shop3;

import android.content.Context;
import android.content.Intent;

import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastStaticReceiver;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.shop3.db.DownloadDatabase;

public class ThemeShopV3LauncherExAPI extends HiBroadcastStaticReceiver{
	
	@Override
	public void handleReceive(Context context, Intent intent) {
		if(intent == null) {
			return;
		}
		String action = intent.getAction();
		if(action == null) {
			return;
		}
		AppContextHolder.setContext(AppContextHolder.getContext());
		if("nd.pandahome.request.theme.delete.downlog".equals(action)){
			// 	桌面响应删除已下载的记录
			String themeId = intent.getStringExtra("themeid");
			// A missing themeid becomes an empty string, and deleteTask still runs with it.
			if(null == themeId){
				themeId = "";
			}
			try{
				DownloadDatabase.getInstance(context).deleteTask(themeId);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if ("nd.pandahome.response.theme.apt.install".equalsIgnoreCase(action)) {
			// 响应自动下载安装主题请求
			try{
				String serverThemeId = intent.getStringExtra("serverThemeID");
				String themeid = intent.getStringExtra("themeid");
				// The update runs only for a non-empty themeid; serverThemeID is passed on even if
				// it is null.
				if(!StringUtils.isEmpty((CharSequence)themeid)){
					DownloadDatabase.getInstance(context).updateNewThemeId(serverThemeId, themeid);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if("nd.pandahome.THEME_MARKET_EXIT_ACTION".equalsIgnoreCase(action)){
			// String.valueOf turns a missing extra into the text "null", which never equals a real
			// package name, so an absent extra also leads to exit.
			String pkgName = new StringBuilder(String.valueOf(intent.getStringExtra("nd.pandahome.THEME_MARKET_EXIT_ACTION_PKGNAME_PARAM"))).toString();
			if(!(new StringBuilder(String.valueOf(context.getPackageName())).toString()).equals(pkgName)){
				System.exit(0);
			}
		}		
	}
}
