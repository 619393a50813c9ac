package com.nd.hilauncherdev.kitset.commonview;

import android.app.Dialog;
import android.content.Context;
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
     * Static fields hold the views of the most recently created dialog. Each create call
     * overwrites them, so the dismiss handler stops the latest loading view.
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
        // Inflated without a parent; setContentView attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.common_viewfactory_loading_layout, null);
        loadingView = (CommonLoadingView)view.findViewById(R.id.loadingView);
        messageView = (TextView) view.findViewById(R.id.messageView);
        if(message != null){
            messageView.setText(message);
        }
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(view);
        instance.setCancelable(cancelable);
        instance.setOnDismissListener(new DismissHandler());
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;

        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(instance != null){
            if(loadingView != null){
                loadingView.startLoading();
            }
        }

    }
}
