/*
 * Lists the installed apps that can be backed up, each with a checkbox, and records the checked
 * rows as positions in selectedPositions. Each time the data set changes it also rewrites the
 * optional title view as the backup title followed by the selected count. Callers must therefore
 * call notifyDataSetChanged after changing the selection, or the count falls behind.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.myphone.backup.model.BackupDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 可备份的应用，选中的行记在selectedPositions；备份按钮的标题随选中数更新
 */
class BackupDataAdapter extends BaseAdapter {
    /**
     * Holds positions, not items, so they stay valid only while the list keeps its order;
     * StartBackupAction copies and sorts them to read the rows in list order.
     */
    final List<Integer> selectedPositions = new ArrayList<Integer>();

    private final BackupDataActivity activity;
    private final List<BackupDataItem> items;
    private TextView titleView;

    BackupDataAdapter(BackupDataActivity activity, List<BackupDataItem> items) {
        this.activity = activity;
        this.items = items;
    }

    void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (titleView != null) {
            // For example, with two rows checked the text is the backup title string followed by
            // (2).
            titleView.setText(activity.getString(R.string.myhone_backup_title) + "(" + selectedPositions.size() + ")");
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. The checkbox is set again on every bind from
        // selectedPositions, where contains autoboxes position and so matches by Integer value.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.myphone_mybackup_backupdata_item, parent, false);
        ((TextView) row.findViewById(R.id.item_text1)).setText(items.get(position).description);
        ((CheckBox) row.findViewById(R.id.ck_item)).setChecked(selectedPositions.contains(position));
        return row;
    }
}
