/*
 * Backs the list of backed-up APKs and holds the delete selection. Each row shows the icon, the
 * name and a detail line, and its checkbox is shown only while editMode is set. The selection
 * changes only through clearSelection, selectAll or onItemClick. Each of these tells the activity
 * whether every row is now selected, then redraws the rows.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.myphone.backup.model.BackupAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已备份应用的列表；编辑模式下点击一行选中或取消
 */
class BackupAppListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Set and cleared by the edit, return and back-key listeners; while it is false, row clicks
     * are ignored.
     */
    boolean editMode;
    /**
     * Holds items rather than positions, so the handler can drop deleted ones with removeAll.
     * BackupAppInfo does not override equals, so matching is by identity.
     */
    final List<BackupAppInfo> selected = new ArrayList<BackupAppInfo>();

    private final List<BackupAppInfo> apps;
    private final BackupAppMainActivity activity;

    BackupAppListAdapter(List apps, BackupAppMainActivity activity) {
        this.apps = apps;
        this.activity = activity;
    }

    void clearSelection() {
        selected.clear();
        activity.setSelectAllState(false);
        notifyDataSetChanged();
    }

    void selectAll() {
        selected.clear();
        selected.addAll(apps);
        // Select-all is reported only when there is at least one row, so an empty list never shows
        // as fully selected.
        activity.setSelectAllState(!apps.isEmpty());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.myphone_mybackup_item, parent, false);
        BackupAppInfo info = apps.get(position);
        ((ImageView) row.findViewById(R.id.item_icon)).setImageDrawable(info.icon);
        ((TextView) row.findViewById(R.id.item_text1)).setText(info.name);
        ((TextView) row.findViewById(R.id.item_text2))
                .setText(activity.getString(R.string.myhone_backup_app_detail, info.versionName, info.size, info.date));
        CheckBox check = (CheckBox) row.findViewById(R.id.ck_item);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(selected.contains(info));
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!editMode) {
            return;
        }
        BackupAppInfo info = apps.get(position);
        // Toggle: remove returns false when the item was not selected, and then it is added.
        if (!selected.remove(info)) {
            selected.add(info);
        }
        // For example, with 3 rows, checking the third after the other two gives 3 == 3 and turns
        // the select-all state on.
        activity.setSelectAllState(selected.size() == apps.size());
        notifyDataSetChanged();
    }
}
