/*
 * Turns theme download and install broadcasts into progress and button updates on the detail
 * activity. Each intent is mapped to a state: the install-fail action gives 7, the install action
 * gives 3, and any other action reads the state and identification extras. A broadcast is dropped
 * when its id is empty, differs from the shown theme's id, or arrives before themeInfo is set.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.shop.util.ShopUtil;

class ThemeInstallReceiver extends BroadcastReceiver {
	final ThemeShopV6DetailActivity activity;
	
	ThemeInstallReceiver(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction() != null) {
			
			// 6 is the fallback state when the intent has none, and no branch below acts on it.
			int state = intent.getIntExtra("state", 6);
			String serverId = null;
			String themeIds = null;

			if("nd.pandahome.response.theme.apt.install.fail".equals(intent.getAction())) {
				// An install failure is ignored while the button already shows the apply text.
				if(activity.getString(R.string.theme_shop_theme_apply).equals(activity.downloadButton.getText())){
					return;
				}
				serverId = intent.getStringExtra("serverThemeID");
				themeIds = intent.getStringExtra("themeid");
				state = 7;
				ShopUtil.showToast(activity.context, R.string.theme_shop_v6_theme_install_fail);
			} else if("nd.pandahome.response.theme.apt.install".equals(intent.getAction())) {
				state = 3;
				serverId = intent.getStringExtra("serverThemeID");
				themeIds = intent.getStringExtra("themeid");
			} else {
				serverId = intent.getStringExtra("identification");
				// A reported 3 becomes 0 here, so only the install action can mark completion.
				if(state == 3)state = 0;
			}
			
			if(StringUtils.isEmpty((CharSequence) serverId) || activity.themeInfo ==null || !serverId.equals(activity.themeInfo.getId())) return;
			
			if(state == 3){ // 安装完成
				// On completion, themeIds becomes the saved theme path and progress is set to 100.
				activity.themePath = themeIds;
				activity.updateDownloadProgress(100);
			} else if(state == 0) {//这里是下载中
				int progress =intent.getIntExtra("progress", 0);
				// Download progress is capped at 98, so a reported 100 shows as 98 and 100 stays
				// reserved for a confirmed install.
				if(progress>=100){
					progress = 98;
				}
				activity.updateDownloadProgress(progress);
			} else if (state == 7) { // 安装失败
				activity.downloadButtonLayout.setVisibility(View.VISIBLE);
				activity.downloadProgressLayout.setVisibility(View.GONE);
				activity.downloadButton.setText(activity.getString(R.string.theme_shop_theme_downloading));
				activity.downloadButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.common_btn_semi_bg));
			} else if(state == 4){
				int currentProgress = intent.getIntExtra("progress", 0);
				activity.updateDownloadProgress(currentProgress);
			} else if (state == 2) {
				activity.downloadButtonLayout.setVisibility(View.VISIBLE);
				activity.downloadProgressLayout.setVisibility(View.GONE);
				activity.deleteButton.setVisibility(View.INVISIBLE);
				activity.downloadButton.setText(activity.getString(R.string.theme_shop_theme_downloading));
			}

		}
	}
}
