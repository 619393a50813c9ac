/*
 * Plain holder for one stored menu resource, mirroring a row of MenuItemStore's table.
 */
package com.nd.hilauncherdev.menu.topmenu.model;

/**
 * 服务端下发的资源（distributeaction/3003）。type同MenuItem
 */
public class MenuItemData {
    public int id;
    public int resId;
    public int type;
    /** 资源Guid */
    public String identifier;
    public String name;
    public String desc;
    public String previewUrl;
    public String linkUrl;
}
