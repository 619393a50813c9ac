/*
 * Shows a modal loading dialog and keeps the current dialog and its loading and message views in
 * static fields. create inflates the layout, sets the message, theme, cancel flag and centred
 * gravity, and installs a dismiss listener. onStart makes whichever dialog is being shown the
 * current one, and window focus changes start the loading animation. Dismissal stops the animation
 * and clears the statics if the dismissed dialog is still the current one.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.android.launcher91.R;

/**
 * 用来显示等待的模态框。
 */
public class LoadingDialog extends Dialog{

    /**
     * Static fields hold the views of the most recently shown dialog until it is dismissed.
     * Each create or show overwrites them, so the dismiss handler stops the latest loading view.
     */
    static CommonLoadingView loadingView;
    private static LoadingDialog instance = null;
    private static TextView messageView;

    public LoadingDialog(Context context, int theme){
        super(context, theme);
    }

    /**
     * @param context
     * @param message
     * @param cancelable 是否允许取消
     * @return
     */
    public static LoadingDialog create(Context context, String message, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_viewfactory_loading_layout, null);
        loadingView = (CommonLoadingView)view.findViewById(R.id.loadingView);
        messageView = (TextView) view.findViewById(R.id.messageView);
        // A null message keeps the text that the layout already has.
        if(message != null){
            messageView.setText(message);
        }
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(view);
        instance.setCancelable(cancelable);
        final DismissHandler handler = new DismissHandler();
        // The shared DismissHandler stops the loading view first. The statics are cleared only if
        // this dialog is still current, so dismissing an older dialog leaves a newer one's views
        // in place.
        instance.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.onDismiss(dialog);
                if (instance == dialog) {
                    instance = null;
                    loadingView = null;
                    messageView = null;
                }
            }
        });
        // Gravity is set on the window's own attributes after the content view is attached, which
        // centres the dialog.
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;

        return instance;
    }

    @Override
    protected void onStart() {
        super.onStart();
        instance = this;
        // Re-reads the views from this dialog, so showing an earlier dialog again points the
        // statics back at its views.
        loadingView = (CommonLoadingView) findViewById(R.id.loadingView);
        messageView = (TextView) findViewById(R.id.messageView);
    }

    /**
     * Starts loading on every focus change, whether focus is gained or lost, as long as a current
     * dialog and a loading view exist.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(instance != null){
            if(loadingView != null){
                loadingView.startLoading();
            }
        }

    }
}
