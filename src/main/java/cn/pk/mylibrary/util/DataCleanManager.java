/*
 * Reports and clears the app's internal and external cache folders. size walks each folder
 * recursively and sums file lengths, deleteContents removes everything inside while keeping the
 * folders themselves, and formatSize turns the byte total into text.
 */
package cn.pk.mylibrary.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's caches (internal and external cache folders): their size as text, and clearing them.
 */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /** e.g. "0K", "12.34KB", "1.50MB". */
    public static String getTotalCacheSize(Context context) {
        return formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            // An unreadable folder gives null from listFiles and counts as 0.
            for (File c : children) total += size(c);
        }
        return total;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            // Children go first so each folder is empty when it is deleted; the results of delete
            // are ignored.
            deleteContents(c);
            c.delete();
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = bytes / 1024.0;
        int i = 0;
        // For example, 1,572,864 bytes is 1536 KB, which is divided once to 1.5 with i=1, giving
        // "1.50MB"; i stops at TB.
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
