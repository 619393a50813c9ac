/*
 * Applies changes to the top menu list, with one message code per change: it edits the layout's
 * shared items list, passes it to adapter.setItems and records codes 1 to 6 in loadState.
 * LoadDataRunnable sends codes 1, 2 and 3, ListLoadCallback sends 7 and 8, and RefreshRunnable
 * sends 8. Codes 2 and 5 carry a List of MenuItem in msg.obj, which is edited in place before it
 * goes into items. Codes 7 and 8 fill a type 5 ad row or swap it out after ads arrive or time out.
 */
package com.nd.hilauncherdev.menu.topmenu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.nd.android.launcher91.R;
import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.menu.topmenu.adapter.TopMenuAdapter;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

class ListUpdateHandler extends Handler {

    final TopMenuListViewLayout listLayout;

    ListUpdateHandler(TopMenuListViewLayout layout, Looper looper) {
        super(looper);
        listLayout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The adapter is created the first time any message arrives, so every case below can call
        // adapter.setItems without a null check.
        if (listLayout.adapter == null) {
            listLayout.adapter = new TopMenuAdapter(listLayout.context, listLayout.topMenuView,
                    listLayout.topMenuLayout);
            listLayout.adapter.setItems(listLayout.items);
            // 设置适配器
            listLayout.setAdapter(listLayout.adapter);
        }
        switch (msg.what) {
            // 开始加载数据
            case 1: {
                listLayout.loadingView.setVisibility(View.VISIBLE);
                // Codes 7 and 8 leave loadState as it was.
                listLayout.loadState = 1;
            }
            break;
            // 数据加载成功
            case 2: {
                listLayout.loadingView.setVisibility(View.GONE);
                List<MenuItem> items = (List<MenuItem>) msg.obj;
                // When the message box can be shown, each type 1 item gets an ad from
                // getAds(false); otherwise type 1 items are removed, walking backwards so a
                // deletion does not shift the entries still to be visited.
                if (listLayout.canShowMsgBox()) {
                    for (MenuItem item : items) {
                        if (item.type == 1) {
                            item.messageAd = (AdHolder) listLayout.getAds(false);
                        }
                    }
                } else {
                    for (int index = items.size() - 1; index >= 0; index--) {
                        MenuItem tempItem = items.get(index);
                        if (tempItem.type == 1) {
                            items.remove(tempItem);
                        }
                    }
                }
                // Loaded items are appended after whatever items already holds, such as the
                // header, shortcut and footer rows that code 4 sets.
                listLayout.items.addAll(items);
                listLayout.adapter.setItems(listLayout.items);

                listLayout.loadState = 2;
            } break;

            // 数据加载失败
            case 3: {
                listLayout.loadingView.setVisibility(View.GONE);
                Toast.makeText(
                        listLayout.getContext(),
                        listLayout.getContext().getString(
                                R.string.ndtopmenu_data_load_error),
                        Toast.LENGTH_LONG).show();

                listLayout.loadState = 3;
            }
            break;

            // 清除所有数据
            case 4: {
                // Code 4 leaves exactly three rows, in this order: header (type 6), local shortcut
                // row (type 5), footer (type 7).
                listLayout.items.clear();
                listLayout.items.add(listLayout.itemFactory
                        .createHeaderItem());
                listLayout.items.add(listLayout.itemFactory
                        .createShortcutItem());
                listLayout.items.add(listLayout.itemFactory
                        .createFooterItem());
                listLayout.adapter.setItems(listLayout.items);
                listLayout.loadState = 4;
            }
            break;

            // 获取网络广告结果响应
            case 5: {
                List<MenuItem> items = (List<MenuItem>) msg.obj;
                // Offline, type 1 items are dropped and the local shortcut row goes at index 1.
                // When the list is empty it goes first instead.
                if (!NetworkUtils.isNetworkAvailable(listLayout.getContext())) {
                    for (int index = items.size() - 1; index >= 0; index--) {
                        MenuItem tempItem = items.get(index);
                        if (tempItem.type == 1) {
                            items.remove(tempItem);
                        }
                    }
                    items.add(items.size() == 0 ? 0 : 1,
                            listLayout.itemFactory
                                    .createShortcutItem());
                } else {
                    if (listLayout.canShowMsgBox()) {
                        for (MenuItem item : items) {
                            if (item.type == 1) {
                                item.messageAd = (AdHolder) listLayout.getAds(false);
                            }
                        }
                    } else {
                        for (int index = items.size() - 1; index >= 0; index--) {
                            MenuItem tempItem = items.get(index);
                            if (tempItem.type == 1) {
                                items.remove(tempItem);
                            }
                        }
                    }

                    // Online, a new non-local type 5 row for recommended ads goes in at index 1,
                    // or at 0 when the list is empty; [A, B] becomes [A, row, B]. If getAds(true)
                    // gives null here, code 7 fills the row later or code 8 replaces it.
                    MenuItem item = new MenuItem();
                    item.type = 5;
                    item.recommendAds = (ArrayList) listLayout
                            .getAds(true);
                    items.add(items.size() == 0 ? 0 : 1, item);
                }
                // Unlike code 2, code 5 replaces the whole list instead of appending to it.
                listLayout.items.clear();
                listLayout.items.addAll(items);
                listLayout.adapter.setItems(listLayout.items);

                listLayout.loadState = 5;
            }
            break;

            // 重置为加载占位项
            case 6: {
                listLayout.items.clear();
                listLayout.recommendAds.clear();
                listLayout.msgBoxAds.clear();
                // All ad state is cleared and adIndex goes back to 0 before the placeholders are
                // added.
                listLayout.adIndex = 0;

                MenuItem item = new MenuItem();
                item.type = 8;
                // The same MenuItem instance is added three times, so the three placeholder rows
                // share one object.
                listLayout.items.add(item);
                listLayout.items.add(item);
                listLayout.items.add(item);

                listLayout.adapter.setItems(listLayout.items);
                listLayout.loadState = 6;
            }
            break;

            // 更新广告图集合
            case 7: {
                if (listLayout.items != null
                        && listLayout.items.size() != 0) {
                    for (MenuItem item : listLayout.items) {
                        // Only non-local type 5 rows that still have no recommended ads are
                        // filled; rows from createShortcutItem have isLocal set and are skipped.
                        if ((item.type == 5)
                                && item.recommendAds == null && !item.isLocal) {
                            item.recommendAds = (ArrayList) listLayout
                                    .getAds(true);
                        }
                    }
                    listLayout.adapter.setItems(listLayout.items);
                }
            }
            break;

            // 超时中断广告集合显示
            case 8: {
                for (MenuItem item : listLayout.items) {
                    // The first type 5 row that has neither shortcuts nor recommended ads is
                    // swapped in place for a new local shortcut row.
                    if ((item.type == 5)
                            && item.shortcuts == null && item.recommendAds == null) {
                        int index = listLayout.items.indexOf(item);
                        listLayout.items.remove(item);
                        listLayout.items
                                .add(
                                        index,
                                        listLayout.itemFactory
                                                .createShortcutItem());

                        // Breaking right after editing the list stops the for-each iterator from
                        // moving on over the changed list.
                        break;
                    }
                }

                // setItems runs even when no row matched.
                listLayout.adapter.setItems(listLayout.items);
            }
            break;
        }
    }
}
