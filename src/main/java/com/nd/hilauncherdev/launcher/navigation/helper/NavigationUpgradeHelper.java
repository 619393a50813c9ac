/*
 * Two static entry points work independently of each other. One reinstalls the navigation plugin
 * jar from the plugin directory depending on version codes. The other seeds the "navigation_card"
 * preferences with card lists from NavigationCardData, and a caller-supplied flag chooses the
 * old-user or the new-user path.
 */
package com.nd.hilauncherdev.launcher.navigation.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.dynamic.util.PluginPathUtils;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.launcher.navigation.model.NavigationCardData;
import com.nd.hilauncherdev.myphone.common.PluginStatusUtils;
import com.nd.hilauncherdev.widget.shop.prefs.PluginType;

public class NavigationUpgradeHelper {
        public static void handleZeroPluginUpgrade(Context mContext) {
        	
			String curVersionPackage = "com.nd.hilauncherdev.plugin.navigation" + ".jar";
			String curVersionFile = PathConfig.pluginDir + curVersionPackage;
			int curVersionCode = PluginStatusUtils.getApkVersionCode(mContext, curVersionFile);
			
			final String oldVersionPath = PluginPathUtils.getInstalledPluginPath(mContext, "com.nd.hilauncherdev.plugin.navigation");
			int oldVersionCode = PluginPathUtils.getPluginVersionCode(oldVersionPath);
			// The install runs only when the installed plugin's version code is strictly greater
			// than the jar's: installed 5 with jar 4 installs, while 4 with 4, or 4 with 5, does
			// nothing.
			if(oldVersionCode > curVersionCode){
				PluginPathUtils.installPlugin(mContext, PluginType.MYPHONE_TYPE, "com.nd.hilauncherdev.plugin.navigation", "com.nd.hilauncherdev.plugin.navigation" + ".jar", null);
			}
        }
        
        public static void handleZeroCardDefaultData(Context mContext, boolean isOldUser) {
        	NavigationCardData navigationCardData = new NavigationCardData();
			if (isOldUser) {
				//旧用户
				handleZeroCardOldData(mContext, navigationCardData);
			} else {
				//新用户
				handleZeroCardNewData(mContext, navigationCardData);
			}
        }
        
        private static void handleZeroCardOldData(Context mContext, NavigationCardData navigationCardData) {
        	int cardOldVersionCode = ConfigPreferences.getInstance().getSavedVersionCode();
			int cardCurVersionCode = NetworkUtils.getVersionCode(mContext);
			// This branch runs only if the saved version code is at most the current one: saved 6
			// with current 7 writes, and saved 8 with current 7 writes nothing.
			if(cardOldVersionCode <= cardCurVersionCode){
				SharedPreferences cardPref = mContext.getSharedPreferences("navigation_card", Context.MODE_MULTI_PROCESS);
				String currentCardData = cardPref.getString("sp_current_cards", null);
				// An existing sp_current_cards value is kept and only a missing one is seeded,
				// whereas sp_all_cards is overwritten every time this branch runs.
				if(currentCardData == null){
					cardPref.edit().putString("sp_current_cards", navigationCardData.CURRENT_CARD_DATA_6210).commit();
				}
				cardPref.edit().putString("sp_all_cards", navigationCardData.All_CARD_DATA_6210).commit();
			}
        }
        
        private static void handleZeroCardNewData(Context mContext, NavigationCardData navigationCardData) {
        	// For new users both keys are overwritten unconditionally. Each commit writes its
        	// value synchronously before returning, and the file is opened with MODE_MULTI_PROCESS
        	// as in the old-user path.
        	SharedPreferences cardPref = mContext.getSharedPreferences("navigation_card", Context.MODE_MULTI_PROCESS);
			cardPref.edit().putString("sp_current_cards", navigationCardData.CURRENT_CARD_DATA_6210).commit();
			cardPref.edit().putString("sp_all_cards", navigationCardData.All_CARD_DATA_6210).commit();
        }
}
