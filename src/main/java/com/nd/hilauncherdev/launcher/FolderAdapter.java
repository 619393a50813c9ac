/*
 * Supplies an open folder's items to a list. Each row is the launcher's own icon view, so taps go
 * through the launcher's click handling.
 */
package com.nd.hilauncherdev.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.hilauncherdev.launcher.model.LauncherItemInfo;

import java.util.List;

/**
 * 打开的文件夹中的图标，点击由桌面处理
 */
class FolderAdapter extends BaseAdapter {
    private final Launcher launcher;
    private final List<LauncherItemInfo> contents;

    FolderAdapter(Launcher launcher, List<LauncherItemInfo> contents) {
        this.launcher = launcher;
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's id field.
        return contents.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; a new icon view is built and bound for every row.
        LauncherItemInfo item = contents.get(position);
        View view = launcher.createItemView(item);
        launcher.bindItemView(item, view);
        return view;
    }
}
