/*
 * Manages battery-saving patterns and timed switching rules stored through PatternDatabase,
 * turning rows into BatteryPattern and TimeSwitchInfo objects and back. A pattern's settings
 * travel as PatternItem entries built by buildItems, whose fixed ids 1 to 10 are the same ids
 * toContentValues maps back to columns, so the two must change together. Each database method
 * opens its own PatternDatabase and closes it before returning, so no connection is shared between
 * calls; the only shared state is the singleton with its context and switcher. Timed rules live in
 * the time_inf table and are read and written with formatted SQL, with text values passed through
 * escapeSql. Applying a pattern hands it to a background task, while notifyPatternChanged switches
 * through the PatternSwitcher and then broadcasts the change.
 */
package com.nd.hilauncherdev.myphone.battery.mybattery.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.nd.android.pandahome2.R;
import com.nd.hilauncherdev.kitset.util.SdkUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.battery.a.BatteryPattern;
import com.nd.hilauncherdev.myphone.battery.a.PatternItem;
import com.nd.hilauncherdev.myphone.battery.b.BatteryContextHelper;
import com.nd.hilauncherdev.myphone.battery.b.PatternSwitcher;
import com.nd.hilauncherdev.myphone.battery.c.BatteryStatus;
import com.nd.hilauncherdev.myphone.battery.c.BatteryValueMapper;
import com.nd.hilauncherdev.myphone.battery.c.PatternDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 * 模式管理类，对外进行操作
 * </pre>
 *
 */
public class BatteryPatternManager {

    /**
     * Lazily created shared instance; getInstance fills it on the first call and returns the same
     * object after that.
     */
    private static BatteryPatternManager instance;

    /**
     * Holds the application context when built through getInstance; used for database access,
     * string resources and broadcasts.
     */
    Context context;

    /**
     * Built once in the constructor around a BatteryContextHelper for the same context;
     * notifyPatternChanged asks it to switch to a pattern and reports the cost it returns.
     */
    private PatternSwitcher switcher;

