/*
 * Builds the frame in code, from top to bottom. First comes the head row: back label, title and a
 * hidden select-all box. Below it sit a content frame taking the leftover height, a browse button
 * bar and a hidden edit button bar. initView sets the style, title and single content view. The
 * button init methods fill the bars, and setEditMode swaps which bar and head controls show. Every
 * button is also appended to one list shared by both bars, which the index-based methods read.
 */
package com.nd.hilauncherdev.framework.view.commonview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的手机各界面的外框：顶部为返回键与标题(编辑模式下另有全选框)，其下为内容，底部为按钮栏。
 * 浏览与编辑模式各有一栏按钮，按编号取按钮时两栏依初始化的先后连续编号
 */
public class MyphoneContainer extends LinearLayout {
    /** 底部按钮标题的id */
    private static final int BOTTOM_BUTTON_TITLE_ID = 299;

    private final LinearLayout head;
    private final TextView goBack;
    private final TextView title;
    private final CheckBox selectAll;
    private final FrameLayout content;
    private final LinearLayout bottomBar;
    private final LinearLayout editBottomBar;
    private final List<View> bottomButtons = new ArrayList<View>();
    /**
     * Read while buttons are built, so it only affects buttons added after it is set.
     */
    private int bottomStyle;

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
        // Width 0 with weight 1 lets the title take the spare width, which pushes the select-all
        // box to the right end.
        head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        selectAll = new CheckBox(context);
        selectAll.setVisibility(GONE);
        head.addView(selectAll);
        addView(head, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        content = new FrameLayout(context);
        // Height 0 with weight 1 gives the content whatever height the head and the bars leave.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bottomBar = new LinearLayout(context);
        addView(bottomBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editBottomBar = new LinearLayout(context);
        editBottomBar.setVisibility(GONE);
        addView(editBottomBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * @param bottomStyle 底部按钮的样式，见setBottomStyle
     */
    public void initView(String titleText, View view, int bottomStyle) {
        setBottomStyle(bottomStyle);
        setTitle(titleText);
        // Any previous content is removed, so after each call only the view passed in is shown.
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

    /**
     * @param style 0为图标在标题之上，其他为图标在标题左边；对之后加入的按钮有效
     */
    public void setBottomStyle(int style) {
        bottomStyle = style;
    }

    /** 浏览模式的底部按钮 */
    public void initBottomButtons(String[] titles, int[] icons, View.OnClickListener[] listeners) {
        // Each call appends to the bar, so calling it twice doubles the browse buttons.
        addButtons(bottomBar, titles, icons, listeners);
    }

    /** 编辑模式的底部按钮；keyListener在编辑模式下先收到按键(如返回键) */
    public void initEditBottomButtons(String[] titles, int[] icons, View.OnClickListener[] listeners,
                                      View.OnKeyListener keyListener) {
        addButtons(editBottomBar, titles, icons, listeners);
        // The key listener sits on the container itself, so it only gets keys while this view has
        // focus, which setEditMode(true) requests.
        setOnKeyListener(keyListener);
        // Lets requestFocus succeed while the device is in touch mode.
        setFocusableInTouchMode(true);
    }

    private void addButtons(LinearLayout bar, String[] titles, int[] icons, View.OnClickListener[] listeners) {
        int padding = DensityUtil.dipToPx(getContext(), 6);
        // icons and listeners must be at least as long as titles. Otherwise an
        // ArrayIndexOutOfBoundsException stops the loop with the earlier buttons already added.
        for (int i = 0; i < titles.length; i++) {
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(bottomStyle == 0 ? VERTICAL : HORIZONTAL);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(icons[i]);
            button.addView(icon);
            TextView buttonTitle = new TextView(getContext());
            buttonTitle.setId(BOTTOM_BUTTON_TITLE_ID);
            buttonTitle.setText(titles[i]);
            buttonTitle.setGravity(Gravity.CENTER);
            button.addView(buttonTitle);
            button.setOnClickListener(listeners[i]);
            bar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // For example, 3 browse buttons followed by 2 edit buttons gives the edit buttons
            // indexes 3 and 4.
            bottomButtons.add(button);
        }
    }

    /** 编辑模式显示编辑栏与全选框，并取得焦点以先收到按键 */
    public void setEditMode(boolean editMode) {
        // Exactly one bar shows at a time, and the select-all box shows only in edit mode.
        bottomBar.setVisibility(editMode ? GONE : VISIBLE);
        editBottomBar.setVisibility(editMode ? VISIBLE : GONE);
        selectAll.setVisibility(editMode ? VISIBLE : GONE);
        if (editMode) {
            requestFocus();
        }
    }

    public void setSelectAllListener(View.OnClickListener listener) {
        selectAll.setOnClickListener(listener);
    }

    /** 全选框的勾选状态 */
    @Override
    public void setSelected(boolean selected) {
        // Overrides View.setSelected without calling super, so only the checkbox changes; the
        // container's own selected state does not.
        selectAll.setChecked(selected);
    }

    /** 不可用的按钮变淡 */
    public void setBottomButtonEnabled(int index, boolean enabled) {
        // An index past the end of the shared list throws IndexOutOfBoundsException.
        View button = bottomButtons.get(index);
        button.setEnabled(enabled);
        // A disabled button is drawn at 40% opacity, and enabling it restores full opacity.
        button.setAlpha(enabled ? 1f : 0.4f);
    }

    public View getBottomButton(int index) {
        return bottomButtons.get(index);
    }
}
