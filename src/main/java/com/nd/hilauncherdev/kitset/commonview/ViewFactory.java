/*
 * Builds loading dialogs and error or empty-content views. The loading-dialog methods only forward
 * to LoadingDialog.create. createErrorView inflates one error layout and sets its image, text and
 * two MaterialTextView buttons according to type. It wires the network settings button to an
 * Action and, optionally, attaches the result to a RelativeLayout or LinearLayout parent.
 */
package com.nd.hilauncherdev.kitset.commonview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * 统一提供加载框、网络错误、无内容等界面组件
 */
public class ViewFactory {

    /**
     * 显示一个loading的模态框
     * @param context
     * @param message
     * @param cancelable
     * @return
     */
    public static LoadingDialog createLoadingDialog(Context context, String message, boolean cancelable) {
        return LoadingDialog.create(context, message, cancelable);
    }

    /**
     * 显示一个loading的模态框
     * @param context
     * @param resid
     * @return
     */
    public static LoadingDialog createLoadingDialog(Context context, int resid) {
        // Resolves the string resource first; dialogs created this way cannot be cancelled.
        return LoadingDialog.create(context, context.getString(resid), false);
    }

    /**
     * 返回一个错误提示view，例如网络超时、无内容、网络断开时使用
     * @param context
     * @param type
     * @return
     */
    public static View createErrorView(Context context, View view, int type){
        View nullContent = LayoutInflater.from(context).inflate(R.layout.common_viewfactory_error_layout, null);
        ImageView imageView = (ImageView) nullContent.findViewById(R.id.common_viewfactory_err_img);
        TextView textView = (TextView) nullContent.findViewById(R.id.common_viewfactory_err_textview);
        MaterialTextView refreshButton = (MaterialTextView) nullContent.findViewById(R.id.common_viewfactory_refresh);
        MaterialTextView netSettingsButton = (MaterialTextView) nullContent.findViewById(R.id.common_viewfactory_settingNet);

        // Type 0 is a slow network with both buttons shown; 1 is no content with both hidden; 2 is
        // a broken network with only the settings button. Any other type leaves the layout as
        // inflated and sets no action.
        switch (type){
            case 0:
                imageView.setBackgroundResource(R.drawable.frame_viewfacotry_net_break_img);
                textView.setText(R.string.frame_viewfacotry_net_slowly_text);
                refreshButton.setVisibility(View.VISIBLE);
                netSettingsButton.setVisibility(View.VISIBLE);

                // The action runs when the button's performMaterialClick runs.
                netSettingsButton.setEndListener(new NetSettingsAction(context));
                // Only type 0 sets this tag; callers read the refresh button from the returned
                // view's tag.
                nullContent.setTag(refreshButton);//供上层获取refresh组件
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.frame_viewfacotry_search_null_img);
                textView.setText(R.string.frame_viewfacotry_download_null);
                netSettingsButton.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.frame_viewfacotry_net_break_img);
                textView.setText(R.string.frame_viewfacotry_net_break_text);
                refreshButton.setVisibility(View.GONE);
                netSettingsButton.setVisibility(View.VISIBLE);

                netSettingsButton.setEndListener(new NetSettingsFallbackAction(context));
                break;
        }
        // With a null parent, or a parent of any other type, the view is not attached and the
        // caller has to add it.
        if(view != null){
            if(view instanceof RelativeLayout) {
                ((RelativeLayout)view).addView(nullContent);
                // Inflated without a root, the view gets layout params only when addView generates
                // them, so addView must come before this copy.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(nullContent.getLayoutParams());
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                nullContent.setLayoutParams(params);
            }else if(view instanceof LinearLayout) {
                ((LinearLayout)view).addView(nullContent);
                // In a LinearLayout the view fills the parent, with a top margin converted from 0
                // dip.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = DensityUtil.dipToPx(context, 0);
                nullContent.setLayoutParams(params);
            }
        }
        return nullContent;
    }

}
