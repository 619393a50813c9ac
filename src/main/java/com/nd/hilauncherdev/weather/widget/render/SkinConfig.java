package com.nd.hilauncherdev.weather.widget.render;

import android.graphics.Rect;

/**
 * A skin item (LayoutItem) with the layout name and drawing areas for a skin's date and clock.
 */
public class SkinConfig extends LayoutItem {
    //布局名称
    public String layoutName;
    //日期信息的绘制范围
    public Rect dateRect;
    //时钟信息的绘制范围
    public Rect clockRect;

    //皮肤风格标记
    public int styleFlags = 0;
}
