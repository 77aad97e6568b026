/* Stands in for MPAndroidChart's FileUtils (com.github.mikephil.charting.utils), not served by Maven Central: the one method the code calls. */
package com.github.mikephil.charting.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file or folder and everything in it; true when it is gone. */
    public static boolean deleteDirectory(File path) {
        File[] children = path.listFiles();
        if (children != null) for (File child : children) deleteDirectory(child);
        return path.delete() || !path.exists();
    }
}
