/*
 * A page indicator bar whose style comes from settings and whose drawables come from the current
 * theme. Each constructor runs applyTheme once. While attached to a window the bar is registered
 * with ThemeChangeManager, so applyTheme runs again on a theme change. In line style it gets a 4
 * dp line drawable and a theme line color; otherwise it gets a normal and a selected point
 * drawable.
 */
package com.nd.hilauncherdev.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.screens.dockbar.BaseLineLightBar;
import com.nd.hilauncherdev.settings.SettingsManager;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.listener.ThemeChangeListener;
import com.nd.hilauncherdev.theme.listener.ThemeChangeManager;
import com.nd.hilauncherdev.theme.listener.ThemeLineLightHelper;

public class LineLightBar extends BaseLineLightBar implements ThemeChangeListener {
    public LineLightBar(Context context) {
        super(context);

        initTheme(context);
    }

    public LineLightBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTheme(context);
    }

    public LineLightBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initTheme(context);
    }

    private void initTheme(Context context) {
        // The style is set before applyTheme, which then uses isLineStyle to choose between line
        // and point drawables.
        setLightBarStyle(SettingsManager.getInstance().getLightBarStyle());
        setPreviewDrawable(context.getResources().getDrawable(R.drawable.dockbar_linelight_preview));

        applyTheme();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts from attach to detach, so a bar outside a window receives no theme
        // callbacks.
        ThemeChangeManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeChangeManager.getInstance().removeListener(this);
    }

    @Override
    public void applyTheme() {
        // The preview drawable is loaded again on each theme change, and invalidate redraws the
        // bar with it.
        setPreviewDrawable(getResources().getDrawable(R.drawable.dockbar_linelight_preview));
        invalidate();

        setThemeType(ThemeManager.getInstance().getThemeType());

        if (isLineStyle()) {
            // 4 dp, for example 8 px at density 2.0.
            setLineHeight(DensityUtil.dipToPx(getContext(), 4f));
            setLineDrawable(ThemeManager.getInstance().getThemeDrawable("launcher_light_line"),
                    ThemeLineLightHelper.getLightLineColor(getContext()));
            // Called after the new line drawable and color are set, so the line is rebuilt from
            // them.
            updateLine();

        } else {
            setPointDrawables(ThemeManager.getInstance().getThemeDrawable("launcher_light_point_normal"),
                    ThemeManager.getInstance().getThemeDrawable("launcher_light_point_selected"));
        }
    }
}
