/*
 * Defines the hooks a launcher extension supplies to the launcher: abstract methods for readiness,
 * saving state, loading items into the model, laying out the workspace and binding items, plus
 * overridable defaults. The defaults either return a fixed answer (false, true or null), read a
 * global flag or helper, or draw a workspace layer by delegating to WorkspaceLayer.drawScreen. A
 * subclass therefore only overrides the hooks whose behaviour it changes.
 */
package com.nd.hilauncherdev.launcher.model.extension;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.nd.hilauncherdev.launcher.BaseLauncher;
import com.nd.hilauncherdev.launcher.config.LauncherConfig;
import com.nd.hilauncherdev.launcher.config.LauncherUtils;
import com.nd.hilauncherdev.launcher.info.ItemInfo;
import com.nd.hilauncherdev.launcher.info.LaunchInfo;
import com.nd.hilauncherdev.launcher.model.BaseLauncherModel;
import com.nd.hilauncherdev.launcher.screens.CellLayout;
import com.nd.hilauncherdev.launcher.screens.ScreenViewGroup;
import com.nd.hilauncherdev.launcher.screens.WorkspaceLayer;
import com.nd.hilauncherdev.launcher.screens.dockbar.BaseMagicDockbar;
import com.nd.hilauncherdev.launcher.view.icon.ui.IconDragView;
import com.nd.hilauncherdev.launcher.view.icon.ui.folder.FolderIconTextView;

import java.util.List;

public abstract class LauncherExtension {

    public abstract boolean isReady();

    public abstract void onSaveState(Context context);

    public abstract boolean loadItems(Context context, LoadRequest request, BaseLauncherModel model);

    public abstract void onLoadFinished(Context context);

    public abstract void onItemsLoaded(List items, BaseLauncher launcher);

    public abstract void onLayoutWorkspace(List items, int workspaceWidth, int workspaceHeight, BaseLauncher launcher, ScreenViewGroup workspace, BaseMagicDockbar myPhone);

    public abstract CellLayout.LayoutParams createLayoutParams(ViewGroup.MarginLayoutParams params);

    public abstract void bindItem(CellItem item, ItemSource source, Context context);

    public void onLauncherCreate(Context context) {}

    public void onLauncherDestroy(Context context) {}

    /**
     * The default answer comes from the global LauncherConfig.supported flag, so every subclass
     * that does not override this shares one switch.
     */
    public boolean isSupported() { return LauncherConfig.supported; }

    /**
     * An item counts as special only when its itemType is exactly 2015; info is dereferenced
     * directly, so it must not be null.
     */
    public boolean isSpecialItem(ItemInfo info) { return info.itemType == 2015; }

    /**
     * Returns false, so by default no item is filtered out during loading.
     */
    public boolean filterItem(ItemInfo info) { return false; }

    public boolean filterShortcut(LaunchInfo info) { return false; }

    /**
     * These four view checks, canDragView through isDragEnabled, all return false by default; a
     * subclass must override them to report that a view can be dragged, dropped on, locked or
     * drag-enabled.
     */
    public boolean canDragView(View view) { return false; }

    public boolean canDropOnView(View view) { return false; }

    public boolean isIconLocked(View view) { return false; }

    public boolean isDragEnabled(View view) { return false; }

    public boolean isWorkspaceLocked() { return false; }

    public void onFolderIconBound(FolderIconTextView view, LaunchInfo info, int[] coord) {}

    /**
     * Returns null unless overridden, so callers must handle a missing computed layout; the
     * arguments are ignored here.
     */
    public int[] computeLayout(int colCount, int rowCount, int firstScreenColCount, int firstScreenRowCount, Object extra) { return null; }

    public int[] getDefaultLayout() { return null; }

    public int[] getFallbackLayout() { return null; }

    public boolean isAutoLayoutEnabled() { return true; }

    /**
     * Returns the key strings "screenCount" and "default_screen"; an override changes which stored
     * entries are read under these names.
     */
    public String getScreenCountKey() { return "screenCount"; }

    public String getDefaultScreenKey() { return "default_screen"; }

    public Rect getPaddingRect(Context context) { return null; }

    public Rect getWorkspaceRect(Context context) { return null; }

    /**
     * Delegates to LauncherUtils.getScreenSize, so extensions see the same screen size as the rest
     * of the launcher unless they override this.
     */
    public int[] getScreenSize(Context context) { return LauncherUtils.getScreenSize(context); }

    public void onLauncherResume(Context context) {}

    public void onScreenChanged(int screenIndex) {}

    public void onViewAttached(View view, IconDragView dragView, boolean isDragging) {}

    public void onPrepareSave(Context context, ContentValues values) {}

    public void onBuildOperations(Context context, ContentProviderOperation.Builder builder) {}

    /**
     * Draws the screen for the given layer id and ignores hasOverlap; an override can use that
     * flag to change drawing.
     */
    public void drawLayer(WorkspaceLayer layer, Canvas canvas, int screenIndex, long layerId, boolean hasOverlap) {
        layer.drawScreen(canvas, screenIndex, layerId);
    }

    /**
     * The overlay default is identical to drawLayer, so without an override the same screen
     * content is drawn by both hooks.
     */
    public void drawLayerOverlay(WorkspaceLayer layer, Canvas canvas, int screenIndex, long layerId, boolean hasOverlap) {
        layer.drawScreen(canvas, screenIndex, layerId);
    }

    public boolean isPageSnapEnabled() { return true; }
}
