/*
 * Sets up the process: AppEnvironment gets the Application first, so later code that reads its
 * context finds one. Then ad requests are initialized with channel 1 and the weather update
 * service is started.
 */
package com.nd.hilauncherdev.launcher;

import android.app.Application;
import android.content.Intent;

import com.nd.android.launcherbussinesssdk.ads.AdRequestManager;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.weather.provider.service.WeatherUpdateService;

public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.setApplication(this);
        // 桌面自有广告渠道
        AdRequestManager.getInstance().init(this, 1);
        // 天气定时更新：服务每次启动都重新设定下一次的闹钟
        startService(new Intent(this, WeatherUpdateService.class));
    }
}
