/*
 * Builds the weather dialogs from a fixed layout. It fills the icon, the top title, two buttons,
 * the scrolling content text and an optional custom view from fields of the base builder, and
 * hides each part whose value is null. The message goes into the top title view and the title into
 * the content view. Button clicks go through PositiveButtonListener and NegativeButtonListener,
 * which call the given listener and then dismiss. On Android 4.0 and later the two sides swap, so
 * the left button carries the negative text and listener.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.commonview.SimpleDialog;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

public class DialogBuilder extends com.nd.hilauncherdev.kitset.commonview.DialogBuilder {

    /**
     * Set only by the overridden setLayoutParams and used only for the custom view. If it is still
     * null when a custom view is added, build() stores WRAP_CONTENT in both directions, and that
     * default remains for later builds.
     */
    private ViewGroup.LayoutParams layoutParams2;

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams2 = params;
    }

    public DialogBuilder(Context context) {
        super(context);
    }

    public SimpleDialog build() {
        DialogFactory dialog = new DialogFactory(context, R.style.Dialog);
        dialog.getWindow().setWindowAnimations(R.style.mobo_dialog_animation_style);
        dialog.setContentView(R.layout.weather_view_mobo_dialog_layout);

        ViewGroup frameView = (ViewGroup) dialog.findViewById(R.id.common_dialog_layout);
        frameView.setBackgroundResource(R.drawable.common_dialog_bg);
        // The dialog is 90% of the screen width, e.g. 648 px on a 720 px screen. Its height wraps
        // its content.
        int width = (int) (DensityUtil.getScreenWidth(context) * 0.9f);
        frameView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));

        // setup top icon
        if (icon != null) {
            ((ImageView) frameView.findViewById(R.id.common_dialog_top_icon)).setImageDrawable(icon);
        } else {
            frameView.findViewById(R.id.common_dialog_top_icon).setVisibility(View.GONE);
        }

        // setup top title
        ((TextView) frameView.findViewById(R.id.common_dialog_top_title)).setText(message);

        // set up buttons
        CharSequence pt = positiveText, nt = negativeText;
        // Local copies let the platform check swap the sides without touching the builder's
        // fields, so repeated build() calls give the same layout.
        DialogInterface.OnClickListener pl = positiveListener, nl = negativeListener;

        // 适配ICS
        if (NetworkUtils.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // 4.0
            nt = positiveText;
            pt = negativeText;
            nl = positiveListener;
            pl = negativeListener;
        }

        // A button with text but no listener is shown but has no click handler, so it neither
        // reports nor dismisses. DialogFactory avoids this by passing EmptyClickListener.
        if (pt != null) {
            ((TextView) frameView.findViewById(R.id.common_dialog_left_button)).setText(pt);
            if (pl != null) {
                ((TextView) frameView.findViewById(R.id.common_dialog_left_button))
                        .setOnClickListener(new PositiveButtonListener(this, pl, dialog));
            }
        } else {
            // A null text hides the button even when a listener is set for it.
            frameView.findViewById(R.id.common_dialog_left_button).setVisibility(View.GONE);
        }
        if (nt != null) {
            ((TextView) frameView.findViewById(R.id.common_dialog_right_button)).setText(nt);
            if (nl != null) {
                ((TextView) frameView.findViewById(R.id.common_dialog_right_button))
                        .setOnClickListener(new NegativeButtonListener(this, nl, dialog));
            }
        } else {
            frameView.findViewById(R.id.common_dialog_right_button).setVisibility(View.GONE);
        }

        // setup content
        TextView textView = (TextView) frameView.findViewById(R.id.common_dialog_content);
        // The scrolling movement method lets long content text scroll within its view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (title != null) {
            textView.setText(title);
        } else {
            textView.setVisibility(View.GONE);
        }

        // setup custom view
        if (contentView != null) {
            // Only the custom view gets these params; the layout's other views keep their own.
            if (layoutParams2 == null)
                layoutParams2 = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout) frameView.findViewById(R.id.common_dialog_custom_view_layout))
                    .addView(contentView, layoutParams2);
        } else {
            frameView.findViewById(R.id.common_dialog_custom_view_layout).setVisibility(View.GONE);
        }

        // The dialog is returned unshown; the caller decides when to show it.
        return dialog;
    }
}
