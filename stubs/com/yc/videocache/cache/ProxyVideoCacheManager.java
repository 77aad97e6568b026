/* Stands in for the YC video cache's ProxyVideoCacheManager (com.yc.videocache.cache), not served by Maven Central: the cache folder and its clearing. */
package com.yc.videocache.cache;

import android.content.Context;

import java.io.File;

public final class ProxyVideoCacheManager {

    private ProxyVideoCacheManager() {
    }

    static File cacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "video-cache");
    }

    /** Deletes every cached video; true when none is left. */
    public static boolean clearAllCache(Context context) {
        return delete(cacheDir(context));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        return f.delete() || !f.exists();
    }
}
