/*
 * Progress dialog that runs one task. The constructor sets the title and message, makes the dialog
 * non-cancelable, shows it at once, and hands task.onClick(null) to ThreadUtils.runInBackground.
 * It posts the dismiss back to the main thread when the task ends.
 */
package com.nd.hilauncherdev.shop.shop3.customview;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;

/**
 * 等待框：创建即显示，在后台线程上运行任务（其 onClick(null)），完成后关闭
 */
public class LoadingDialog extends ProgressDialog {
    /** 任务完成的消息号 */
    private static final long TASK_ID = 1;

    public LoadingDialog(Context context, String title, String message, final View.OnClickListener task) {
        super(context);
        setTitle(title);
        setMessage(message);
        setCancelable(false);
        show();
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The task receives a null View, so it must not use its argument.
                    task.onClick(null);
                } finally {
                    // Placed in finally, so the dialog closes even when the task throws.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    /** 只有消息的等待框；cancelable 为 true 时可以返回键取消 */
    public LoadingDialog(Context context, String message, View.OnClickListener task, boolean cancelable) {
        this(context, null, message, task);
        // Runs after show, so it changes cancelability on a dialog that is already visible.
        setCancelable(cancelable);
    }

    public long getTaskId() {
        return TASK_ID;
    }
}
