/*
 * Lists the app backups found in the backup directory and lets the user select and delete them.
 * onCreate installs a MyphoneContainer, then initData resets the shared stop flag and initViews
 * builds the list, the tip, empty and loading views, and two sets of bottom buttons. If an "app"
 * task is already running, a confirm dialog is shown and the list is not loaded. Otherwise
 * loadApps runs LoadBackupAppsTask in the background, which relies on buildBackupInfo to turn each
 * archive file into a BackupAppInfo. Edit mode and select-all state are kept in the adapter or the
 * field, and each change is mirrored into the container.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.basecontent.HiActivity;
import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.framework.view.commonview.MyphoneContainer;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.ResourcesUtil;
import com.nd.hilauncherdev.kitset.util.StorageUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.backup.model.BackupAppInfo;
import com.nd.hilauncherdev.myphone.backup.model.BackupState;
import com.nd.hilauncherdev.myphone.util.task.BackupTaskTracker;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 备份应用
 */
public class BackupAppMainActivity extends HiActivity {

    /**
     * Created by deleteSelected and dismissed in onLoadFinished; it stays null until the first
     * delete.
     */
    ProgressDialog progressDialog;

    /* 选中处理的APP对象集合 */
    List appList;

    /**
     * Loading indicator inside the list layout; loadApps shows it and onLoadFinished hides it.
     */
    View progressView;
    /****************** Popup 菜单 ************************/
    PopupWindow popupWindow;

    /**
     * 备份应用列表
     */
    ListView appListView = null;

    /* 适配器 */
    BackupAppListAdapter adapter;

    /* 备份任务监听器 */
    BackupTaskTracker tracker = BackupTaskTracker.getInstance();

    private RelativeLayout rootLayout;

    // 是否全选
    boolean selectAll;

    boolean unusedFlag;

    /**
     * Frame that holds the title bar, bottom buttons, edit mode and select-all checkbox; every
     * visible state change goes through it.
     */
    MyphoneContainer container;

    private View emptyView;
    private View tipView;

    /**
     * Message handler bound to this activity; onActivityResult sends it MSG_WAIT_TASKS while a
     * task is running.
     */
    Handler handler = new BackupAppHandler(this);

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.init(this);

        container = new MyphoneContainer(this);
        setContentView(container);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        appList = new ArrayList();
        // Clears the static stop flag that BackupDataActivity.onClick sets when the user stops a
        // backup, so a stop left over from an earlier session does not carry into this one.
        BackupState.stopRequested = false;

