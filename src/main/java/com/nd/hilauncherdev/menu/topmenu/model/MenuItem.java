/*
 * Plain holder for one list row; which fields are filled depends on type, and the adapter and row
 * view read them directly.
 */
package com.nd.hilauncherdev.menu.topmenu.model;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;

import java.util.ArrayList;

/**
 * 顶部菜单列表的一行。type：1 消息框广告，2 新闻，3 主题，4 壁纸（与服务端资源同），5 快捷方式或推荐广告行，
 * 6 头部，7 底部，8 加载占位
 */
public class MenuItem {
    public int type;
    /** 本地快捷方式行，不填广告 */
    public boolean isLocal;
    /** 快捷方式（LaunchInfo） */
    public ArrayList shortcuts;
    /** 推荐广告（AdHolder） */
    public ArrayList recommendAds;
    public AdHolder messageAd;
    /** 服务端资源，类型1到4的行才有 */
    public MenuItemData data;
}
