/*
 * themes starts as an empty raw list, so it can be added to at once.
 */
package com.nd.hilauncherdev.shop.remote.model;

import java.util.ArrayList;
import java.util.List;

/** 一天的精选主题（2010）：日期（y-M-d）与主题 */
public class DailyThemes {
    public String date;
    public List themes = new ArrayList();
}
