/*
 * Runs a search locally or against a remote server and returns the results as a list of
 * SearchResultGroup. Local search matches apps by title (group 1, item type 3), then contacts by
 * name plus a dial row for number-like input (group 2, item types 1 and 2). Remote search posts
 * the keyword as JSON and turns each server group into a group of view intents. Empty groups are
 * never returned.
 */
package com.nd.hilauncherdev.launcher.search.data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.launcher.model.LaunchInfo;
import com.nd.hilauncherdev.launcher.search.model.SearchResultGroup;
import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 搜索的数据：本地查询已安装的应用（组1）和联系人电话（组2），远程查询搜索服务器（组的类型由服务器给出）
 */
public class SearchDataSource {
    static final String SEARCH_URL = "http://search.launcher.example/action.ashx/searchaction/1";

    private final Context context;
    /**
     * Launchable apps as LaunchInfo, kept by reference, so later changes to the list show up in
     * later searches.
     */
    private final ArrayList apps;

    /** apps: 可启动的应用（LaunchInfo） */
    public SearchDataSource(Context context, ArrayList apps) {
        this.context = context;
        this.apps = apps;
    }

    /**
     * target 2 查询搜索服务器，其他查询本地；返回各组（SearchResultGroup），没有结果的组不返回
     */
    public List search(String input, int target, int page) {
        List groups = new ArrayList();
        // Target 2 searches only remotely; any other value runs both local searches, apps before
        // contacts.
        if (target == 2) {
            searchRemote(input, groups);
            return groups;
        }
        addGroup(groups, 1, searchApps(input));
        addGroup(groups, 2, searchContacts(input));
        return groups;
    }

    private static void addGroup(List groups, int type, List items) {
        // Empty result lists are dropped, so no contact match means no group 2.
        if (!items.isEmpty()) {
            groups.add(new SearchResultGroup(type, items));
        }
    }

    private List searchApps(String input) {
        List items = new ArrayList();
        // Matching is a case-insensitive substring test in the default locale, so an empty input
        // matches every app that has a title.
        String key = input.toLowerCase(Locale.getDefault());
        for (Object o : apps) {
            LaunchInfo app = (LaunchInfo) o;
            if (app.title != null && app.title.toString().toLowerCase(Locale.getDefault()).contains(key)) {
                SearchResultItem item = new SearchResultItem(3, app.title.toString(), null, app.intent);
                // The icon is converted once and used both as icon and as shortcutIcon.
                item.icon = toBitmap(app.icon);
                item.shortcutIcon = item.icon;
                items.add(item);
            }
        }
        return items;
    }

    /** 名字含有输入的联系人的电话；输入是电话号码时再加一条直接拨号 */
    private List searchContacts(String input) {
        List items = new ArrayList();
        Cursor cursor = null;
        try {
            // The display name is matched with SQL LIKE with wildcards on both sides, so any name
            // containing the input matches.
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?", new String[]{"%" + input + "%"}, null);
            while (cursor != null && cursor.moveToNext()) {
                // Each phone row becomes a type 1 item, with the name as title, the number as
                // subtitle and a call intent.
                items.add(new SearchResultItem(1, cursor.getString(0), cursor.getString(1), call(cursor.getString(1))));
            }
        } catch (RuntimeException e) {
            // 没有联系人数据（无权限或无联系人应用）
        } finally {
            // Closed in finally, so the cursor is released even when reading throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The whole input must be three or more of digits, +, * or #: "110" or "+8613" add a dial
        // row, while "12" or "12a" do not.
        if (input.matches("[0-9+*#]{3,}")) {
            items.add(new SearchResultItem(2, context.getString(R.string.search_dial, input), input, call(input)));
        }
        return items;
    }

    private static Intent call(String number) {
        // Builds a tel URI from the raw number for an ACTION_CALL intent.
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
    }

    private void searchRemote(String input, List groups) {
        HttpResponse response;
        try {
            // The body is a JSON object holding the keyword; a JSONException while building it
            // ends the search with no groups.
            response = new HttpRequest(SEARCH_URL).post(null, new JSONObject().put("keyword", input).toString());
        } catch (JSONException e) {
            return;
        }
        // No response, a failed one, or a nonzero result code also yields no groups.
        if (response == null || !response.isSuccess() || response.getResultCode() != 0) {
            return;
        }
        try {
            // Reads list[i].type and list[i].items, and for each item its type, title, subTitle
            // and data; data opens as an ACTION_VIEW intent and is also kept raw on the item.
            JSONArray list = new JSONObject(response.getBody()).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject group = list.getJSONObject(i);
                JSONArray rows = group.getJSONArray("items");
                List items = new ArrayList();
                for (int j = 0; j < rows.length(); j++) {
                    JSONObject row = rows.getJSONObject(j);
                    String data = row.optString("data");
                    SearchResultItem item = new SearchResultItem(row.getInt("type"), row.getString("title"),
                            row.optString("subTitle"), new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                    item.data = data;
                    items.add(item);
                }
                addGroup(groups, group.getInt("type"), items);
            }
        } catch (JSONException e) {
            // Any malformed group or item discards everything parsed so far, so the remote result
            // is all or nothing.
            groups.clear();
        }
    }

    /** 本地结果之后的"网络搜索"行 */
    public List getMoreOptions(Context context) {
        List options = new ArrayList();
        // A single type 19 row with no subtitle and no intent.
        options.add(new SearchResultItem(19, context.getString(R.string.search_online), null, null));
        return options;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable returns its own bitmap without drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic size is -1 for drawables without one; max turns that into 1, so such drawables
        // become a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
