/*
 * Lets the user choose which data items to back up, starting from the "backupList" extra of the
 * launching intent. onCreate installs a MyphoneContainer and initView, which resets the shared
 * paused flag, shows a loading view and starts LoadBackupDataTask in the background.
 * initBottomButtons calls setTitleView, so selectionAdapter must be assigned before it runs. Item
 * clicks toggle positions in the adapter's selectedPositions, then refresh the select-all state
 * and the count shown on the backup button. A tap on the stop layout starts StopBackupTask once
 * per reset of BackupState.stopRequested, and onPause sets BackupState.paused.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.basecontent.HiActivity;
import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.framework.view.commonview.MyphoneContainer;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.backup.model.BackupDataItem;
import com.nd.hilauncherdev.myphone.backup.model.BackupState;

import java.util.ArrayList;
import java.util.List;

public class BackupDataActivity extends HiActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * 选中计数
	 */
	int selectedCount = 0;

	ListView listView = null;

	TextView titleView = null;

	View loadingView;

	View contentView;

	MyphoneContainer container;

	BackupDataAdapter selectionAdapter;

	/**
	 * Items shown in the list; onItemClick compares its size with the selection to decide
	 * select-all.
	 */
	List dataList;

	/**
	 * Taken from the intent extra and never null after initListView.
	 */
	ArrayList backupList;

	// 是否全选
	boolean selectAll;

	Handler handler = new BackupDataHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.init(this);

		container = new MyphoneContainer(this);
		setContentView(container);

		// finish only schedules closing, so initView below still runs.
		if (!NetworkUtils.isSdCardMounted())
			finish();
		initView();
	}

	private void initView() {
		// Resets the shared pause flag that onPause sets.
		BackupState.paused = false;

		contentView = getLayoutInflater().inflate(R.layout.myphone_mybackup_backupdata_main, null);

		container.initView(getString(R.string.myhone_backup_title) + getString(R.string.myhone_backup_app), contentView, 0);

		container.setGoBackListener(new BackupDataGoBackListener(this));

		initListView();

	}

	private void initListView() {
		listView = (ListView) contentView.findViewById(R.id.selectList);
		listView.setOnItemClickListener(this);
		dataList = new ArrayList();

		// A missing extra gives an empty list, so later size checks need no null test.
		backupList = (ArrayList) this.getIntent().getSerializableExtra("backupList");
		if (backupList == null) {
			backupList = new ArrayList(0);
		}
		loadingView = DialogUtil.createLoadingView(this, (RelativeLayout) contentView.findViewById(R.id.mainLayout), 1);
		loadingView.setVisibility(View.VISIBLE);

		loadData();
	}

	private void loadData() {
		ThreadUtils.runInBackground(new LoadBackupDataTask(this));

	}

	final void initBottomButtons() {
		LinearLayout stopLayout = (LinearLayout) contentView.findViewById(R.id.stopLayout);

		// The tag "app" is the task type that onClick passes to StopBackupTask.
		stopLayout.setTag("app");
		stopLayout.setOnClickListener(this);

		View completeLayout = contentView.findViewById(R.id.completeLayout);
		completeLayout.setOnClickListener(new CompleteClickListener(this));

		String[] titles = { getString(R.string.common_button_return), getString(R.string.myhone_backup_title) };
		int[] icons = { R.drawable.appinfo_appinfo_cancel_btn_icon, R.drawable.myphone_mybackup_backup };

		BackupDataReturnListener onClickListener = new BackupDataReturnListener(this);
		StartBackupAction onClickListener2 = new StartBackupAction(this);
		BackupButtonListener onClickListener3 = new BackupButtonListener(this, onClickListener2);
		BackupDataKeyListener keyListener = new BackupDataKeyListener(this);

		container.initEditBottomButtons(titles, icons, new View.OnClickListener[] { onClickListener, onClickListener3 }, keyListener);

		// The text inside bottom button 1 (backup) is the view that onItemClick rewrites with the
		// selection count.
		titleView = (TextView) container.getBottomButton(1).findViewById(299);

		selectionAdapter.setTitleView(titleView);

		container.setEditMode(true);

		// The count appears only for a non-empty list; for example, 3 entries give the backup
		// title followed by "(3)".
		if (backupList != null && backupList.size() > 0)
			titleView.setText(getString(R.string.myhone_backup_title) + "(" + backupList.size() + ")");

	}

	public void onClick(View v) {

		if (!NetworkUtils.isSdCardMounted())
			this.finish();

		// The cast assumes a LinearLayout, and only stopLayout registers this listener.
		int id = ((LinearLayout) v).getId();
		// The shared flag makes repeated taps start only one StopBackupTask until
		// BackupAppMainActivity.initData clears it.
		if (id == R.id.stopLayout && !BackupState.stopRequested) {
			BackupState.stopRequested = true;
			String taskType = (String) v.getTag();
			ThreadUtils.runInBackground(new StopBackupTask(this, taskType));
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		BackupState.paused = true;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		if (!NetworkUtils.isSdCardMounted()) {
			this.finish();
		}

		if (selectionAdapter.selectedPositions.contains(position)) {
			// Boxing to Integer makes remove delete the matching value; remove(int) would delete
			// by index instead.
			selectionAdapter.selectedPositions.remove(new Integer(position));
		} else {
			selectionAdapter.selectedPositions.add(position);
		}

		// Select-all turns on only when every row is selected, for example 5 of 5.
		setSelectAllState(selectionAdapter.selectedPositions.size() == dataList.size());

		selectionAdapter.notifyDataSetChanged();

		titleView.setText(getString(R.string.myhone_backup_title) + "(" + selectionAdapter.selectedPositions.size() + ")");
	}

	public void setSelectAllState(boolean selectAll) {
		this.selectAll = selectAll;
		container.setSelected(selectAll);
	}

	/**
	 * 根据包名和描述寻找，找到返回列表的位置，找不到返回-1
	 */
	final int findItemIndex(List<?> dataList2, String packageName, String description) {
		// A null list or package name returns -1; description is dereferenced on a package match,
		// so it must not be null.
		if (null != dataList2 && null != packageName) {
			for (int i = 0; i < dataList2.size(); i++) {
				BackupDataItem Mpi = (BackupDataItem) dataList2.get(i);
				if (packageName.equals(Mpi.packageName) && description.equals(Mpi.description)) {
					return i;
				}
			}
		}
		return -1;
	}
}
