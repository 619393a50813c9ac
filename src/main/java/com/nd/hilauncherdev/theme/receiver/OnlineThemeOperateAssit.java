/*
 * Receives theme and module requests as broadcasts and acts on the action string. It can install
 * an apt theme in the background, open the launcher to install and apply a theme, or apply a theme
 * by ID or by name. It can also apply a theme's modules or a single module, or delete a theme.
 * Most branches end with a refresh broadcast so that theme or module lists reload. Only the apt
 * install leaves the receiving thread, through AptInstallTask.
 */
package com.nd.hilauncherdev.theme.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastStaticReceiver;
import com.nd.hilauncherdev.theme.ThemeApplier;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.config.ThemeConfig;
import com.nd.hilauncherdev.theme.data.ThemeActions;
import com.nd.hilauncherdev.theme.module.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class OnlineThemeOperateAssit extends HiBroadcastStaticReceiver {

	@Override
	public void handleReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		if ("nd.pandahome.request.theme.apt.install".equals(action)) {
			 // Installing parses a file, so it is queued on a background thread, and the task
			 // sends the response broadcast itself.
			 ThreadUtils.runInBackground(new AptInstallTask(this, intent, context));
		} else if ("nd.pandahome.request.theme.apk.install_apply".equals(action)) {
			String aptPath = intent.getStringExtra("themeid");
			if (!StringUtils.isEmpty(aptPath)) {
				// The value read from themeid goes to the launcher activity in the from extra, as
				// pandatheme: followed by that value. NEW_TASK is needed because a receiver
				// context is not an activity.
				Intent textIntent = new Intent();
				textIntent.setClass(context, Launcher.class);
				textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				textIntent.putExtra("from", "pandatheme:" + aptPath);
				context.startActivity(textIntent);
				context.sendBroadcast(new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH));
			}
		} else if ("nd.pandahome.request.theme.apply".equals(action)) {
			if (AppEnvironment.isThemeApplyBlocked()) {
				Toast.makeText(AppEnvironment.getContext(), AppEnvironment.getContext().getString(2131361975), Toast.LENGTH_LONG).show();
				return;
			}
			String themeId = intent.getStringExtra("themeid");
			String themeName = intent.getStringExtra("themeName");
			String serverThemeId = intent.getStringExtra("serverThemeID");
			if (!StringUtils.isEmpty(themeId)) {
				// A themeid of -1 together with a theme name means the caller knows only the name.
				// The local ID is looked up, and if one is found, an install response pairs it
				// with the server ID. applyTheme is then called with whatever the lookup returned.
				if ("-1".equals(themeId) && !StringUtils.isEmpty(themeName)) {
					themeId = ThemeManager.getInstance().getThemeIdByName(AppEnvironment.getContext(), themeName);
					 if (!StringUtils.isEmpty(themeId)) {
						 Intent s = new Intent("nd.pandahome.response.theme.apt.install");
						 s.putExtra("serverThemeID", serverThemeId);
						 s.putExtra("themeid", themeId);
						 AppEnvironment.getContext().sendBroadcast(s);
					 }
				}
				ThemeApplier.applyTheme(AppEnvironment.getContext(), themeId, true, true, true);
				return;
			}
		} else if ("nd.pandahome.request.theme.module.apply".equals(action)) {
			try {
				String themeId = intent.getStringExtra("themeid");
				// The module list arrives as a Serializable extra. A missing extra gives null and
				// skips applying, and an extra of the wrong type is caught by the surrounding try.
				List textIntent = (List) intent.getSerializableExtra("theme_modules");
				 if (textIntent != null) {
					 ThemeManager.getInstance().applyModules(AppEnvironment.getContext(), textIntent, themeId, true);
				 }
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("nd.pandahome.request.module.apply".equals(action)) {
			String moduleId = intent.getStringExtra("moduleid");
			String moduleKey = intent.getStringExtra("modulekey");
			// Both IDs are required. The single module is wrapped in a one-element list with type
			// 1 and applied with no theme ID, then module lists are told to refresh.
			if (!TextUtils.isEmpty(moduleId) && !TextUtils.isEmpty(moduleKey)) {
				ModuleInfo module = new ModuleInfo();
				module.setModuleId(moduleId);
				module.setModuleKey(moduleKey);
				module.setType(1);
				List modules = new ArrayList();
				modules.add(module);
				ThemeManager.getInstance().applyModules(AppEnvironment.getContext(), modules, null, true);
				AppEnvironment.getContext().sendBroadcast(new Intent("nd.panda.module.list.refresh"));
				return;
			}
		} else if ("nd.pandahome.request.theme.delete".equals(action)) {
			String themeId = intent.getStringExtra("themeid");
			if (!StringUtils.isEmpty(themeId)) {
				// If the theme being deleted is the current one, theme 0 is applied before
				// deletion so the launcher does not stay on a removed theme.
				if (themeId.equals(ThemeConfig.getInstance(AppEnvironment.getApplication()).getCurrentThemeId())) {
					ThemeApplier.applyTheme(AppEnvironment.getContext(), "0", true, true, false);
				}
				ThemeManager.getInstance().deleteTheme(AppEnvironment.getContext(), themeId);
				context.sendBroadcast(new Intent(ThemeActions.ACTION_THEME_LIST_REFRESH));
			}
		}
	}

	/**
	 * Broadcasts a request to delete a theme's download record. FLAG_INCLUDE_STOPPED_PACKAGES lets
	 * the broadcast also reach apps in the stopped state. An empty theme ID sends nothing.
	 */
	public static void broadcastDownlogDelete(String themeId) {
		if (!StringUtils.isEmpty(themeId)) {
			Intent intent = new Intent(
					"nd.pandahome.request.theme.delete.downlog");
			intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			intent.putExtra("themeid", themeId);
			AppEnvironment.getContext().sendBroadcast(intent);
		}
	}

}
