/*
 * children starts as an empty raw list, so adding to it needs no null check.
 */
package com.nd.hilauncherdev.shop.remote.model;

import java.util.ArrayList;
import java.util.List;

/** 主题分类（2011）：id、名称、封面与子分类 */
public class ThemeCategory {
    public int id;
    public String name;
    public String coverUrl;
    public List children = new ArrayList();
}
