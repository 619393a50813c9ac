/*
 * A plain mutable record with public fields, filled either from built-in values or from one entry
 * of the server list. Nothing here checks the fields, so readers must handle null ones.
 */
package com.nd.hilauncherdev.readme.v6readme;

/**
 * 引导页推荐的一个应用：内置的两个或服务端列表（AppRecommendApi）中的一项
 */
public class AppRecommendInfo {
    /** 服务端的应用ID，内置项为null */
    public String id;
    public String appName;
    /** 简述，可含html */
    public String description;
    public String pkgName;
    /** 下载地址或应用市场链接 */
    public String downUrl;
    /** 以 http 开头为图标地址，否则为 assets 中的文件名 */
    public String icon;
    /** 1 应用市场链接（AdClickHandler），2 直接下载 */
    public int installType;
    public int appSource;
    public String size;
}
