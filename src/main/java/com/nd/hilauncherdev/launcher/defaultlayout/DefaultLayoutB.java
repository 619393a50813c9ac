/*
 * Writes an alternate default layout into the launcher's items table, using the same steps and
 * flow as DefaultLayoutA but with cells reaching column(4) and an app-manager shortcut in place of
 * the recommendation shortcut. Camera, gallery, theme shop, theme folder and up to four preset
 * apps go on the current screen. The builtin shortcuts and the app folder go on screen - 1.
 * addPackageShortcuts runs last and fills any cell left in pendingPoints with installed system
 * apps that are not already in addedComponents.
 */
package com.nd.hilauncherdev.launcher.defaultlayout;

import android.appwidget.AppWidgetHost;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.kitset.util.AppSystemUtil;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.launcher.ItemInfoFactory;
import com.nd.hilauncherdev.launcher.LauncherLayoutUtil;
import com.nd.hilauncherdev.launcher.LauncherProvider;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;
import com.nd.hilauncherdev.theme.component.ComponentResolver;
import com.nd.hilauncherdev.theme.config.ThemeShortcutNames;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultLayoutB extends DefaultLayoutBase {

	/**
	 * Holds components placed by the camera, gallery, preset and package steps. loadItems returns
	 * this list, and addPackageShortcuts checks it so nothing is placed twice.
	 */
	private List addedComponents = new ArrayList();

	// Cells left free, later filled with installed system apps
	private List pendingPoints = new ArrayList();

	@Override
	public List loadItems(Context context, SQLiteDatabase db, AppWidgetHost host) {

		addDefaultItems(context, db);
		return addedComponents;
	}

	/**
	 * addPackageShortcuts must stay last, because it needs every cell queued by the camera,
	 * gallery and preset steps and every component they placed.
	 */
	private void addDefaultItems(Context context, SQLiteDatabase db) {
		addCameraShortcut(context, db);
		addGalleryShortcut(context, db);
		addModeSpecificItems(context, db);
		addAppManagerShortcut(context, db);
		addThemeShopShortcut(context, db);
		addThemeFolder(context, db);
		addAppFolder(context, db);
		addPresetShortcuts(context, db);
		addPackageShortcuts(context, db);
	}

	/**
	 * The folder row goes in first, and its row id becomes the container value of each child built
	 * by ItemInfoFactory. Children get cell (1,1) and screen values starting at
	 * APP_NAME_RES_IDS.length; for example, four ids give 4, 5, 6 and 7.
	 */
	private void insertAppFolder(Context context, SQLiteDatabase db, int screen, final int cellX,
			final int cellY) {
		try {
			ContentValues values = new ContentValues();
			values.put("container", ItemInfo.CONTAINER_DESKTOP);
			values.put("screen", screen);
			LauncherLayoutUtil.putCellInfo(values, cellX, cellY, 1, 1);
			values.put("title", context.getText(2131362538).toString());
			values.put("itemType", ItemInfo.ITEM_TYPE_FOLDER);

			long folderId = db.insert(LauncherProvider.ITEMS_TABLE, null, values);

			for (int i = 0; i < LauncherLayoutUtil.APP_NAME_RES_IDS.length; i++) {
				LauncherItemInfo item = ItemInfoFactory.create(context,
						context.getString(LauncherLayoutUtil.APP_NAME_RES_IDS[i]));
				ContentValues cv = new ContentValues();
				cv.put("container", folderId);
				cv.put("screen", LauncherLayoutUtil.APP_NAME_RES_IDS.length + i);
				LauncherLayoutUtil.putCellInfo(cv, 1, 1, 1, 1);
				cv.put("title", item.title.toString());
				cv.put("intent", item.intent != null ? item.intent.toUri(0) : null);
				cv.put("itemType", item.itemType);
				cv.put("iconType", 0);
				// The icon package and resource are written only when the factory returned an icon
				// resource.
				if (item.iconResource != null) {
					cv.put("iconPackage", item.iconResource.packageName);
					cv.put("iconResource", item.iconResource.resourceName);
				}
				db.insert(LauncherProvider.ITEMS_TABLE, null, cv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Children are application rows with empty titles, and each intent is built from the
	 * ComponentResolver result for one ThemeShortcutNames entry, with screen values from 0 upward.
	 * An exception stops the loop but keeps rows already written.
	 */
	private static void insertThemeFolder(Context context, SQLiteDatabase db, int screen, final int cellX,
			final int cellY) {
		try {
			ContentValues values = new ContentValues();
			values.put("container", ItemInfo.CONTAINER_DESKTOP);
			values.put("screen", screen);
			LauncherLayoutUtil.putCellInfo(values, cellX, cellY, 1, 1);
			values.put("title", context.getText(2131362537).toString());
			values.put("itemType", ItemInfo.ITEM_TYPE_FOLDER);

			long folderId = db.insert(LauncherProvider.ITEMS_TABLE, null, values);

			for (int i = 0; i < ThemeShortcutNames.NAMES.length; i++) {
				ContentValues cv = new ContentValues();
				cv.put("container", folderId);
				cv.put("screen", i);
				LauncherLayoutUtil.putCellInfo(cv, 1, 1, 1, 1);
				cv.put("title", "");
				cv.put("itemType", ItemInfo.ITEM_TYPE_APPLICATION);

				ComponentName component = ComponentResolver.getInstance().resolve(ThemeShortcutNames.NAMES[i]);
				Intent intent = AppInstallUtils.createIntent(component);
				cv.put("intent", intent.toUri(0));
				db.insert(LauncherProvider.ITEMS_TABLE, null, cv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All or nothing: collects up to pendingPoints.size() qualifying system apps in
	 * queryMainActivities order. It writes them only when one was found for every cell; with three
	 * pending cells and two candidates, no cell is filled.
	 */
	private void addPackageShortcuts(Context c, SQLiteDatabase db) {
		try {
			if (pendingPoints.size() > 0) {
				List pending = new ArrayList();
				PackageManager packageManager = c.getPackageManager();
				List apps = AppInstallUtils.queryMainActivities(packageManager);
				int i = 0;
				for (Iterator iter = apps.iterator(); iter.hasNext();) {
					ResolveInfo info = (ResolveInfo) iter.next();
					if (i >= pendingPoints.size()) {
						break;
					}
					String packageName = info.activityInfo.packageName;
					String className = info.activityInfo.name;
					ComponentName cn = new ComponentName(packageName, className);
					if (isSystemApp(c, info) && !addedComponents.contains(cn)
							&& !LauncherLayoutUtil.isExcluded(packageName, className)) {
						pending.add(cn);
						i++;
					}
				}

				// Pairs pending.get(j) with pendingPoints.get(j), so cells fill in the order they
				// were queued: camera, gallery, then preset leftovers.
				if (pendingPoints.size() == pending.size()) {
					for (int j = 0; j < pendingPoints.size(); j++) {
						ComponentName cn = (ComponentName) pending.get(j);
						int x = ((Point) pendingPoints.get(j)).x;
						int y = ((Point) pendingPoints.get(j)).y;
						ShortcutWriter.write(c, db, cn, screen, x, y);
						addedComponents.add(cn);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null ResolveInfo or activityInfo counts as not a system app.
	 */
	private boolean isSystemApp(Context c, ResolveInfo info) {
		if (null != info && null != info.activityInfo) {
			if (AppSystemUtil.isSystemApp(info.activityInfo.applicationInfo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The gallery goes at column(3), row(2) on the current screen; if the component does not
	 * resolve, the cell is queued instead.
	 */
	private void addGalleryShortcut(Context c, SQLiteDatabase db) {
		int x = column(3);
		int y = row(2);
		ComponentName cn = ComponentResolver.getInstance().resolve("com.android.camera|com.android.camera.gallerypicker");
		if (cn != null) {
			ShortcutWriter.write(c, db, cn, screen, x, y);
			addedComponents.add(cn);
		} else {
			pendingPoints.add(new Point(x, y));
		}
	}

	/**
	 * The camera goes at column(2), row(2). It runs first, so its cell heads pendingPoints if it
	 * does not resolve.
	 */
	private void addCameraShortcut(Context c, SQLiteDatabase db) {
		int x = column(2);
		int y = row(2);
		ComponentName cn = ComponentResolver.getInstance().resolve("com.android.camera|com.android.camera.camera");
		if (cn != null) {
			ShortcutWriter.write(c, db, cn, screen, x, y);
			addedComponents.add(cn);
		} else {
			pendingPoints.add(new Point(x, y));
		}
	}

	/**
	 * A builtin shortcut at column(3), row(3) of screen - 1, between the mode-specific cells
	 * (columns 1 and 2) and the app folder (column 4).
	 */
	private void addAppManagerShortcut(Context context, SQLiteDatabase db) {
		insertShortcut(context, db, column(3), row(3), context.getText(2131363129).toString(),
				"#Intent;component=com.nd.android.launcher91/com.nd.hilauncherdev.myphone.appmanager.AppManagerMainActivity;end",
				screen - 1);
	}

	private void addThemeFolder(Context context, SQLiteDatabase db) {
		// Uses the same column(4), row(3) coordinates as the app folder, but on the current screen
		// instead of screen - 1.
		int cellX = column(4);
		int cellY = row(3);
		insertThemeFolder(context, db, screen, cellX, cellY);
	}

	/**
	 * Mode 2 adds the game shortcut at column(1) and mode 1 adds the cleaner at column(2), both on
	 * row(3) of screen - 1; other modes add neither.
	 */
	private void addModeSpecificItems(Context context, SQLiteDatabase db) {
		if (ClickModeConfig.mode == 2) {
			addGameShortcut(context, db);
		} else if (ClickModeConfig.mode == 1) {
			addCleanerShortcut(context, db);
		}
	}

	private void addCleanerShortcut(Context context, SQLiteDatabase db) {
		insertShortcut(context, db, column(2), row(3), context.getText(2131362230).toString(),
				"#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.myphone.mycleaner.MyCleanerActivity;end",
				screen - 1);
	}

	private void addGameShortcut(Context context, SQLiteDatabase db) {
		insertShortcut(context, db, column(1), row(3), context.getText(2131362724).toString(),
				"#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.bussiness.game.H5GameActivity;end",
				screen - 1);
	}

	private void addThemeShopShortcut(Context context, SQLiteDatabase db) {
		// Goes on the current screen at column(4), row(2), right of the camera and gallery cells.
		insertShortcut(
				context,
				db,
				column(4),
				row(2),
				context.getText(2131362512).toString(),
				"#Intent;component=com.nd.android.launcher91/com.nd.android.pandahome2.manage.shop.ThemeShopMainActivity;end",
				screen);
	}

	/**
	 * Inserts one 1x1 builtin-shortcut row on the desktop. Exceptions are printed and dropped, so
	 * later steps still run.
	 */
	private static void insertShortcut(Context context, SQLiteDatabase db, int cellX, int cellY, String title,
			String intent, int screen) {
		try {
			ContentValues values = new ContentValues();
			values.put("container", ItemInfo.CONTAINER_DESKTOP);
			values.put("screen", screen);
			LauncherLayoutUtil.putCellInfo(values, cellX, cellY, 1, 1);
			values.put("title", title);
			values.put("intent", intent);
			values.put("itemType", ItemInfo.ITEM_TYPE_BUILTIN_SHORTCUT);
			db.insert(LauncherProvider.ITEMS_TABLE, null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addAppFolder(Context context, SQLiteDatabase db) {
		// The local screen shadows the field, so the folder goes to screen - 1 at column(4),
		// row(3).
		int screen = this.screen - 1;
		insertAppFolder(context, db, screen, column(4), row(3));
	}

	/**
	 * Fills four positions in order: launch intents of installed PACKAGE_NAMES first, then
	 * resolvable ACTIVITY_URIS, with index advancing only after a write. Example: two installed
	 * packages and one resolvable URI fill three cells and queue column(3)/row(3).
	 */
	private void addPresetShortcuts(Context c, SQLiteDatabase db) {
		try {
			PackageManager packageManager = c.getPackageManager();
			int[][] positions = { { column(1), row(2) }, { column(1), row(3) }, { column(2), row(3) },
					{ column(3), row(3) } };
			int index = 0;
			final String[] PACKAGE_NAMES = LauncherLayoutUtil.PACKAGE_NAMES;
			for (int i = 0; i < PACKAGE_NAMES.length && index < positions.length; i++) {
				if (AppInstallUtils.isAppInstalled(c, PACKAGE_NAMES[i])) {
					Intent intent = AppInstallUtils.getLaunchIntent(c, PACKAGE_NAMES[i]);
					if (intent != null) {
						ResolveInfo rInfo = packageManager.resolveActivity(intent, 0);
						if (rInfo != null) {
							String title = rInfo.loadLabel(packageManager).toString();
							ShortcutWriter.write(db, positions[index][0], positions[index][1], intent, title,
									screen);
							addedComponents.add(intent.getComponent());
							index++;
						}
					}
				}
			}

			final String[] ACTIVITY_URIS = LauncherLayoutUtil.ACTIVITY_URIS;
			for (int i = 0; i < ACTIVITY_URIS.length && index < positions.length; i++) {
				Intent intent = ShortcutWriter.intentOf(ACTIVITY_URIS[i]);
				if (intent != null) {
					ResolveInfo rInfo = packageManager.resolveActivity(intent, 0);
					if (rInfo != null) {
						String title = rInfo.loadLabel(packageManager).toString();
						ShortcutWriter.write(db, positions[index][0], positions[index][1], intent, title,
								screen);
						index++;
						addedComponents.add(intent.getComponent());
					}
				}
			}

			// Remaining positions are queued, in order, for addPackageShortcuts.
			for (; index < positions.length; index++) {
				pendingPoints.add(new Point(positions[index][0], positions[index][1]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
