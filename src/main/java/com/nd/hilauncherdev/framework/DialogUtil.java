/*
 * Every message dialog is built by one AlertDialog builder method; the other factory methods only
 * decide whether there is a negative button and whether it can be cancelled. The placeholder views
 * are built in code, added to the given container so that they fill it, and also returned.
 */
package com.nd.hilauncherdev.framework;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.commonview.CommonLoadingView;

/**
 * The app's message dialogs (a title, a message, a positive and an optional negative button) and
 * the no-data and loading views that screens put in their list's place.
 */
public class DialogUtil {

    /** A positive button, and a negative one when its listener is given; both close the dialog. */
    public static Dialog createDialog(Context context, CharSequence title, CharSequence message,
                                      DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // The button labels are the platform's own OK and Cancel strings, so they follow the
        // system language.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positive);
        // A null negative listener gives a single-button dialog, and that is how every cancelable
        // variant below ends up with one button.
        if (negative != null) {
            builder.setNegativeButton(android.R.string.cancel, negative);
        }
        return builder.create();
    }

    public static Dialog createDialog(Context context, CharSequence title, CharSequence message,
                                      DialogInterface.OnClickListener positive, boolean cancelable) {
        // The cast selects the listener overload, so this builds a dialog with OK only and then
        // applies cancelable.
        Dialog dialog = createDialog(context, title, message, positive, (DialogInterface.OnClickListener) null);
        // With cancelable false the back key cannot close the dialog, so OK is the way out.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static Dialog createMessageDialog(Context context, CharSequence title, CharSequence message,
                                             DialogInterface.OnClickListener positive, boolean cancelable) {
        // The message, tip and boolean confirm variants are identical: OK only, with the given
        // cancelable setting.
        return createDialog(context, title, message, positive, cancelable);
    }

    public static Dialog createTipDialog(Context context, CharSequence title, CharSequence message,
                                         DialogInterface.OnClickListener positive, boolean cancelable) {
        return createDialog(context, title, message, positive, cancelable);
    }

    public static Dialog createConfirmDialog(Context context, CharSequence title, CharSequence message,
                                             DialogInterface.OnClickListener positive, boolean cancelable) {
        return createDialog(context, title, message, positive, cancelable);
    }

    /** Asks to confirm: the cancel button only closes the dialog. */
    public static Dialog createConfirmDialog(Context context, CharSequence title, CharSequence message,
                                             DialogInterface.OnClickListener positive) {
        // Unlike the boolean variant, this one has two buttons and keeps the dialog's default
        // cancelable setting.
        return createDialog(context, title, message, positive, new DismissListener());
    }

    public static Dialog createConfirmDialog(Context context, CharSequence title, CharSequence message,
                                             DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return createDialog(context, title, message, positive, negative);
    }

    /** A title and a text centred in the container, added to it. */
    public static View createNoDataView(Context context, ViewGroup container, int titleRes, int textRes) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setText(titleRes);
        // Size 18 is in scaled pixels, the default unit of TextView, so it follows the user's font
        // scale.
        title.setTextSize(18);
        view.addView(title);
        TextView text = new TextView(context);
        text.setText(textRes);
        view.addView(text);
        // Added so that it fills the container, which puts the centred texts in the middle of the
        // list's area.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A running loading view with the loading text under it, centred in the container and added to it. */
    public static View createLoadingView(Context context, ViewGroup container, int type) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        // Converts 48 density-independent pixels to pixels, truncated: 96 at density 2.0 and 72 at
        // 1.5.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        CommonLoadingView loadingView = new CommonLoadingView(context);
        view.addView(loadingView, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText(R.string.frame_viewfacotry_data_load_text);
        view.addView(text);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Started after being added to the container, so the view is returned already animating.
        loadingView.startLoading();
        return view;
    }

    /**
     * Closes the dialog on click; used for the cancel button of the two-button confirm dialog.
     */
    private static class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
