package com.nd.hilauncherdev.launcher;

import android.app.Application;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.hilauncherdev.datamodel.AppEnvironment;

public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.setApplication(this);
        // 桌面自有广告渠道
        AdRequestManager.getInstance().init(this, 1);
    }
}
