/*
 * Lists completed download entries from a download service connection. updateItems rebuilds the
 * shared items list from a map of download infos, keeping those whose state equals 3. refreshView
 * pushes that list into the adapter and toggles the content, loading and no-data views. Both lock
 * on this, as does refreshIfEmpty, which starts LocalListLoadTask in the background once the
 * service is bound. onDestroy releases the connection and the receiver and clears the adapter.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.CommonAppView;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.shop.shop3.customview.NetNoDataAndSettingView;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 本地主题列表
 */
public class ThemeShopV6LocalList extends CommonAppView {


    private LocalThemeAdapter adapter;

    private ArrayList items;

    private LinearLayout loadingLayout;

    Context context;

    LayoutInflater inflater;

    private LinearLayout contentLayout;

    private NetNoDataAndSettingView noDataView;

    protected DownloadServiceConnection downloadManager;


    private DownloadStateReceiver receiver;

    HashMap downloadMap;
    Handler handler;

    protected ThemeShopV6LocalList() {
        super(null);

    }


    /**
     * Inflates into this view using the context field, so context must be set before any call.
     */
    @Override
    public void inflateLayout(int resid) {
        LayoutInflater.from(context).inflate(resid, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Errors from release are ignored, so unregistering the receiver and clearing the adapter
        // still run.
        try {
            downloadManager.release();
        } catch (Exception e) {

        }
        unregisterNetworkReceiver();
        adapter.getItems().clear();
        System.gc();
    }

    /**
     * A null map leaves items untouched. Otherwise the list is cleared and refilled under the
     * lock, so refreshView never sees it half built. Every map value must be a BaseDownloadInfo.
     */
    @SuppressWarnings("unchecked")
    void updateItems(Map downloadInfos) {
        if (null != downloadInfos) {
            synchronized (this) {
                if (null == items) {
                    items = new ArrayList();
                }
                items.clear();
                Iterator iterator = downloadInfos.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry current = (Map.Entry) iterator.next();
                    BaseDownloadInfo info = (BaseDownloadInfo) current
                            .getValue();
                    if (info.getState() == 3) {
                        items.add(info);
                    }
                }
            }
        }
    }

    /**
     * Must run on the UI thread, after updateItems has created items, because items.size() is
     * read. An empty list hides the content and shows the no-data image and tip; a non-empty one
     * hides the no-data view. The loading layout is hidden either way.
     */
    final void refreshView() {
        synchronized (this) {
            adapter.clearAll();
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
            contentLayout.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);

            if (items.size() == 0) {
                noDataView.showNoData(R.drawable.theme_shop_v6_theme_nodata, context.getString(R.string.theme_shop_no_data_tip));
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A null path gives null. A path beginning with drawable: names a drawable in this package by
     * the text after its last colon, so drawable:foo looks up foo; an unknown name gives resource
     * id 0 and a null result. Any other path is decoded from the file system, and decodeFile
     * returns null when it cannot decode.
     */
    protected Bitmap loadBitmap(String imagePath) {
        Bitmap result = null;
        if (null != imagePath) {
            if (imagePath.startsWith("drawable:")) {
                Resources resources = this.context.getResources();
                int resId = resources.getIdentifier(imagePath.substring(imagePath
                        .lastIndexOf(":") + 1), "drawable", this.context
                        .getPackageName());
                if (0 != resId) {
                    result = BitmapFactory.decodeResource(resources, resId);
                }
            } else {
                result = BitmapFactory.decodeFile(imagePath);
            }
        }
        return result;
    }

    /**
     * Exceptions, such as unregistering a receiver that is not registered, are printed and
     * ignored.
     */
    private void unregisterNetworkReceiver() {
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a background load only while downloadManager reports that it is bound; otherwise it
     * does nothing.
     */
    final synchronized void refreshIfEmpty() {
        if (downloadManager.isBound()) {
            ThreadUtils.runInBackground(new LocalListLoadTask(this));
        }
    }

}
