/*
 * Runnable that records a theme download in DownloadDatabase as a task in state 1. It then binds
 * the download service, submits the download info and unbinds, and finally downloads the preview
 * picture to the save path.
 */
package com.nd.hilauncherdev.shop.shop3.download;

import android.content.Context;

import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.shop3.db.DownloadDatabase;
import com.nd.hilauncherdev.shop.shop3.db.DownloadRecord;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;

/**
 * 下载主题，绑定服务，提交到服务列表，解绑。
 */
class DownloadTask implements Runnable {

    private final BaseDownloadInfo info;
    private final String picUrl;
    private final String cid;
    private final Context context;
    private final String savePath;


    DownloadTask(BaseDownloadInfo info, String picUrl, String cid, Context context, String savePath) {
        this.info = info;
        this.picUrl = picUrl;
        this.cid = cid;
        this.context = context;
        this.savePath = savePath;
    }

    @Override
    public void run() {
        DownloadRecord record = new DownloadRecord();
        record.themeName = info.getTitle();
        record.themeId = info.getId();
        record.startId = 1;
        record.isUpdate = 0;
        record.state = 1;
        record.themeVersion = 1;
        record.downUrl = info.getDownloadUrl();
        record.picUrl = picUrl;
        record.price = "0";
        record.marketUrl = "";
        // Appending an empty string turns a null type into the text "null".
        record.cid = cid + "";

        // A failed save is only printed; the download is still submitted.
        try {
            DownloadDatabase.getInstance(context).saveTask(record);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding must come first because submitToService skips the task while no connection is
        // held; unbinding right after releases the shared connection again.
        DownloadHelper.bindDownloadService(context);
        DownloadHelper.submitToService(info);
        DownloadHelper.unbindDownloadService(context);

        AppContextHolder.downloadPicture(picUrl, savePath);
    }
}
