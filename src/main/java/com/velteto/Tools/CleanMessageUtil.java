/*
 * Measures and empties the app's internal and external cache directories, walking each tree
 * recursively; getTotalCacheSize formats the combined byte count for display.
 */
package com.velteto.Tools;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理（内部与外部缓存目录）
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size == 0) {
            return "0KB"; // 设置页以 "0KB" 判断没有缓存
        }
        if (size < 1024 * 1024) {
            // Below 1 MiB the size is shown in KB: 1536 bytes gives "1.50KB" and 2621440 bytes
            // gives "2.50MB"; Locale.US keeps the decimal point a dot.
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties the directory but keeps the directory itself; each subdirectory is emptied before
     * its delete, because File.delete fails on a non-empty directory.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
