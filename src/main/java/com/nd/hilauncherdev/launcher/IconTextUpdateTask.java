/*
 * Runnable that renames one desktop icon: it finds a cell through LauncherModel.findEmptyCell,
 * takes the view there, and sets both its shown text and its tagged item's title.
 */
package com.nd.hilauncherdev.launcher;

import android.content.Context;

import com.nd.hilauncherdev.launcher.view.icon.ui.impl.IconMaskTextView;

class IconTextUpdateTask implements Runnable {
	private final Context context;
	private final Launcher launcher;
	private final String text;

	IconTextUpdateTask(Context context, Launcher launcher, String text) {
		this.context = context;
		this.launcher = launcher;
		this.text = text;
	}

	@Override
	public void run() {
		try {
			// pos holds the screen index, then the two cell coordinates; null stops the task.
			int[] pos = LauncherModel.findEmptyCell(context);
			if (pos != null) {
				IconMaskTextView iconView = (IconMaskTextView) launcher.getWorkspace()
						.getScreenLayout(pos[0]).getViewAt(pos[1], pos[2]);
				if (iconView != null) {
					AppItemInfo info = (AppItemInfo) iconView.getTag();
					if (info != null) {
						iconView.setIconText(text);
						iconView.invalidate();
						info.title = text;
						iconView.setTag(info);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
