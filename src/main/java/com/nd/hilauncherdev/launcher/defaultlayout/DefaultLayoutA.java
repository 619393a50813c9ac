/*
 * Seeds the launcher's items table with a default layout: fixed builtin shortcuts, two folders and
 * app shortcuts, spread over the inherited screen and the one before it (screen - 1). loadItems
 * runs a fixed sequence of add steps, and each step writes rows straight into the given database.
 * The camera, gallery and preset steps each either place a resolved component or record its cell
 * in pendingPoints. The last step, addPackageShortcuts, fills those recorded cells with installed
 * system apps and skips anything already in addedComponents, so it must run after every step that
 * can leave a cell empty.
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

public class DefaultLayoutA extends DefaultLayoutBase {

    /**
     * Holds components placed by the camera, gallery, preset and package steps. loadItems returns
     * this list, and addPackageShortcuts checks it (by ComponentName equality) so no app is placed
     * twice. Builtin shortcuts and folder children are never added here.
     */
    private List addedComponents = new ArrayList();

    // Cells left free, later filled with installed system apps
    private List pendingPoints = new ArrayList();

    @Override
    public List loadItems(Context context, SQLiteDatabase db, AppWidgetHost host) {

        // Rows are written as a side effect; the returned list holds only the components gathered
        // along the way.
        addDefaultItems(context, db);
        return addedComponents;
    }

    /**
     * Order matters: camera and gallery run before the presets so their missing cells are queued
     * first. addPackageShortcuts is last so it sees every pending cell and every component already
     * placed. Pending cells are paired with found apps by index, so camera's cell fills before
     * gallery's, then preset leftovers.
     */
    private void addDefaultItems(Context context, SQLiteDatabase db) {
        addCameraShortcut(context, db);
        addGalleryShortcut(context, db);
        addModeSpecificItems(context, db);
        addRecommendShortcut(context, db);
        addThemeShopShortcut(context, db);
        addThemeFolder(context, db);
        addAppFolder(context, db);
        addPresetShortcuts(context, db);
        addPackageShortcuts(context, db);
    }

    /**
     * A ClickModeConfig.mode of 2 adds the game shortcut and 1 adds the cleaner shortcut; any
     * other value adds neither. Both use column(2), row(3) on screen - 1, so at most one occupies
     * that cell.
     */
    private void addModeSpecificItems(Context context, SQLiteDatabase db) {
        if (ClickModeConfig.mode == 2) {
            addGameShortcut(context, db);
        } else if (ClickModeConfig.mode == 1) {
            addCleanerShortcut(context, db);
        }
    }

    private void addCleanerShortcut(Context context, SQLiteDatabase db) {
        // The intent is stored as a fixed URI string and is not resolved, so it is not checked
        // against installed components.
        insertShortcut(
                context,
                db,
                column(2),
                row(3),
                context.getText(2131362230).toString(),
                "#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.myphone.mycleaner.MyCleanerActivity;end",
                screen - 1);
    }

    private void addGameShortcut(Context context, SQLiteDatabase db) {
        // Shares its cell with the cleaner shortcut; addModeSpecificItems picks only one of them.
        insertShortcut(
                context,
                db,
                column(2),
                row(3),
                context.getText(2131362724).toString(),
                "#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.bussiness.game.H5GameActivity;end",
                screen - 1);
    }

    private void addRecommendShortcut(Context context, SQLiteDatabase db) {
        // Placed at column(0), row(3) of screen - 1, the only item in this layout in that column.
        insertShortcut(
                context,
                db,
                column(0),
                row(3),
                context.getText(2131362688).toString(),
                "#Intent;launchFlags=0x10000000;component=com.nd.android.launcher91/com.nd.hilauncherdev.recommend.ad.AdRecommendActivity;end",
                screen - 1);
    }

    private void addThemeShopShortcut(Context context, SQLiteDatabase db) {
        // Goes on the current screen rather than screen - 1, in row(2) to the right of the camera
        // and gallery cells (columns 1 and 2).
        insertShortcut(
                context,
                db,
                column(3),
                row(2),
                context.getText(2131362512).toString(),
                "#Intent;component=com.nd.android.launcher91/com.nd.android.pandahome2.manage.shop.ThemeShopMainActivity;end",
                screen);
    }

    /**
     * Writes one 1x1 builtin-shortcut row into the desktop container, with the title and intent
     * URI as given. Exceptions are printed and swallowed, so a failed row simply does not appear
     * and later steps still run.
     */
    private static void insertShortcut(Context context, SQLiteDatabase db,
                                       int cellX, int cellY, String title, String intent, int screen) {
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
        // The local screen shadows the inherited field, so the folder lands on screen - 1 at
        // column(3), row(3).
        int screen = this.screen - 1;
        insertAppFolder(context, db, screen, column(3), row(3));
    }

    /**
     * 应用分类
     */
    private void insertAppFolder(Context context, SQLiteDatabase db,
                                 int screen, final int cellX, final int cellY) {
        // The folder row is inserted first so its returned row id can become the container value
        // of each child. Children come from ItemInfoFactory, built from the strings named in
        // APP_NAME_RES_IDS. Each child gets cell (1,1) and a screen value of
        // APP_NAME_RES_IDS.length + i, so with three ids the children take 3, 4 and 5. An
        // exception part way through leaves the folder and any children already written in place.
        try {
            ContentValues values = new ContentValues();
            values.put("container", ItemInfo.CONTAINER_DESKTOP);
            values.put("screen", screen);
            LauncherLayoutUtil.putCellInfo(values, cellX, cellY, 1, 1);
            values.put("title", context
                    .getText(2131362538).toString());
            values.put("itemType", ItemInfo.ITEM_TYPE_FOLDER);
            long folderId = db.insert(LauncherProvider.ITEMS_TABLE, null, values);

            for (int i = 0; i < LauncherLayoutUtil.APP_NAME_RES_IDS.length; i++) {
                LauncherItemInfo item = ItemInfoFactory.create(context,
                        context.getString(LauncherLayoutUtil.APP_NAME_RES_IDS[i]));
                ContentValues cv = new ContentValues();
                cv.put("container", folderId);
                cv.put("screen", LauncherLayoutUtil.APP_NAME_RES_IDS.length
                        + i);
                LauncherLayoutUtil.putCellInfo(cv, 1, 1, 1, 1);
                cv.put("title", item.title.toString());
                cv.put("intent",
                        item.intent != null ? item.intent.toUri(0) : null);
                cv.put("itemType", item.itemType);
                cv.put("iconType", 0);
                // The icon columns are written only when the factory supplied an icon resource;
                // otherwise they are left out of the row.
                if (item.iconResource != null) {
                    cv.put("iconPackage",
                            item.iconResource.packageName);
                    cv.put("iconResource",
                            item.iconResource.resourceName);
                }
                db.insert(LauncherProvider.ITEMS_TABLE, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same folder-then-children pattern as insertAppFolder. Here each child is an
     * application row with an empty title, and its intent comes from resolving the matching
     * ThemeShortcutNames entry through ComponentResolver. Children take screen values 0, 1, 2 and
     * so on.
     */
    private static void insertThemeFolder(Context context, SQLiteDatabase db,
                                          int screen, final int cellX, final int cellY) {
        try {
            ContentValues values = new ContentValues();
            values.put("container", ItemInfo.CONTAINER_DESKTOP);
            values.put("screen", screen);
            LauncherLayoutUtil.putCellInfo(values, cellX, cellY, 1, 1);
            values.put("title",
                    context.getText(2131362537).toString());
            values.put("itemType", ItemInfo.ITEM_TYPE_FOLDER);
            long folderId = db.insert(LauncherProvider.ITEMS_TABLE, null, values);

            for (int i = 0; i < ThemeShortcutNames.NAMES.length; i++) {
                ContentValues cv = new ContentValues();
                cv.put("container", folderId);
                cv.put("screen", i);
                LauncherLayoutUtil.putCellInfo(cv, 1, 1, 1, 1);
                cv.put("title", "");
                cv.put("itemType", ItemInfo.ITEM_TYPE_APPLICATION);

                ComponentName component = ComponentResolver.getInstance()
                        .resolve(ThemeShortcutNames.NAMES[i]);
                // The resolved component goes straight into createIntent, and the intent is
                // serialised with toUri(0). An exception here ends the loop, so the remaining
                // names get no rows.
                Intent intent = AppInstallUtils.createIntent(component);
                cv.put("intent", intent.toUri(0));
                db.insert(LauncherProvider.ITEMS_TABLE, null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the cells in pendingPoints with system apps' main activities, taking candidates in the
     * order queryMainActivities returns them. An app qualifies when isSystemApp is true, it is not
     * in addedComponents and isExcluded is false. Writing is all or nothing: with two pending
     * cells and only one qualifying app, nothing is written and both cells stay empty.
     */
    private void addPackageShortcuts(Context c, SQLiteDatabase db) {
        try {
            if (pendingPoints.size() > 0) {
                List pending = new ArrayList();
                PackageManager packageManager = c.getPackageManager();
                List apps = AppInstallUtils.queryMainActivities(packageManager);
                int i = 0;
                for (Iterator iter = apps.iterator(); iter.hasNext(); ) {
                    ResolveInfo info = (ResolveInfo) iter.next();
                    // Stops scanning once one candidate per pending cell has been collected, so
                    // pending never grows past pendingPoints.size().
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

                // pending.get(j) is paired with pendingPoints.get(j), so cells fill in the order
                // they were queued. Every filled cell goes on the current screen.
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
     * Returns false for a null ResolveInfo or one without activityInfo; otherwise defers to
     * AppSystemUtil.isSystemApp on the owning application.
     */
    private boolean isSystemApp(Context c, ResolveInfo info) {
        if (info != null && info.activityInfo != null) {
            if (AppSystemUtil.isSystemApp(info.activityInfo.applicationInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the component through ComponentResolver. If it resolves, it is written at
     * column(2), row(2) and recorded; if not, the cell is queued for addPackageShortcuts.
     */
    private void addGalleryShortcut(Context c, SQLiteDatabase db) {
        int x = column(2);
        int y = row(2);
        ComponentName cn = ComponentResolver.getInstance()
                .resolve("com.android.camera|com.android.camera.gallerypicker");
        if (cn != null) {
            ShortcutWriter.write(c, db, cn, screen, x, y);
            addedComponents.add(cn);
        } else {
            pendingPoints.add(new Point(x, y));
        }
    }

    /**
     * Uses the same resolve-or-queue pattern as the gallery step, at column(1), row(2). It runs
     * first, so an unresolved camera cell is the first pending point.
     */
    private void addCameraShortcut(Context c, SQLiteDatabase db) {
        int x = column(1);
        int y = row(2);
        ComponentName cn = ComponentResolver.getInstance().resolve(
                "com.android.camera|com.android.camera.camera");
        if (cn != null) {
            ShortcutWriter.write(c, db, cn, screen, x, y);
            addedComponents.add(cn);
        } else {
            pendingPoints.add(new Point(x, y));
        }
    }

    private void addThemeFolder(Context context, SQLiteDatabase db) {
        // The theme folder goes on the current screen at column(3), row(3), the same cell
        // coordinates the app folder uses on screen - 1.
        int cellX = column(3);
        int cellY = row(3);
        insertThemeFolder(context, db, screen, cellX, cellY);
    }

    /**
     * Fills the two positions left to right, first with launch intents of installed packages from
     * PACKAGE_NAMES, then with ACTIVITY_URIS entries that resolve to an activity. index moves only
     * after a write, so skipped entries leave no gap. Any positions still unfilled are queued as
     * pending points. Example: with one installed package and no resolvable URI, column(1)/row(3)
     * gets the package and column(2)/row(3) is queued.
     */
    private void addPresetShortcuts(Context c, SQLiteDatabase db) {
        try {
            PackageManager packageManager = c.getPackageManager();
            int[][] positions = {
                    {column(1), row(3)}, {column(2), row(3)},
            };
            int index = 0;
            final String[] PACKAGE_NAMES = LauncherLayoutUtil.PACKAGE_NAMES;
            for (int i = 0; i < PACKAGE_NAMES.length && index < positions.length; i++) {
                if (AppInstallUtils.isAppInstalled(c, PACKAGE_NAMES[i])) {
                    Intent intent = AppInstallUtils.getLaunchIntent(c,
                            PACKAGE_NAMES[i]);
                    if (intent != null) {
                        ResolveInfo rInfo = packageManager.resolveActivity(
                                intent, 0);
                        if (rInfo != null) {
                            String title = rInfo.loadLabel(packageManager)
                                    .toString();
                            ShortcutWriter.write(db, positions[index][0],
                                    positions[index][1], intent, title, screen);
                            // Recording the launch intent's component keeps the package fill step
                            // from placing the same activity again.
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
                    ResolveInfo rInfo = packageManager.resolveActivity(intent,
                            0);
                    if (rInfo != null) {
                        String title = rInfo.loadLabel(packageManager)
                                .toString();
                        ShortcutWriter.write(db, positions[index][0],
                                positions[index][1], intent, title, screen);
                        index++;
                        addedComponents.add(intent.getComponent());
                    }
                }
            }

            // Continues from the first unfilled position; when both lists filled every position,
            // nothing is queued.
            for (; index < positions.length; index++) {
                pendingPoints.add(new Point(positions[index][0],
                        positions[index][1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
