/*
 * Builds the top menu's rows from stored resources: a header row, one row per stored resource
 * carrying that resource's own type, and a footer row. No stored resources gives an empty list
 * rather than a bare header and footer.
 */
package com.nd.hilauncherdev.menu.topmenu.data;

import android.content.Context;

import com.nd.hilauncherdev.menu.topmenu.cache.MenuItemRepository;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部菜单列表的数据：MenuItemRepository保存的资源，每个一行，前有头部、后有底部；没有资源时为空
 */
public class MenuDataManager {
    /**
     * A single instance, created eagerly.
     */
    private static final MenuDataManager instance = new MenuDataManager();

    public static MenuDataManager getInstance() {
        return instance;
    }

    /** 在后台线程调用 */
    public List<MenuItem> loadMenuItems(Context context) {
        List<MenuItem> items = new ArrayList<MenuItem>();
        List stored = MenuItemRepository.getInstance().loadItems(context);
        // Three stored resources give five rows; none gives zero.
        if (stored.isEmpty()) {
            return items;
        }
        MenuItem header = new MenuItem();
        header.type = 6;
        items.add(header);
        for (Object o : stored) {
            MenuItem item = new MenuItem();
            item.data = (MenuItemData) o;
            item.type = item.data.type;
            items.add(item);
        }
        MenuItem footer = new MenuItem();
        footer.type = 7;
        items.add(footer);
        return items;
    }
}
