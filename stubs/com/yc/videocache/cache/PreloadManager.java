/*
 * Stands in for the YC video cache's PreloadManager (com.yc.videocache.cache), not served by Maven Central. The
 * player stand-in decodes nothing, so nothing is fetched ahead: pausing and resuming have no download to act on
 * and getPlayUrl gives the source URL itself (no local proxy).
 */
package com.yc.videocache.cache;

import android.content.Context;

public final class PreloadManager {

    private static PreloadManager instance;

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) instance = new PreloadManager();
        return instance;
    }

    public String getPlayUrl(String url) {
        return url;
    }

    public void resumePreload(int position, boolean isReverseScroll) {
    }

    public void pausePreload(int position, boolean isReverseScroll) {
    }

    public void removeAllPreloadTask() {
    }
}
