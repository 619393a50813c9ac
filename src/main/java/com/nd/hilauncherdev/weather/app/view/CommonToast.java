/*
 * Shows short messages through one shared toast built from a custom layout. The first call
 * inflates the layout and positions the toast; later calls only change the text and duration of
 * the same toast. The overload that takes a resource id resolves the string and delegates.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

public class CommonToast {
    /**
     * Created on the first main-thread call, together with its view and text view. These are never
     * cleared here, so every later call reuses them.
     */
    private static Toast toast;
    private static View toastView;
    private static TextView toastText;

    public static void show(final Context ctx, final int txtID, final int duration) {
        // The string is resolved with the given context before any thread check happens.
        show(ctx, ctx.getString(txtID), duration);
    }

    /**
     * Synchronized so that two first calls cannot both create the toast. A call from a worker
     * thread, which has no looper for a toast, is posted to the main looper.
     */
    public synchronized static void show(final Context ctx, final String txt, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(ctx, txt, duration);
                }
            });
            return;
        }
        // Reuse path: only the text and duration change, so a new message updates the existing
        // toast rather than creating a second one.
        if (toast != null) {
            toastText.setText(txt);
            toast.setDuration(duration);
        } else {
            toast = new Toast(ctx);
            toastView = LayoutInflater.from(ctx).inflate(R.layout.weather_view_common_toast, null);
            toastText = (TextView) toastView.findViewById(R.id.textview_toast);
            toastText.setText(txt);
            toast.setView(toastView);
            toast.setDuration(duration);

            // Anchored to the bottom edge with a 60 dp vertical offset, which DensityUtil converts
            // to pixels for this context.
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dipToPx(ctx, 60f));
        }
        toast.show();
    }

}
