/*
 * Keeps the top menu's item list: items are read from MenuItemStore, a copy is held in
 * cachedItems, and a server fetch replaces the store's contents. When a network is available,
 * loadItems syncs in the background and refreshItems syncs inline; prefetchItems syncs only when
 * the store is empty. syncFromServer calls fetchDistributeList, which pages through the server
 * list seven items at a time using the page number and last fetch day kept in TopMenuPrefs. The
 * store stays unchanged when no usable items arrive.
 */
package com.nd.hilauncherdev.menu.topmenu.cache;

import android.content.Context;

import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemData;
import com.nd.hilauncherdev.menu.topmenu.model.MenuItemStore;
import com.nd.hilauncherdev.net.ApiResult;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuItemRepository {
    private static MenuItemRepository instance;

    /**
     * The last list read from MenuItemStore; refreshItems compares against it to decide whether
     * the caller needs new data.
     */
    private List cachedItems;

    public MenuItemRepository() {
        cachedItems = new ArrayList();
    }

    public static MenuItemRepository getInstance() {
        // Synchronized on the class, so concurrent first calls share a single instance.
        synchronized (MenuItemRepository.class) {
            if (instance == null) {
                instance = new MenuItemRepository();
            }
        }
        return instance;
    }

    /**
     * 加载资源
     *
     * @param context 上下文
     */
    public List loadItems(Context context) {
        // The returned list is the store's content before the background sync, so fresh server
        // items appear only on a later load or refresh.
        List list = MenuItemStore.queryAll(context);
        cachedItems.clear();
        cachedItems.addAll(list);

        if (NetworkUtils.isNetworkAvailable(context)) { // 联网同步资源
            ThreadUtils.execute(new RepositorySyncTask(this, context));
        }

        return list;
    }

    public List refreshItems(Context context) {
        List newlist = MenuItemStore.queryAll(context);

        boolean needRefresh = false;

        // The result is null when sizes match and the id at each index matches, otherwise it is
        // the new list. For example, cached ids [3,5] against stored [3,7] returns the list, and
        // [3,5] against [3,5] returns null.
        if (cachedItems == null || newlist == null || cachedItems.size() != newlist.size()) { // 如果数量前后不一样
            needRefresh = true;
        } else {
            // 检查是否有更新(只用ID来判断)
            for (int i = 0; i < cachedItems.size(); i++) {
                MenuItemData cacheItem = (MenuItemData) cachedItems.get(i);
                MenuItemData newItem = (MenuItemData) newlist.get(i);
                // The comparison is by position, so the same ids in a different order also count
                // as a change.
                if (cacheItem.id != newItem.id) {
                    needRefresh = true;
                    break;
                }
            }
        }
        // The cache is updated in both cases, so the next call compares against what was just
        // read.
        cachedItems.clear();
        cachedItems.addAll(newlist);

        if (!needRefresh) {
            newlist = null;
        }

        if (NetworkUtils.isNetworkAvailable(context)) { // 联网同步资源
            // This sync blocks the calling thread on the network. Its items go into the store for
            // the next call and are not in the list returned now.
            syncFromServer(context);
        }

        return newlist;
    }

    public void prefetchItems(Context context) {
        List list = MenuItemStore.queryAll(context);

        // Fetches only when nothing is stored, so later launcher starts do not repeat the download
        // once items exist.
        if (NetworkUtils.isNetworkAvailable(context) && (list == null || list.size() == 0)) { // 联网同步资源
            ThreadUtils.execute(new RepositoryPrefetchTask(this, context));
        }
    }

    final void syncFromServer(Context context) {
        ApiResult result = fetchDistributeList(context);

        // A failed or empty fetch keeps the old items; the store is wiped only when replacements
        // are in hand.
        if (result == null || result.items == null || result.items.size() == 0) {
            return;
        }

        // Delete-then-insert replaces the whole set instead of merging by id.
        MenuItemStore.deleteAll(context);
        MenuItemStore.insertAll(context, result.items);
    }

    /**
     * 请求资源列表
     */
    private ApiResult fetchDistributeList(Context context) {
        // Must run before the page is read, so that the first fetch on a new UTC day restarts at
        // page 1.
        resetDateIfStale(context);

        int page = TopMenuPrefs.getInstance(context).getBoutiquePage();

        String countryCode = TopMenuPrefs.getInstance(context).getCountryCode();

        String requestJson = "";
        try {
            JSONObject json = new JSONObject();
            json.put("PageIndex", page); // 页号
            // This page size must stay equal to the 7 used below when choosing the next page.
            json.put("PageSize", 7);// 每页个数
            json.put("Country", countryCode);
            json.put("Density", DensityUtil.getDisplayMetrics(context).density);
            json.put("resolution", DensityUtil.getScreenWidth(context) + "x" + DensityUtil.getScreenHeight(context));
            requestJson = json.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HashMap<String, String> header = new HashMap<String, String>();
        // 生成HTTP请求头
        HttpRequest.fillHeaders(header, context.getApplicationContext(), requestJson);

        HttpRequest request = new HttpRequest("http://api.launcher.example/action.ashx/distributeaction/3003");

        HttpResponse response = request.post(header, requestJson);

        // 解析信息
        ApiResult result = new ApiResult();

        if (response != null) {
            result.setResponse(response);

            if (result.getStatus().isSuccess()) {
                // 解析信息
                String temp = result.getStatus().getContent();

                try {
                    JSONObject jsonObject = new JSONObject(temp);
                    JSONArray jsonArray;

                    // The next page is stored only if RecordCount exceeds (page+1)*7. With page 2
                    // that limit is 21: 20 records wrap paging back to 1, while 22 move it to 3.
                    int newPage = jsonObject.optInt("RecordCount");
                    if (newPage > ((page + 1) * 7)) {
                        TopMenuPrefs.getInstance(context).setBoutiquePage(page + 1);
                    } else {
                        TopMenuPrefs.getInstance(context).setBoutiquePage(1);
                    }

                    jsonArray = jsonObject.optJSONArray("List");

                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            MenuItemData item;
                            int type = object.optInt("ResType");
                            // Server resource types map to local item types 1 to 4; any other type
                            // hits continue and never reaches result.items.
                            switch (type) {
                                case 107: {
                                    item = new MenuItemData();
                                    item.type = 1;
                                    break;
                                }
                                case 106: {
                                    item = new MenuItemData();
                                    item.type = 2;
                                    break;
                                }
                                case 102: {
                                    item = new MenuItemData();
                                    item.type = 3;
                                    break;
                                }
                                case 104: {
                                    item = new MenuItemData();
                                    item.type = 4;
                                    break;
                                }
                                default: { // ignore
                                    continue;
                                }
                            }

                            item.id = object.optInt("Id");
                            item.resId = object.optInt("ResId");
                            item.identifier = object.optString("Identifier"); // 资源Guid
                            item.name = object.optString("ResName"); // 资源名称
                            item.desc = object.optString("Desc");
                            item.previewUrl = object.optString("PreviewUrl");
                            item.linkUrl = object.optString("LinUrl");
                            result.items.add(item);
                        }
                    }
                } catch (Exception ex) {
                    result.getStatus().setCode(8800); // 数据解析错误
                    ex.printStackTrace();
                }

                // The fetch day is stored whenever the server reports success, even if parsing
                // failed, as a UTC yyyy-MM-dd string that resetDateIfStale parses back.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                Date curDate = new Date();

                String timeStr = formatter.format(curDate);
                TopMenuPrefs.getInstance(context).setNewsTime(timeStr);
            }
        }

        return result;
    }

    private void resetDateIfStale(Context context) {

        String last = TopMenuPrefs.getInstance(context).getNewsTime();

        // An empty stored day skips the check, and an unparsable one is only logged, so the stored
        // page is kept in both cases.
        if (!StringUtils.isEmpty(last)) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date curDate = new Date();
            try {
                Date date = formatter.parse(last);
                Date curTime = formatter.parse(formatter.format(curDate));
                // Both values are whole UTC days, so any gap of one day or more (86,400,000 ms)
                // resets paging. Math.abs makes a stored day in the future reset it too.
                long chaTime = Math.abs(curTime.getTime() - date.getTime());
                if (chaTime >= 1 * 24 * 3600 * 1000) {
                    TopMenuPrefs.getInstance(context).setBoutiquePage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