        initViews();
    }

    private void initViews() {
        rootLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.myphone_mybackup_main, null);

        appListView = (ListView) rootLayout.findViewById(R.id.appBackupList);
        // The adapter shares appList with this activity and is registered as the item click
        // listener.
        adapter = new BackupAppListAdapter(appList, this);
        appListView.setOnItemClickListener(adapter);

        tipView = StorageUtil.createUnavailableView(this, rootLayout);
        // The tip, empty and loading views all start hidden; loadApps, onLoadFinished and
        // updateSelectionState decide which one is shown.
        tipView.setVisibility(View.GONE);

        RelativeLayout rootBackupListLayout = (RelativeLayout) rootLayout.findViewById(R.id.backup_list_layout);
        emptyView = DialogUtil.createNoDataView(this, rootBackupListLayout, R.string.myhone_backup_no_app_data_text_title,
                R.string.myhone_backup_no_app_data_text);
        emptyView.setVisibility(View.GONE);
        progressView = DialogUtil.createLoadingView(this, rootBackupListLayout, 1);
        progressView.setVisibility(View.GONE);

        container.initView(getString(R.string.myhone_backup_app), rootLayout, 0);
        container.setBottomStyle(0);
        container.setSelectAllListener(new BackupAppSelectAllListener(this));
        container.setGoBackListener(new BackupAppGoBackListener(this));

        initBottomButtons();

        // While an app task runs, loading is left to the dialog's two listeners instead of calling
        // loadApps here.
        if (tracker.isTaskRunning("app")) {
            StillBackupConfirmListener positive = new StillBackupConfirmListener(this);

            StillBackupCancelListener negative = new StillBackupCancelListener(this);

            String message = getString(R.string.myhone_backup_still_download) + "\n"
                + getString(R.string.myhone_backup_still_backup);

            Dialog dialog = DialogUtil.createConfirmDialog(this, getString(R.string.common_tip), message, positive, negative);
            // The dialog is not cancelable, so the user has to pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.show();

        } else {
            loadApps();
        }
    }

    /**
     * 显示提示视图，隐藏列表
     */
    public void onLoadFinished() {
        // The null check covers calls made before any delete has created the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressView.setVisibility(View.GONE);

        // Shows the storage-unavailable tip in place of both the list and the empty view.
        tipView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        appListView.setVisibility(View.GONE);
        // Edit mode is forced off and copied to the container so the normal bottom buttons come
        // back.
        adapter.editMode = false;
        container.setEditMode(adapter.editMode);
    }

    final void loadApps() {

        // With no SD card mounted, the tip is shown and no background load starts.
        if (!NetworkUtils.isSdCardMounted()) {
            onLoadFinished();
        } else {
            progressView.setVisibility(View.VISIBLE);
            // The load runs off the UI thread in LoadBackupAppsTask, with the loading view showing
            // while it starts.
            ThreadUtils.runInBackground(new LoadBackupAppsTask(this));
        }
    }

    private void initBottomButtons() {

        // Normal-mode buttons: index 0 is edit, which updateSelectionState enables and disables,
        // and index 1 is more.
        String[] titles = { getString(R.string.myhone_backup_edit), getString(R.string.myhone_mybackup_more) };
        int[] icons = { R.drawable.myphone_mybackup_edit, R.drawable.myphone_mybackup_backup };

        EditButtonListener onClickListener = new EditButtonListener(this);
        MoreButtonListener onClickLister2 = new MoreButtonListener(this);

        container.initBottomButtons(titles, icons, new View.OnClickListener[] { onClickListener, onClickLister2 });

        // ---底部按钮事件处理---//

        String[] titles2 = { getString(R.string.common_button_return), getString(R.string.common_button_delete) };
        int[] icons2 = { R.drawable.appinfo_appinfo_cancel_btn_icon, R.drawable.myphone_common_delete };

        ReturnButtonListener onClickListener2 = new ReturnButtonListener(this);
        DeleteButtonListener onClickListener3 = new DeleteButtonListener(this);
        EditKeyListener keyListener = new EditKeyListener(this);

        container.initEditBottomButtons(titles2, icons2, new View.OnClickListener[] { onClickListener2, onClickListener3 }, keyListener);
    }

    /**
     * 删除选中的
     */
    final void deleteSelected() {
        // Same SD card guard as loadApps; without storage the tip is shown and nothing is deleted.
        if (!NetworkUtils.isSdCardMounted()) {
            onLoadFinished();
        } else {
            // The dialog is kept in the field so onLoadFinished can dismiss it.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.myphone_hint_deleteing));
            ThreadUtils.runInBackground(new DeleteBackupAppsTask(this));
        }
    }

    /**
     * 确认删除
     */
    final void confirmDelete() {
        ConfirmDeleteListener positiveListener = new ConfirmDeleteListener(this);

        CancelDeleteListener negativeListener = new CancelDeleteListener(this);

        // Builds and shows the confirmation only; the deletion itself is left to
        // ConfirmDeleteListener.
        Dialog deleteBackupInfoDialog = DialogUtil.createConfirmDialog(this, getString(R.string.common_button_delete),
                getString(R.string.myhone_backup_confirm_delete), positiveListener, negativeListener);

        deleteBackupInfoDialog.show();
    }

    public void updateSelectionState(boolean hasBackupArplication) {

        // A true flag puts the screen in its empty state: edit mode off, edit button disabled,
        // select-all cleared and the empty view shown.
        if (hasBackupArplication) {

            adapter.editMode = false;
            container.setEditMode(adapter.editMode);

            container.setBottomButtonEnabled(0, false);

            selectAll = false;
            container.setSelected(false);

            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Hides the empty view only if it exists and is on screen, then enables the edit
            // button again.
            if (null != emptyView && emptyView.isShown()) {
                emptyView.setVisibility(View.GONE);
            }
            container.setBottomButtonEnabled(0, true);
        }
    }

    /**
     * 根据备份文件名获取包的详细信息
     * <p>
     * 将由压缩包中获取的包信息放入BackupAppInfo中
     */
    final BackupAppInfo buildBackupInfo(String savedEntry, DecimalFormat df, SimpleDateFormat sdf, PackageManager pm) {
        BackupAppInfo backupAppInfo = new BackupAppInfo();
        // Plain string joining, so backupDir must end with a separator; for example "/b/" +
        // "a.apk" gives "/b/a.apk".
        String fullPath = BackupState.backupDir + savedEntry;
        Resources res;
        try {
            res = ResourcesUtil.getApkResources(fullPath, this);
            PackageInfo info = pm.getPackageArchiveInfo(fullPath, PackageManager.GET_ACTIVITIES);

            // An archive that cannot be parsed returns null, as does any exception below, so
            // callers must skip null results.
            if (info == null) {
                return null;
            }
            ApplicationInfo appInfo = info.applicationInfo;
            // The icon is set only for a positive resource id, otherwise it keeps its default.
            if (appInfo.icon > 0) {
                backupAppInfo.icon = res.getDrawable(appInfo.icon);
            }
            // The label comes first from the APK's own resources, then from loadLabel, and finally
            // falls back to the package name.
            if (appInfo.labelRes > 0) {
                backupAppInfo.name = res.getText(appInfo.labelRes).toString();
            } else {
                CharSequence label = appInfo.loadLabel(pm);
                if (label == null) {
                    backupAppInfo.name = appInfo.packageName;
                } else {
                    backupAppInfo.name = label.toString();
                }
            }
            backupAppInfo.versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        File file = new File(fullPath);
        // Size in megabytes, for example 3145728 bytes / 1024 / 1024 = 3.0, formatted by df.
        backupAppInfo.size = df.format(file.length() / 1024.0f / 1024.0f);
        backupAppInfo.lastModified = file.lastModified();
        // The date text is derived from the file's modification time using the caller's sdf.
        backupAppInfo.date = sdf.format(new Date(backupAppInfo.lastModified));
        backupAppInfo.path = fullPath;
        return backupAppInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // While an app or system-data task is running, the list is not reloaded. The user gets a
        // tip, and the handler is sent MSG_WAIT_TASKS.
        if (tracker.isTaskRunning("app") || tracker.isTaskRunning("sysdata")) {
            StillDownloadListener positiveListener = new StillDownloadListener(this);

            // The tip dialog is shown under the same running-task condition as the enclosing
            // branch.
            if (tracker.isTaskRunning("app") || tracker.isTaskRunning("sysdata")) {
                String message = getString(R.string.myhone_backup_still_download);

                Dialog dialog =
                        DialogUtil.createTipDialog(this, getString(R.string.common_tip), message, positiveListener, true);
                dialog.setCancelable(false);
                dialog.show();
            }
            // The message is sent every time this branch runs.
            handler.sendEmptyMessage(BackupAppHandler.MSG_WAIT_TASKS);

        } else {
            // Clears the list and empty view and leaves edit mode before reloading.
            emptyView.setVisibility(View.GONE);
            appListView.setVisibility(View.GONE);
            adapter.editMode = false;
            loadApps();
        }

    }

    /**
     * Keeps the field and the container's checkbox in step.
     */
    public void setSelectAllState(boolean selectAll) {
        this.selectAll = selectAll;
        container.setSelected(selectAll);
    }
}