    /**
     * Only the first call's context is used, reduced to its application context; later callers get
     * the same object whatever context they pass. The constructor is public, so managers built
     * directly do not share this instance.
     */
    public static BatteryPatternManager getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryPatternManager(
                    context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Keeps the given context as it is, unlike getInstance, which passes in the application
     * context.
     */
    public BatteryPatternManager(Context context) {
        this.context = context;
        switcher = new PatternSwitcher(new BatteryContextHelper(context));
    }

    /**
     * 获取所有模式
     *
     * @return 所有模式
     */
    public List getPatterns() {
        List result = new ArrayList();
        PatternDatabase pd = new PatternDatabase(context);
        Cursor c = pd.queryPatterns();
        // Computed once before the loop because the same answer applies to every row.
        final boolean jbmr2 = isJellyBeanMr2OrLater();
        // The searched text is a full-width comma followed by the localized power-save suffix;
        // only this exact combination is matched in extra.
        String suffix = "，" + context.getString(R.string.batt_power_save_suffix);
        while (c.moveToNext()) {
            BatteryPattern pattern = new BatteryPattern();
            pattern.id = c.getInt(c.getColumnIndex("patternid"));
            pattern.name = c.getString(c.getColumnIndex("name"));
            pattern.locName = c.getString(c.getColumnIndex("locName"));
            pattern.extra = c.getString(c.getColumnIndex("extra"));
            // editable and is_used are stored as integers, and only the value 1 counts as true.
            pattern.editable = (c.getInt(c.getColumnIndex("editable")) == 1);
            pattern.isUsed = (c.getInt(c.getColumnIndex("is_used")) == 1);
            pattern.bluetooth = c.getInt(c.getColumnIndex("bluetooth"));
            pattern.brightness = c.getInt(c.getColumnIndex("brightness"));
            pattern.gprs = c.getInt(c.getColumnIndex("gprs"));
            pattern.hapticFeedback = c
                    .getInt(c.getColumnIndex("haptic_feedback"));
            pattern.phone = c.getInt(c.getColumnIndex("phone"));
            pattern.ringer = c.getInt(c.getColumnIndex("ringer"));
            pattern.sync = c.getInt(c.getColumnIndex("sync"));
            pattern.timeout = c.getInt(c.getColumnIndex("timeout"));
            pattern.vibrator = c.getInt(c.getColumnIndex("vibrator"));
            pattern.wifi = c.getInt(c.getColumnIndex("wifi"));

            // Names equal to super or alarm after trimming, in any letter case, are flagged
            // builtIn; other names leave builtIn untouched.
            if (pattern.name != null
                    && (pattern.name.trim().equalsIgnoreCase("super") || pattern.name.trim().equalsIgnoreCase("alarm"))) {
                pattern.builtIn = true;
            }

            // On API 18 and later, text before the suffix is dropped and the suffix itself kept:
            // for extra "A，S" with suffix "，S", indexOf gives 1 and extra becomes "，S". An index
            // of 0 (extra already starts with the suffix) or -1 (suffix absent) leaves extra
            // unchanged.
            if (jbmr2 && pattern.extra != null) {
                int suffixIndex = pattern.extra.indexOf(suffix);
                if (suffixIndex > 0) {
                    pattern.extra = pattern.extra.substring(suffixIndex);
                }
            }
            result.add(pattern);
        }
        // Closed only after the loop, once every column has been copied into plain fields, so the
        // returned patterns no longer depend on the cursor.
        c.close();
        pd.close();
        return result;
    }

    /**
     * 应用某个模式
     */
    public void saveInBackground(BatteryPattern pattern) {
        // Returns at once; the PatternSaveTask runs on ThreadUtils' executor with this manager and
        // the pattern, so callers must not assume the work is done when this returns.
        ThreadUtils.execute(new PatternSaveTask(this, pattern));
    }

    /**
     * Reads the next row of an already open cursor into a pattern, or returns null when no row is
     * left; the caller keeps the cursor and must close it. Unlike getPatterns and getPattern, it
     * does not set builtIn.
     */
    private BatteryPattern readPattern(Cursor c) {
        BatteryPattern pattern = null;
        if (c.moveToNext()) {
            pattern = new BatteryPattern();
            pattern.id = c.getInt(c.getColumnIndex("patternid"));
            pattern.name = c.getString(c.getColumnIndex("name"));
            pattern.locName = c.getString(c.getColumnIndex("locName"));
            pattern.extra = c.getString(c.getColumnIndex("extra"));
            pattern.editable = (c.getInt(c.getColumnIndex("editable")) == 1);
            pattern.isUsed = (c.getInt(c.getColumnIndex("is_used")) == 1);
            pattern.bluetooth = c.getInt(c.getColumnIndex("bluetooth"));
            pattern.brightness = c.getInt(c.getColumnIndex("brightness"));
            pattern.gprs = c.getInt(c.getColumnIndex("gprs"));
            pattern.hapticFeedback = c
                    .getInt(c.getColumnIndex("haptic_feedback"));
            pattern.phone = c.getInt(c.getColumnIndex("phone"));
            pattern.ringer = c.getInt(c.getColumnIndex("ringer"));
            pattern.sync = c.getInt(c.getColumnIndex("sync"));
            pattern.timeout = c.getInt(c.getColumnIndex("timeout"));
            pattern.vibrator = c.getInt(c.getColumnIndex("vibrator"));
            pattern.wifi = c.getInt(c.getColumnIndex("wifi"));
        }

        return pattern;

    }

    /**
     * 将某个模式从数据库中删除
     */
    public void deletePattern(BatteryPattern pattern) {
        // A null pattern is ignored; otherwise the row for pattern.id is removed. Timed rules
        // naming this id are left alone here; deleteTimeRulesUsing removes those.
        if (pattern != null) {
            PatternDatabase pd = new PatternDatabase(context);
            pd.deletePattern(pattern.id);
            pd.close();
        }

    }

    /**
     * 获取所有的按钮项目
     */
    public ArrayList getDefaultItems() {
        // All ten values are 0, so the list has the same ids, keys and order as any other
        // buildItems result.
        return buildItems(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * 获取所有的按钮项目
     *
     * @param patternId 模式Id
     * @return 所有的按钮项目
     */
    public ArrayList getItemsForPattern(int patternId) {
        // Reads the first row queryItems returns for the id and passes its ten setting columns to
        // buildItems in the order that method's parameters expect.
        PatternDatabase pd = new PatternDatabase(context);
        Cursor c = pd.queryItems(patternId);

        // The id must have a row: the next line reads the fields of the pattern readPattern
        // returns.
        BatteryPattern pattern = readPattern(c);

        ArrayList items = buildItems(pattern.brightness, pattern.timeout, pattern.ringer, pattern.wifi, pattern.gprs,
                pattern.sync, pattern.hapticFeedback, pattern.phone, pattern.vibrator, pattern.bluetooth);

        c.close();
        pd.close();

        return items;
    }

    /**
     * Builds the item list from the live device state instead of a stored pattern, so its values
     * share the shape of stored patterns and can be compared or saved the same way.
     */
    public ArrayList getCurrentItems() {
        int brightness, timeout, ringer, wifi, gprs, sync, haptic_feedback, phone, vibrator, bluetooth;
        // Brightness, timeout and ringer go through BatteryValueMapper so they use the same value
        // scale that pattern rows store.
        brightness = BatteryValueMapper
                .toBrightnessValue(BatteryStatus.getBrightness(context));
        timeout = BatteryValueMapper.toTimeoutValue(BatteryStatus
                .getTimeoutSetting(context));
        ringer = BatteryValueMapper.toRingerValue(BatteryStatus
                .getRingerMode(context));
        gprs = BatteryStatus.isMobileDataEnabled(context) ? 1 : 0;
        // Any non-zero status is collapsed to 1, so these items hold only 0 or 1.
        wifi = BatteryStatus.isWifiEnabled(context) == 0 ? 0 : 1;
        bluetooth = BatteryStatus.isBluetoothEnabled(context) == 0 ? 0 : 1;
        vibrator = BatteryStatus.isVibratorEnabled(context) == 0 ? 0 : 1;
        haptic_feedback = BatteryStatus.isHapticFeedbackEnabled(context) == 0 ? 0
                : 1;
        // Inverted: isPhoneOff true gives 0, so a value of 1 means the phone is on.
        phone = BatteryStatus.isPhoneOff(context) ? 0 : 1;
        sync = BatteryStatus.isSyncEnabled() ? 1 : 0;

        return buildItems(brightness, timeout, ringer, wifi, gprs, sync, haptic_feedback, phone, vibrator, bluetooth);
    }

    /**
     * Ids, keys and list order are fixed, and toContentValues relies on the same ids to pick
     * columns; labels and icons are looked up from resources on every call.
     */
    private ArrayList buildItems(int brightness, int timeout, int ringer, int wifi, int gprs, int sync, int haptic_feedback, int phone, int vibrator, int bluetooth) {
        ArrayList items = new ArrayList();
        PatternItem brightnessItem = new PatternItem();
        brightnessItem.id = 1;
        brightnessItem.key = "brightness";
        brightnessItem.label = context.getString(R.string.batt_item_brig);
        brightnessItem.value = brightness;
        brightnessItem.iconRes = R.drawable.batt_lighting_ic;
        items.add(brightnessItem);

        PatternItem timeoutItem = new PatternItem();
        timeoutItem.id = 2;
        timeoutItem.key = "timeout";
        timeoutItem.label = context.getString(R.string.batt_item_startout);
        timeoutItem.value = timeout;
        timeoutItem.iconRes = R.drawable.batt_sleep_ic;
        items.add(timeoutItem);

        PatternItem ringerItem = new PatternItem();
        ringerItem.id = 3;
        ringerItem.key = "ringer";
        ringerItem.label = context.getString(R.string.batt_item_voice);
        ringerItem.value = ringer;
        ringerItem.iconRes = R.drawable.batt_sound_ic;
        items.add(ringerItem);

        PatternItem wifiItem = new PatternItem();
        wifiItem.id = 4;
        wifiItem.key = "wifi";
        wifiItem.label = context.getString(R.string.batt_item_wifi);
        wifiItem.value = wifi;
        wifiItem.iconRes = R.drawable.batt_wifi_ic;
        items.add(wifiItem);

        PatternItem gprsItem = new PatternItem();
        gprsItem.id = 5;
        gprsItem.key = "gprs";
        gprsItem.label = context.getString(R.string.batt_item_data);
        gprsItem.value = gprs;
        gprsItem.iconRes = R.drawable.batt_g_ic;
        items.add(gprsItem);

        PatternItem syncItem = new PatternItem();
        syncItem.id = 6;
        syncItem.key = "sync";
        syncItem.label = context.getString(R.string.batt_item_sync);
        syncItem.value = sync;
        syncItem.iconRes = R.drawable.batt_sync_ic;
        items.add(syncItem);

        PatternItem hapticFeedbackItem = new PatternItem();
        hapticFeedbackItem.id = 7;
        hapticFeedbackItem.key = "haptic_feedback";
        hapticFeedbackItem.label = context.getString(R.string.batt_item_vibrate);
        hapticFeedbackItem.value = haptic_feedback;
        hapticFeedbackItem.iconRes = R.drawable.batt_zhendong_ic;
        items.add(hapticFeedbackItem);

        // Skipping id 8 leaves a gap, so on API 18 and later the list has nine items and a
        // position no longer equals its id minus one.
        if (!isJellyBeanMr2OrLater()) {
            // API 18 及以上不提供手机开关选项
            PatternItem phoneItem = new PatternItem();
            phoneItem.id = 8;
            phoneItem.key = "phone";
            phoneItem.label = context.getString(R.string.batt_item_phone);
            phoneItem.value = phone;
            phoneItem.iconRes = R.drawable.batt_phone_ic;
            items.add(phoneItem);
        }

        PatternItem vibratorItem = new PatternItem();
        vibratorItem.id = 9;
        vibratorItem.key = "vibrator";
        vibratorItem.label = context.getString(R.string.batt_item_vocdio);
        vibratorItem.value = vibrator;
        vibratorItem.iconRes = R.drawable.change_moshi_ok;
        items.add(vibratorItem);

        PatternItem bluetoothItem = new PatternItem();
        bluetoothItem.id = 10;
        bluetoothItem.key = "bluetooth";
        bluetoothItem.label = context.getString(R.string.batt_item_bluetooth);
        bluetoothItem.value = bluetooth;
        bluetoothItem.iconRes = R.drawable.batt_bluetooth_ic;
        items.add(bluetoothItem);
        return items;
    }

    /**
     * Always writes editable as true, whatever pattern.editable holds, and is_used is not written.
     * Only columns for items present in pattern.items are put; an id outside 1 to 10 is ignored
     * and a missing id leaves its column out of the values. pattern.items must be non-null.
     */
    private ContentValues toContentValues(BatteryPattern pattern) {

        ContentValues cv = new ContentValues();
        cv.put("locName", pattern.locName);
        cv.put("extra", pattern.extra);
        cv.put("patternid", pattern.id);
        cv.put("name", pattern.name);
        cv.put("editable", true);
        // If two items share an id, the later one wins because put replaces the earlier value for
        // the same key.
        for (Iterator it = pattern.items.iterator(); it.hasNext(); ) {
            PatternItem item = (PatternItem) it.next();
            switch (item.id) {
                case 1:
                    cv.put("brightness", item.value);
                    break;
                case 2:
                    cv.put("timeout", item.value);
                    break;
                case 3:
                    cv.put("ringer", item.value);
                    break;
                case 4:
                    cv.put("wifi", item.value);
                    break;
                case 5:
                    cv.put("gprs", item.value);
                    break;
                case 6:
                    cv.put("sync", item.value);
                    break;
                case 7:
                    cv.put("haptic_feedback", item.value);
                    break;
                case 8:
                    cv.put("phone", item.value);
                    break;
                case 9:
                    cv.put("vibrator", item.value);
                    break;
                case 10:
                    cv.put("bluetooth", item.value);
                    break;
            }
        }

        return cv;
    }

    /**
     * 得到某个模式对象
     */
    public BatteryPattern getPattern(int patternId) {
        // The id comes from the argument rather than the row, and moveToFirst means only the first
        // matching row is read; null is returned when none exists.
        PatternDatabase pd = new PatternDatabase(context);
        Cursor cursor = pd.queryPattern(patternId);
        BatteryPattern pattern = null;
        if (cursor.moveToFirst()) {
            pattern = new BatteryPattern();
            pattern.id = patternId;
            pattern.name = cursor.getString(cursor.getColumnIndex("name"));
            pattern.locName = cursor.getString(cursor.getColumnIndex("locName"));
            pattern.extra = cursor.getString(cursor.getColumnIndex("extra"));
            pattern.editable = (cursor.getInt(cursor.getColumnIndex("editable")) == 1);
            pattern.isUsed = (cursor.getInt(cursor.getColumnIndex("is_used")) == 1);
            pattern.bluetooth = cursor.getInt(cursor.getColumnIndex("bluetooth"));
            pattern.brightness = cursor.getInt(cursor.getColumnIndex("brightness"));
            pattern.gprs = cursor.getInt(cursor.getColumnIndex("gprs"));
            pattern.hapticFeedback = cursor
                    .getInt(cursor.getColumnIndex("haptic_feedback"));
            pattern.phone = cursor.getInt(cursor.getColumnIndex("phone"));
            pattern.ringer = cursor.getInt(cursor.getColumnIndex("ringer"));
            pattern.sync = cursor.getInt(cursor.getColumnIndex("sync"));
            pattern.timeout = cursor.getInt(cursor.getColumnIndex("timeout"));
            pattern.vibrator = cursor.getInt(cursor.getColumnIndex("vibrator"));
            pattern.wifi = cursor.getInt(cursor.getColumnIndex("wifi"));


            // Same builtIn rule as in getPatterns.
            if (pattern.name != null
                    && (pattern.name.trim().equalsIgnoreCase("super") || pattern.name.trim().equalsIgnoreCase("alarm"))) {
                pattern.builtIn = true;
            }

        }
        cursor.close();
        pd.close();
        return pattern;
    }

    /**
     * 应用某个模式
     */
    public void applyPattern(int patternId) {

        // Reloads the stored row so the background task works on the saved settings for this id;
        // if no row matches, null is passed on.
        BatteryPattern pattern = getPattern(patternId);
        saveInBackground(pattern);
    }

    /**
     * 保存某个模式
     *
     * @param pattern 要保存的模式
     */
    public void savePattern(BatteryPattern pattern) {
        // The values are built before the database is opened; exists then picks update for a known
        // id or insert for a new one, such as an id from nextPatternId.
        ContentValues values = toContentValues(pattern);
        PatternDatabase pd = new PatternDatabase(context);
        if (pd.exists(pattern.id)) {
            pd.update(pattern.id, values);
        } else {
            pd.insert(values);
        }

        pd.close();
    }

    /**
     * 移除某个模式
     *
     * @param patternId 模式Id
     */
    public void removePattern(int patternId) {
        // Deletes through deleteItems, a different PatternDatabase call from the deletePattern
        // used by deletePattern(BatteryPattern).
        PatternDatabase pd = new PatternDatabase(context);
        pd.deleteItems(patternId);
        pd.close();
    }

    /**
     * 获取下一个模式的Id，添加模式的时候要使用
     *
     * @return 模式Id
     */
    public int nextPatternId() {
        PatternDatabase pd = new PatternDatabase(context);
        Cursor c = pd.queryLastPattern();
        // Fallback when the query gives no row: a random id from 0 to 99. Otherwise the id is the
        // patternid of the row queryLastPattern returns plus one, so 7 gives 8.
        int id = (int) (Math.random() * 100);
        if (c != null && c.moveToFirst()) {
            id = c.getInt(c.getColumnIndex("patternid")) + 1;
        }
        c.close();
        pd.close();
        return id;
    }

    /**
     * <p>
     * 获取所有的定时时间段
     * </p>
     *
     * @return 所有的定时时间段列表
     */
    public List getTimeRules() {
        // All rows of time_inf are read first; the second pass may then change both the database
        // and this list.
        List timeRuleList = new ArrayList();
        PatternDatabase pd = new PatternDatabase(context);
        Cursor cursor = pd.query("select * from time_inf");
        while (cursor.moveToNext()) {
            TimeSwitchInfo info = new TimeSwitchInfo();
            info.timeId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            info.label = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            info.startTime = cursor
                    .getString(cursor.getColumnIndexOrThrow("start_time"));
            info.endTime = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
            // The start_id column is stored in status and end_id in priority; insertTimeRule and
            // updateTimeRule write them back the same way.
            info.status = cursor.getInt(cursor.getColumnIndexOrThrow("start_id"));
            info.priority = cursor.getInt(cursor.getColumnIndexOrThrow("end_id"));
            info.repeatDays = cursor.getString(cursor.getColumnIndexOrThrow("repeat"));
            info.enabled = (cursor.getInt(cursor.getColumnIndexOrThrow("is_open")) == 1);
            info.lastSchedule = cursor.getString(cursor.getColumnIndexOrThrow("open_extra"));
            timeRuleList.add(info);
        }

        // 检查一下是否有已经失效的不重复定时
        Calendar now = Calendar.getInstance();
        // Only enabled rules whose repeat string is "0000000" are checked. lastSchedule must split
        // on "~" into two parts, the second a time in milliseconds; when that time is before now
        // the rule is switched off in the database, marked disabled and moved to the end of the
        // list. A non-numeric second part makes Long.parseLong throw NumberFormatException.
        for (int index = 0; index < timeRuleList.size(); index++) {
            TimeSwitchInfo info = (TimeSwitchInfo) timeRuleList.get(index);
            if (info.enabled && info.repeatDays.equals("0000000")) {
                if (info.lastSchedule != null) {
                    String[] schedule = info.lastSchedule.split("~");
                    if (schedule.length == 2 && //
                            Long.parseLong(schedule[1]) < now.getTimeInMillis()) {
                        // setTimeRuleOpen opens its own PatternDatabase while this one and its
                        // cursor are still open.
                        setTimeRuleOpen(false, info.timeId);
                        // Example: for [A, B, C] with B expired at index 1, the list becomes [A,
                        // C, B] and index drops to 0, so the loop next checks C at index 1. B is
                        // reached again at the end but is now disabled and skipped, so the loop
                        // ends.
                        info = (TimeSwitchInfo) timeRuleList.remove(index);
                        info.enabled = false;
                        timeRuleList.add(info);
                        // 后面的元素前移了一位，重新检查当前位置
                        index--;
                    }
                }
            }
        }
        cursor.close();
        pd.close();
        return timeRuleList;
    }

    /**
     * <p>
     * 按照给定的Id顺序返回模式名称列表
     * </p>
     *
     * @param patternIds 给定按照顺序的模式Id
     * @return 按照给定的id顺序返回的模式名称列表
     */
    public String[] getLocNames(int[] patternIds) {

        // Only the first two array entries are read; a null array defaults to ids 1 and 2, and an
        // array shorter than two throws ArrayIndexOutOfBoundsException.
        PatternDatabase database = new PatternDatabase(context);
        String firstName = "";
        String secondName = "";
        if (patternIds == null) {
            patternIds = new int[]{1, 2};
        }
        // Looks each id up with queryItems and reads locName from its first row; an id with no row
        // keeps the empty string.
        Cursor cursor = database.queryItems(patternIds[0]);
        if (cursor.moveToFirst()) {
            firstName = cursor.getString(cursor.getColumnIndexOrThrow("locName"));
        }
        cursor.close();
        cursor = database.queryItems(patternIds[1]);
        if (cursor.moveToFirst()) {
            secondName = cursor.getString(cursor.getColumnIndexOrThrow("locName"));
        }
        cursor.close();
        database.close();
        return new String[]{firstName, secondName};
    }

    /**
     * <p>
     * 插入一条时间模式
     * </p>
     *
     * @param timeSwitchInfo 需要插入的时间模式信息
     */
    public void insertTimeRule(TimeSwitchInfo timeSwitchInfo) {
        // The id and numeric fields go in without quotes, and text fields go inside single quotes
        // after escapeSql. open_extra is not set here; updateTimeRuleExtra writes it later. A null
        // text field is formatted as the word null inside the quotes.
        PatternDatabase database = new PatternDatabase(context);
        String sql = String
                .format("insert into time_inf(id,name,start_time,end_time,is_open,start_id,end_id,repeat) values(%s,'%s','%s','%s',%s,%s,%s,'%s')",
                        timeSwitchInfo.timeId,//
                        escapeSql(timeSwitchInfo.label),//
                        escapeSql(timeSwitchInfo.startTime),//
                        escapeSql(timeSwitchInfo.endTime),//
                        timeSwitchInfo.enabled ? 1 : 0,//
                        timeSwitchInfo.status,//
                        timeSwitchInfo.priority,//
                        escapeSql(timeSwitchInfo.repeatDays)//
                );

        database.execSQL(sql);
        database.close();
    }

    /**
     * <p>
     * 更新一条时间模式
     * </p>
     *
     * @param timeSwitchInfo 更新的时间模式信息
     */
    public void updateTimeRule(int _id, TimeSwitchInfo timeSwitchInfo) {

        PatternDatabase database = new PatternDatabase(context);
        // The row is chosen by the _id argument, not timeSwitchInfo.timeId, and the id column
        // itself is never changed.
        String sql = String
                .format("update time_inf set name='%s',start_time='%s',end_time='%s',is_open=%s,start_id=%s,end_id=%s,repeat='%s' where id=%s",
                        escapeSql(timeSwitchInfo.label),//
                        escapeSql(timeSwitchInfo.startTime),//
                        escapeSql(timeSwitchInfo.endTime),//
                        timeSwitchInfo.enabled ? 1 : 0,//
                        timeSwitchInfo.status,//
                        timeSwitchInfo.priority,//
                        escapeSql(timeSwitchInfo.repeatDays),//
                        _id);
        database.execSQL(sql);
        database.close();
    }

    /**
     * <p>
     * 删除一条时间模式
     * </p>
     *
     * @param id 需要删除的时间模式的id
     */
    public void deleteTimeRule(int id) {

        PatternDatabase database = new PatternDatabase(context);
        // Removes only the time_inf row; the patterns named in its start_id and end_id stay.
        String sql = String.format("delete from time_inf  where id=%s", id);
        database.execSQL(sql);
        database.close();
    }

    /**
     * <p>
     * 更新一条时间模式的开启状态
     * </p>
     *
     * @param open 设置成开启还是关闭
     * @param id   需要设置的时间模式的id
     */
    public void setTimeRuleOpen(boolean open, int id) {
        PatternDatabase database = new PatternDatabase(context);
        // Also called from getTimeRules to switch off expired one-shot rules while that method is
        // still reading.
        String sql = String.format("update time_inf  set  is_open=%s  where id=%s",
                open ? 1 : 0, id);
        database.execSQL(sql);
        database.close();
    }

    /**
     * <p>
     * 获取某一条时间模式
     * </p>
     *
     * @param id 时间模式的id
     * @return 时间模式
     */
    public TimeSwitchInfo getTimeRule(int id) {
        TimeSwitchInfo timeSwitchInfo = null;
        PatternDatabase database = new PatternDatabase(context);
        // Only the first row for the id is read; null is returned when none exists.
        String sql = String.format("select * from time_inf where id=%s", id);
        Cursor cursor = database.query(sql);

        if (cursor.moveToFirst()) {
            timeSwitchInfo = new TimeSwitchInfo();
            timeSwitchInfo.timeId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            timeSwitchInfo.label = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            timeSwitchInfo.startTime = cursor.getString(cursor
                    .getColumnIndexOrThrow("start_time"));
            timeSwitchInfo.endTime = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
            timeSwitchInfo.status = cursor.getInt(cursor.getColumnIndexOrThrow("start_id"));
            timeSwitchInfo.priority = cursor.getInt(cursor.getColumnIndexOrThrow("end_id"));
            timeSwitchInfo.repeatDays = cursor.getString(cursor.getColumnIndexOrThrow("repeat"));
            timeSwitchInfo.enabled = (cursor.getInt(cursor.getColumnIndexOrThrow("is_open")) == 1);
            timeSwitchInfo.lastSchedule = cursor.getString(cursor.getColumnIndexOrThrow("open_extra"));
        }
        cursor.close();
        database.close();

        return timeSwitchInfo;
    }

    /**
     * <p>
     * 获取下一条可用于插入的记录Id
     * </p>
     *
     * @return 可用于插入的下一条Id
     */
    public int nextTimeRuleId() {
        PatternDatabase database = new PatternDatabase(context);
        int _id = 0;

        // The max aggregate yields one row even when time_inf is empty, so moveToFirst succeeds.
        // The result is the largest id plus one: ids 2 and 5 give 6.
        String sql = "select max(id) id  from time_inf";
        Cursor cursor = database.query(sql);

        if (cursor.moveToFirst()) {
            _id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        }

        cursor.close();
        database.close();

        return ++_id;
    }

    /**
     * <p>
     * 获取使用到某个模式的所有时间模式
     * </p>
     *
     * @param patternId 模式ID
     * @return 所有使用到该模式的时间模式
     */
    public List getTimeRulesUsing(int patternId) {
        List timeRuleList = new ArrayList();
        PatternDatabase database = new PatternDatabase(context);

        // A rule matches when the pattern is either its start_id or its end_id, so one rule can be
        // found through either of its two patterns.
        String sql = String
                .format("select * from time_inf where start_id=%s  or end_id=%s",
                        patternId, patternId);
        Cursor cursor = database.query(sql);
        while (cursor.moveToNext()) {

            TimeSwitchInfo timeSwitchInfo = new TimeSwitchInfo();
            timeSwitchInfo.timeId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            timeSwitchInfo.label = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            timeSwitchInfo.startTime = cursor.getString(cursor
                    .getColumnIndexOrThrow("start_time"));
            timeSwitchInfo.endTime = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
            timeSwitchInfo.status = cursor.getInt(cursor.getColumnIndexOrThrow("start_id"));
            timeSwitchInfo.priority = cursor.getInt(cursor.getColumnIndexOrThrow("end_id"));
            timeSwitchInfo.repeatDays = cursor.getString(cursor.getColumnIndexOrThrow("repeat"));
            timeSwitchInfo.enabled = (cursor.getInt(cursor.getColumnIndexOrThrow("is_open")) == 1);
            timeSwitchInfo.lastSchedule = cursor.getString(cursor.getColumnIndexOrThrow("open_extra"));
            timeRuleList.add(timeSwitchInfo);
        }
        cursor.close();
        database.close();
        return timeRuleList;
    }

    /**
     * <p>
     * 删除使用到某个模式的所有时间模式
     * </p>
     *
     * @param patternId 模式ID
     */
    public void deleteTimeRulesUsing(int patternId) {

        PatternDatabase database = new PatternDatabase(context);
        // Uses the same match as getTimeRulesUsing; deletePattern does not do this itself, so both
        // calls are needed to drop a pattern together with the rules that point at it.
        String sql = String
                .format("delete from time_inf where start_id=%s  or end_id=%s",
                        patternId, patternId);
        database.execSQL(sql);

        database.close();

    }

    /**
     * <p>
     * 判断某个时间范围在时间模式中是否冲突
     * </p>
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param exceptId  不参与比较的时间模式id，-1 表示全部比较
     * @return true 冲突......false 时间不冲突
     */
    public boolean hasConflict(String startTime, String endTime, int exceptId) {
        boolean b = false;

        PatternDatabase database = new PatternDatabase(context);
        // A conflict means an exact string match: any rule whose start or end time equals either
        // the given start or the given end. A rule from T1 to T3 checked against T2 to T4 is not
        // reported, because ranges that overlap without sharing an endpoint are not compared.
        String sql = String.format(
                "select * from time_inf where (start_time='%s' or end_time='%s' or start_time='%s' or end_time='%s')",
                escapeSql(startTime), escapeSql(startTime), escapeSql(endTime), escapeSql(endTime));
        // The OR group is in parentheses, so the appended id filter applies to the whole
        // condition.
        if (exceptId != -1) {
            sql += String.format(" and id!=%s", exceptId);
        }
        Cursor cursor = database.query(sql);
        if (cursor.moveToFirst()) {
            b = true;
        }
        cursor.close();
        database.close();
        return b;
    }

    /**
     * <p>
     * 更新某个时间模式的额外信息
     * </p>
     *
     * @param extra 额外信息字符串
     * @param id    时间模式Id
     */
    public void updateTimeRuleExtra(String extra, int id) {
        PatternDatabase database = new PatternDatabase(context);
        // Stored text comes back as lastSchedule, and getTimeRules expects it as two parts joined
        // by "~", the second a time in milliseconds.
        String sql = String.format("update time_inf set open_extra='%s' where id=%s",
                escapeSql(extra), id);
        database.execSQL(sql);
        database.close();
    }

    /**
     * 获取打开的定时模式
     *
     * @return 打开的定时模式
     */
    public List getOpenTimeRules() {
        List timeRuleList = new ArrayList();

        PatternDatabase database = new PatternDatabase(context);
        // Filters on is_open=1 in SQL and skips the expiry pass of getTimeRules, so a one-shot
        // rule still open in the database is returned here even after its time has passed.
        String sql = "select * from time_inf where is_open=1";
        Cursor cursor = database.query(sql);
        while (cursor.moveToNext()) {

            TimeSwitchInfo timeSwitchInfo = new TimeSwitchInfo();
            timeSwitchInfo.timeId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            timeSwitchInfo.label = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            timeSwitchInfo.startTime = cursor.getString(cursor
                    .getColumnIndexOrThrow("start_time"));
            timeSwitchInfo.endTime = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
            timeSwitchInfo.status = cursor.getInt(cursor.getColumnIndexOrThrow("start_id"));
            timeSwitchInfo.priority = cursor.getInt(cursor.getColumnIndexOrThrow("end_id"));
            timeSwitchInfo.repeatDays = cursor.getString(cursor.getColumnIndexOrThrow("repeat"));
            timeSwitchInfo.enabled = (cursor.getInt(cursor.getColumnIndexOrThrow("is_open")) == 1);
            timeSwitchInfo.lastSchedule = cursor.getString(cursor.getColumnIndexOrThrow("open_extra"));
            timeRuleList.add(timeSwitchInfo);
        }
        cursor.close();
        database.close();
        return timeRuleList;
    }

    /**
     * Sends an intent with only the action set and no extras.
     */
    public void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
    }

    /**
     * The switch runs first and returns a cost; only then does the broadcast carry the pattern id
     * and that cost under patternId and time, so receivers hear of the change after switchTo
     * returns. The pattern must be non-null.
     */
    private void notifyPatternChanged(BatteryPattern pattern) {

        long cost = this.switcher.switchTo(pattern);
        {
            Intent i = new Intent("com.nd.hilauncherdev.myphone.battery.patternChangeBroadcast");
            i.putExtra("patternId", pattern.id);
            i.putExtra("time", cost);
            this.context.sendBroadcast(i);
        }

    }

    /**
     * API level 18 is Android 4.3 (Jelly Bean MR2); getPatterns and buildItems change their
     * behavior from that level on.
     */
    public static boolean isJellyBeanMr2OrLater() {
        return SdkUtils.getSdkInt() >= 18;
    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside one SQL string literal: it's becomes it''s. A
        // null value is passed through as null.
        return value == null ? null : value.replace("'", "''");
    }
}
