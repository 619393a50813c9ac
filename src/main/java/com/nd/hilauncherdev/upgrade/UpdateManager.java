/*
 * Runs an update check that the user can see. checkForUpdate shows a loading dialog and submits
 * CheckUpdateTask, whose fetch either opens UpdateVersionActivity or posts a toast. All UI work is
 * posted to the caller's handler. The static progressDialog is shared with the posted tasks, which
 * create and dismiss it.
 */
package com.nd.hilauncherdev.upgrade;

import android.content.Context;
import android.os.Handler;

import com.nd.hilauncherdev.kitset.commonview.LoadingDialog;
import com.nd.hilauncherdev.webconnect.TaskResult;
import com.nd.hilauncherdev.webconnect.TaskStatus;
import com.nd.hilauncherdev.webconnect.WebTaskManager;

/**
 * 检查更新的用户界面(相关操作)
 */
public class UpdateManager {
    static LoadingDialog progressDialog;

    /**
     * 检查新版本
     *
     * @param messageHandler 用于实现多线程的共享对象
     * @param showMessage    如果为false，则不显示网络不可用或检查失败的提示信息
     */

    public static void checkForUpdate(final Context c, final Handler messageHandler, final boolean showMessage) {

        // A showing dialog means a check is already in progress, so repeated calls are ignored
        // until a result task dismisses it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            messageHandler.post(new ShowProgressTask(c));
            TaskResult rStatus = WebTaskManager.getInstance().submit(new CheckUpdateTask(c, showMessage, messageHandler));
            if (showMessage && rStatus.status != TaskStatus.SUCCEED) {
                showMessage(c, messageHandler, c.getString(2131362695));
            }
        }

    }

    /**
     * 获得版本信息
     *
     * @param showMessage    如果为false，则版本信息获取失败时，不提醒用户
     */
    static void fetchUpdateInfo(final Context c, final Handler messageHandler, final boolean showMessage) {

        try {
            VersionInfo info = UpdateHelper.fetchUpdateInfo(c);
            if (info != null) {
                // Code 1 means a newer version exists. Codes 0 and 9, and a null result, all post
                // the same no-update message whatever showMessage is. Other codes post nothing.
                if (info.code == 1) {
                    openUpdateActivity(c, messageHandler, info);
                } else if (info.code == 0 || info.code == 9) {
                	showMessage(c, messageHandler, c.getString(2131362697));
                }
            } else {
                showMessage(c, messageHandler, c.getString(2131362697));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (showMessage)
                showMessage(c, messageHandler, c.getString(2131362696));
        }

    }

    private static void openUpdateActivity(Context c, Handler handler, VersionInfo info) {
        handler.post(new OpenUpdateActivityTask(info, c));
    }

    static void showMessage(final Context c, final Handler handle, final String message) {
        // A null context or handler drops the message without any notice.
        if (c == null || handle == null)
            return;
        handle.post(new ShowMessageTask(c, message));
    }
}
