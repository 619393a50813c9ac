/*
 * Builds its rows once in the constructor from a package-manager query and keeps them in a list
 * that download updates edit in place. Each click is answered with a copy of the original request
 * aimed at that row's activity. Rows marked needDownload get no intent; downloadApp hands them to
 * the download service instead, and its progress comes back through updateDownloadState, which
 * redraws the list.
 */
package com.nd.hilauncherdev.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

import java.util.ArrayList;
import java.util.List;

/**
 * The app chooser's list: the activities that answer the resolving intent, each launched with
 * the original request aimed at it. A row shows the download of its package while the download
 * service fetches it.
 */
public class ResolveListAdapter extends BaseAdapter {
    private final Context context;
    private final Intent originalIntent;
    private final List<AppItem> items = new ArrayList<AppItem>();

    /**
     * intent is used only for the query; originalIntent is kept and copied for each launch, so its
     * extras and data reach the chosen app.
     */
    public ResolveListAdapter(Context context, Intent intent, Intent originalIntent) {
        this.context = context;
        this.originalIntent = originalIntent;
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities in the DEFAULT category, the ones an implicit
        // startActivity can reach.
        for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            AppItem item = new AppItem();
            item.packageName = info.activityInfo.packageName;
            item.className = info.activityInfo.name;
            item.title = info.loadLabel(pm);
            item.icon = info.loadIcon(pm);
            items.add(item);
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

    public AppItem getAppItem(int position) {
        // An index past the end returns null instead of throwing, and getItemIntent relies on that
        // to return null.
        return position < items.size() ? items.get(position) : null;
    }

    /** The request aimed at the row's activity; null for a row that must be downloaded first. */
    public Intent getItemIntent(int position) {
        AppItem item = getAppItem(position);
        if (item == null || item.needDownload) {
            return null;
        }
        // Copying keeps the request's action, data, extras and flags; only the component is
        // replaced, so the row's activity receives the original request unchanged.
        Intent target = new Intent(originalIntent);
        target.setComponent(new ComponentName(item.packageName, item.className));
        return target;
    }

    public boolean containsPackage(String packageName) {
        for (AppItem item : items) {
            if (item.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Fetches the app through the download service, saved under its package name. */
    public void downloadApp(AppItem app, String iconPath) {
        // Queued as an APK task in PathConfig.DOWNLOAD_PATH with the title as its display name;
        // each call opens a new service connection.
        new DownloadServiceConnection(context).addDownloadTask(new BaseDownloadInfo(app.packageName,
                DownloadFileType.FILE_APK.getId(), app.downloadUrl, app.title.toString(),
                PathConfig.DOWNLOAD_PATH, app.packageName, iconPath));
    }

    /**
     * The loop does not stop at the first match: an app with several matching activities has
     * several rows, and every one of them gets the new state and progress.
     */
    public void updateDownloadState(String packageName, int state, int progress) {
        for (AppItem item : items) {
            if (item.packageName.equals(packageName)) {
                item.downloadState = state;
                item.progress = progress;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its previous content, so every field below is set on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.maindock_resolve_list_item, parent, false);
        AppItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.resolve_item_icon)).setImageDrawable(item.icon);
        ((TextView) view.findViewById(R.id.resolve_item_title)).setText(item.title);
        TextView stateView = (TextView) view.findViewById(R.id.resolve_item_state);
        // Order matters here. An active download shows its progress, a failure shows the failure
        // text, and only otherwise does a needDownload row show the download label. Any other row
        // gets empty text, so a recycled view drops its old state.
        if (item.downloadState == BaseDownloadInfo.STATE_DOWNLOADING) {
            stateView.setText(context.getString(R.string.resolve_downloading, item.progress));
        } else if (item.downloadState == BaseDownloadInfo.STATE_FAILED) {
            stateView.setText(R.string.resolve_download_failed);
        } else {
            stateView.setText(item.needDownload ? context.getString(R.string.resolve_download) : "");
        }
        return view;
    }
}
