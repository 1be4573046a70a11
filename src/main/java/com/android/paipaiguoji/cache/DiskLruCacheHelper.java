/*
 * Stores text values under keys in a size-capped, least-recently-used cache directory on disk. put
 * writes each value as the single stream of its entry and flushes the journal after each commit.
 */
package com.android.paipaiguoji.cache;

import android.content.Context;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 磁盘缓存（DiskLruCache）：以 key 保存文本数据
 */
public class DiskLruCacheHelper {
    private static final String DIR_NAME = "diskCache";
    private static final int APP_VERSION = 1;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; beyond this, the library evicts the least recently used
     * entries.
     */
    private static final int MAX_SIZE = 10 * 1024 * 1024;

    private final DiskLruCache mDiskLruCache;

    public DiskLruCacheHelper(Context context) throws IOException {
        // The 1 is the number of values per entry, which is why put writes only to stream 0.
        mDiskLruCache = DiskLruCache.open(getDiskCacheDir(context, DIR_NAME), APP_VERSION, 1, MAX_SIZE);
    }

    /**
     * @param key   lower-case letters, digits, '_' and '-' (DiskLruCache's rule)
     */
    public void put(String key, String value) {
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLruCache.edit(key);
            // edit returns null while another edit of the same key is open, and the value is then
            // dropped without an error.
            if (editor == null) {
                return;
            }
            OutputStream out = editor.newOutputStream(0);
            out.write(value.getBytes("UTF-8"));
            out.close();
            editor.commit();
            mDiskLruCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (editor != null) {
                    // Aborting releases the entry's edit so that later puts of the same key can go
                    // ahead.
                    editor.abort();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 外部存储可用时用外部缓存目录，否则用内部缓存目录
     */
    private static File getDiskCacheDir(Context context, String name) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, name);
    }
}
