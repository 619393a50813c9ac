/*
 * Orders files by last-modified time, oldest first, returning -1, 0 or 1 from explicit
 * comparisons. For example, times 1000 and 2000 give -1.
 */
package com.nd.hilauncherdev.myphone.wallpapercache;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator {

    final MyPhoneManager cache;

    FileTimeComparator(MyPhoneManager cache) {
        this.cache = cache;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareLastModified((File) obj, (File) obj2);
    }

    public int compareLastModified(File file1, File file2) {
        long time1 = file1.lastModified();
        long time2 = file2.lastModified();
        return time1 > time2 ? 1 : (time1 < time2 ? -1 : 0);
    }
}
