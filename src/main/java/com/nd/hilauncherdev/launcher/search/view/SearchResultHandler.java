/*
 * Applies search results posted by LocalSearchThread (what 1) and RemoteSearchThread (what 2) on
 * the looper given to the constructor. Both branches first update the loading state. They then
 * drop the message if its task serial is below SearchTaskSerial.current or the view is GONE. Local
 * results for target 0 fill the flat list, or start a remote search when nothing was found. what 2
 * results for targets 1 and 2 fill the expandable list, reusing groups cached by the local pass.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.nd.hilauncherdev.launcher.search.model.SearchResultGroup;
import com.nd.hilauncherdev.launcher.search.util.SearchTaskSerial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地及远程查询结果回调
 */
class SearchResultHandler extends Handler {
    final SearchLocalAndRemoteView view;

    SearchResultHandler(final SearchLocalAndRemoteView searchlocalandremoteview, final Looper looper) {
        super(looper);
        view = searchlocalandremoteview;
    }

    @Override
    public void handleMessage(final Message msg) {
        // The map must carry the four keys the search threads put in; target and taskSN are
        // unboxed from Integer and Long.
        final HashMap map = (HashMap) msg.obj;
        List results = (List) map.get("result");
        final String input = (String) map.get("input");
        final int target = (Integer) map.get("target");
        final long taskSN = (Long) map.get("taskSN");
        List toshow;
        switch (msg.what) {
            case 1: // 本地查询结果的回调
                // The loading update comes before the stale check, so a superseded task's message
                // still changes the loading state.
                if (view.updateLoading(1)) {
                    view.updateLoading(8);
                }

                // For example, a message with taskSN 4 is discarded once current has reached 5,
                // because a newer search was issued in the meantime.
                if (taskSN < SearchTaskSerial.current("com.nd.hilauncherdev.search.view.SerachLocalViewo")) {
                    break;
                }

                if (view.getVisibility() == View.GONE) {
                    break;
                }

                // Local messages for any other target change nothing but the loading state.
                if (target == 0) { // 默认搜索框

                    view.listAdapter.clearItems();
                    if (results == null || results.size() == 0) {
                        toshow = new ArrayList(1);
                    } else { // 处理从本地查询返回的结果
                        toshow = new ArrayList();

                        final int resultCount = results.size();
                        for (int i = 0; i < resultCount; i++) {
                            final SearchResultGroup result = (SearchResultGroup) results.get(i);
                            // Type 2 groups are kept as resultsCache and type 1 groups as
                            // remoteResults. The items of every group, these included, go into the
                            // flat list.
                            if (result.type == 2) {

                                view.resultsCache = result;
                            } else if (result.type == 1) {
                                view.remoteResults = result;
                            }

                            toshow.addAll(result.items);
                        }
                    }

                    // The cached groups are cleared so the later target 2 pass adds none of them.
                    // The remote search runs under a serial from SearchTaskSerial.next.
                    if (toshow.size() == 0) {
                        // 默认搜索框没有本地的默认搜索数据，将启动远程查询
                        view.resultsCache = null;
                        view.localResults = null;
                        view.remoteResults = null;
                        new RemoteSearchThread(view, input, 2, SearchTaskSerial.next("com.nd.hilauncherdev.search.view.SerachLocalViewo")).start();
                        view.setMode(5);

                    } else {
                        // At most five items are shown: with 8 matches, items 0 to 4 stay, and the
                        // data source's more-options items follow them.
                        if (toshow.size() > 5) {
                            toshow = toshow.subList(0, 5);
                        }

                        view.listAdapter.addItems(toshow);
                        view.listAdapter.addItems(view.dataSource.getMoreOptions(view.context));
                        view.listView.setLayoutAnimation(view.createLayoutAnimation(200, 0.0F));
                        view.listAdapter.notifyDataSetChanged();
                        view.setMode(6);
                    }

                }
                break;
            case 2: // 远程查询结束后的回调
                if (view.updateLoading(1)) {
                    view.updateLoading(8);
                }

                if (taskSN < SearchTaskSerial.current("com.nd.hilauncherdev.search.view.SerachLocalViewo")) {
                    break;
                }

                // 视图已隐藏时不处理查询结果
                if (view.getVisibility() == View.GONE) {
                    break;
                }

                // An empty result adds one type 9 group with no items, but only when the adapter
                // has no groups, so existing groups stay untouched.
                if (target == 1) { // 使用本地查询
                    if (results == null || results.size() == 0) {
                        if (view.expandableAdapter.getGroups().size() == 0) {
                            final SearchResultGroup group = new SearchResultGroup(9, new ArrayList(1));
                            view.expandableAdapter.addGroup(group);
                            view.expandableAdapter.notifyDataSetChanged();
                        }

                        break;
                    }

                    // 接收到查询的数据
                    final SearchResultGroup result = (SearchResultGroup) results.get(0); // 本地查询只使用第一组数据
                    // Each existing type 1 group gets its items replaced in place, keeping its
                    // position and collapsed flag. groupUpdated records whether such a group
                    // existed.
                    int groupUpdated = 0;
                    final int groupCount = view.expandableAdapter.getGroupCount();
                    for (int j = 0; j < groupCount; j++) {
                        final SearchResultGroup group = (SearchResultGroup) view.expandableAdapter.getGroup(j);
                        if (group.type == 1) {
                            group.items.clear();
                            group.items.addAll(result.items);
                            groupUpdated = 1;
                        }
                    }

                    if (groupUpdated == 0) {
                        // 没有本地分组时追加到末尾
                        view.expandableAdapter.getGroups().add(view.expandableAdapter.getGroups().size(), result);
                    }

                    final int totalGroups = view.expandableAdapter.getGroupCount();

                    for (int k = 0; k < totalGroups; k++) {
                        final SearchResultGroup group = (SearchResultGroup) view.expandableAdapter.getGroup(k);
                        if (group.type == 1) {
                            // When the type 1 group is the only group and the network is down, it
                            // is forced open. Otherwise its collapsed flag, which
                            // GroupClickListener toggles, decides. Only type 1 groups are expanded
                            // or collapsed in this loop.
                            if (totalGroups == 1 && !SearchLocalAndRemoteView.isNetworkConnected(view.context)) {
                                group.collapsed = false;
                            }

                            if (group.collapsed) {
                                view.expandableListView.getListView().collapseGroup(k);
                            } else {
                                view.expandableListView.getListView().expandGroup(k);
                            }
                        }
                    }

                    view.expandableAdapter.notifyDataSetChanged();

                } else if (target == 2) { // 使用远程查询
                    // Null or empty results become an empty list, so addGroups still gets a list.
                    if (results == null || results.size() == 0) {
                        results = new ArrayList(1);
                    }

                    // RemoteSearchThread.prepare cleared the groups for target 2. The order
                    // therefore becomes resultsCache, then remoteResults, each only when it has
                    // items, then the new results.
                    if (view.resultsCache != null && view.resultsCache.items.size() != 0) {
                        view.expandableAdapter.addGroup(view.resultsCache);
                    }

                    if (view.remoteResults != null && view.remoteResults.items.size() != 0) {
                        view.expandableAdapter.addGroup(view.remoteResults);
                    }

                    view.expandableAdapter.addGroups(results);

                    // 设置ExpandableListView的展开状态
                    final int groupCount = view.expandableAdapter.getGroupCount();
                    // Each group's expansion in the list is synced with its collapsed flag,
                    // because the adapter's groups were rebuilt.
                    for (int k = 0; k < groupCount; k++) {
                        if (((SearchResultGroup) view.expandableAdapter.getGroup(k)).collapsed) {
                            view.expandableListView.getListView().collapseGroup(k);
                        } else {
                            view.expandableListView.getListView().expandGroup(k);
                        }
                    }

                    // With no group at all, one type 9 group with an empty item list is added.
                    if (view.expandableAdapter.getGroups().size() == 0) {
                        final SearchResultGroup group = new SearchResultGroup(9, new ArrayList(1));
                        view.expandableAdapter.addGroup(group);
                    }

                    view.expandableListView.setLayoutAnimation(view.createLayoutAnimation(100, 0.0F));

                    view.expandableAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
