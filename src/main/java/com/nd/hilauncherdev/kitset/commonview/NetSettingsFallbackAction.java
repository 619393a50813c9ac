/*
 * Action that opens the system settings screen and shows a short toast if starting it throws.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.IntentUtil;

/**
 * 打开系统设置的action
 */
class NetSettingsFallbackAction implements Action {

    private final Context context;

    NetSettingsFallbackAction(Context context){
        this.context = context;
    }

    @Override
    public void perform() {
        try{
            Intent intent = new Intent("android.settings.SETTINGS");
            // FLAG_ACTIVITY_NEW_TASK lets the settings activity start from a context that is not
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentUtil.startActivity(context, intent);
        }catch(Exception e){
            Toast.makeText(context,R.string.frame_viewfacotry_show_netsetting_err,Toast.LENGTH_SHORT).show();
        }
    }
}
