package com.nd.hilauncherdev.framework.view.commonview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

/**
 * 我的手机各界面的外框：顶部为返回键与标题，其下为内容
 */
public class MyphoneContainer extends LinearLayout {
    private final LinearLayout head;
    private final TextView goBack;
    private final TextView title;
    private final FrameLayout content;

    public MyphoneContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dipToPx(context, 12);
        head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setBackgroundColor(0xFF1E88E5);
        goBack = new TextView(context);
        goBack.setText(R.string.common_button_return);
        goBack.setTextColor(Color.WHITE);
        goBack.setPadding(padding, padding, padding, padding);
        head.addView(goBack);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        head.addView(title);
        addView(head, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * @param bottomStyle 底部按钮的样式，0 为无底部按钮
     */
    public void initView(String titleText, View view, int bottomStyle) {
        setTitle(titleText);
        content.removeAllViews();
        content.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setHeadVisibility(int visibility) {
        head.setVisibility(visibility);
    }

    public void setGoBackListener(View.OnClickListener listener) {
        goBack.setOnClickListener(listener);
    }
}
