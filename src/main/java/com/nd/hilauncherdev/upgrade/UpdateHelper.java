/*
 * Talks to the update server. fetchUpdateInfo builds a JSON request, posts it through
 * requestUpdateInfo, parses the reply into a VersionInfo, and records it in UpgradePrefs together
 * with the detect time. applyUpdate then acts on a result's download type.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;

import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.net.ApiResult;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;
import com.nd.hilauncherdev.readme.v6readme.ReadmeRateDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateHelper {

	/**
	 * 检测更新，并保存版本信息和检测时间
	 */
	public static VersionInfo fetchUpdateInfo(Context c) {
		// If building or encoding the parameters throws, the request still goes out with whatever
		// jsonStr holds at that point.
		String jsonStr = "";
		JSONObject o = new JSONObject();
		try {
			o.put("channel", ClickModeConfig.mode);
			o.put("vc", NetworkUtils.getVersionCode(c));
			o.put("identifier", c.getPackageName());
			o.put("configname", "Updatelauncher91");
			jsonStr = o.toString();
			jsonStr = HttpRequest.encodeParams(jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VersionInfo info = requestUpdateInfo(c, 3008, jsonStr);
		// The detect time is stored even when the request failed and info is null. saveVersionInfo
		// ignores null, so the previous info is kept while SoftUpdateService's 72-hour wait
		// restarts.
		UpgradePrefs.getInstance().saveVersionInfo(info);
		UpgradePrefs.getInstance().setLastDetectTime(System.currentTimeMillis());
		return info;
	}
	
	private static VersionInfo requestUpdateInfo(Context context, int actionId, String jsonParams){
		Map<String, String> param = new HashMap<String, String>();
		HttpRequest.fillHeaders(param, context.getApplicationContext(), jsonParams);
		HttpRequest hr = new HttpRequest("http://updates.example/action.ashx/distributeaction/" + actionId);
		HttpResponse hs = hr.post(param, jsonParams);
		ApiResult aResult = new ApiResult();
		if (hs != null) {
			aResult.setResponse(hs);
			// Only a successful status is parsed; a null response or a failed status yields null.
			if (aResult.getStatus().isSuccess()) {
				return parseUpdateInfo(aResult);
			}
		}
		return null;
	}
	private static VersionInfo parseUpdateInfo(ApiResult aResult){
		String dataJsonStr = aResult.getStatus().getContent();
		VersionInfo info = new VersionInfo();
		try {
			JSONObject data = new JSONObject(dataJsonStr);
			info.code = data.optInt("code");
			info.downType = data.optInt("downtype");
			info.versionName = data.optString("vername");
			info.versionCode = data.optInt("vc");
			info.downloadUrl = data.optString("url");
			info.message = data.optString("msg");
		} catch (Exception e) {
			// A reply that is not valid JSON sets the status code to 8800 and yields null. Missing
			// fields instead fall back to the opt defaults, 0 or an empty string.
			aResult.getStatus().setCode(8800);
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 按下载类型执行版本更新
	 */
	public static void applyUpdate(Context c, VersionInfo info) {
		if(c != null && info != null){
			// downType 1 opens the app's market page and 2 downloads the APK in the background;
			// any other value does nothing.
			if (info.downType == 1) {
				ReadmeRateDialog.openInMarket(c, c.getPackageName());
			} else if (info.downType == 2) {
				ThreadUtils.runInBackground(new DownloadUpdateTask(c, info));
			}
		}
	}

}
