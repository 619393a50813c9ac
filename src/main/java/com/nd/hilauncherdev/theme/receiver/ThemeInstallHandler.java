/*
 * Shows the text stored under "message" in each message's data as a short toast, on the main
 * thread whichever thread sends the message.
 */
package com.nd.hilauncherdev.theme.receiver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

/**
 * 在主线程上提示主题安装的结果（消息数据中的 "message"）
 */
class ThemeInstallHandler extends Handler {
    final PandaSpaceThemeReceiver receiver;

    ThemeInstallHandler(PandaSpaceThemeReceiver receiver) {
        // Bound to the main looper, so messages sent from worker threads still reach handleMessage
        // on the UI thread, where toasts must be shown.
        super(Looper.getMainLooper());
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(AppEnvironment.getContext(), msg.getData().getString("message"), Toast.LENGTH_SHORT).show();
    }
}
