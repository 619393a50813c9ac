/*
 * Supplies the strip's rotating text from the names in MenuItemStore, or the pull-down tip when
 * there are none, so the list is never empty and getText always has an entry. next advances to the
 * following name and reloads from the store after the last one. It then asks the view to
 * remeasure, since the pill width depends on the text.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.text.TextUtils;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字条轮换的文字：本地保存的菜单资源的标题，没有时为下拉提示
 */
class TopMenuTicker {
    private final TopMenuDrawStringView view;
    private final List<String> texts = new ArrayList<String>();
    private int index;

    TopMenuTicker(TopMenuDrawStringView view) {
        this.view = view;
        load();
    }

    /** 每轮开始时重新读取标题 */
    private void load() {
        texts.clear();
        for (Object o : MenuItemStore.queryAll(view.getContext())) {
            String name = ((MenuItemData) o).name;
            if (!TextUtils.isEmpty(name)) {
                texts.add(name);
            }
        }
        if (texts.isEmpty()) {
            texts.add(view.getContext().getString(R.string.topmenu_tip));
        }
        index = 0;
    }

    String getText() {
        return texts.get(index);
    }

    /** 换下一条 */
    void next() {
        // With two names, index goes 0, 1, then reaches 2, and load resets it to 0.
        if (++index >= texts.size()) {
            load();
        }
        // Layout is requested, not just a redraw, because onMeasure uses the width of this text.
        view.requestLayout();
        view.invalidate();
    }
}
