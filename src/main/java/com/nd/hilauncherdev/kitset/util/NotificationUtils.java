/*
 * Posts notifications and toasts, taking their text as string resource ids.
 */
package com.nd.hilauncherdev.kitset.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 通知栏提示
 */
public class NotificationUtils {

    /**
     * 发一条通知，点击时打开 intent 指向的界面；同一标题的通知互相替换
     *
     * @param ongoing 常驻，不能清除
     */
    public static void showNotification(Context context, int icon, int title, int text, Intent intent,
                                        boolean ongoing) {
        // The pending intent may start the activity from outside any activity, so NEW_TASK is
        // added to the caller's intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The title id is used both as the PendingIntent request code and as the notify id, which
        // is why notifications with the same title replace each other. FLAG_UPDATE_CURRENT then
        // refreshes the extras of the reused pending intent.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(text))
                .setContentIntent(PendingIntent.getActivity(context, title, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(title, notification);
    }

    public static void showToast(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
