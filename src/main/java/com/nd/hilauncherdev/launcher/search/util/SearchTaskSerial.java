/*
 * Per-key counters for spotting stale asynchronous queries. A query takes next(key) when it starts
 * and counts as stale if current(key) is larger when it finishes. Both methods lock the class, so
 * increments never interleave.
 */
package com.nd.hilauncherdev.launcher.search.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个键一个递增的查询序号；序号小于当前值的查询已过时
 */
public class SearchTaskSerial {
    private static final Map<String, Long> SERIALS = new HashMap<String, Long>();

    public static synchronized long next(String key) {
        // A key not yet in the map counts as 0, so the first call for any key returns 1.
        long serial = current(key) + 1;
        SERIALS.put(key, serial);
        return serial;
    }

    public static synchronized long current(String key) {
        Long serial = SERIALS.get(key);
        return serial == null ? 0 : serial;
    }
}
