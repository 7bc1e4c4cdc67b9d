/*
 * Stand-in for the offer-wall SDK's in-memory image cache (missing from the first commit): an
 * LRU cache of bitmaps by URL, an eighth of the heap in size.
 */
package com.nd.dianjin.other;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache {
    private static MemoryCache instance;
    private LruCache<String, Bitmap> cache;

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    /** Makes the cache on first use. */
    public synchronized void prepare() {
        if (cache == null) {
            int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            cache = new LruCache<String, Bitmap>(kb) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getRowBytes() * value.getHeight() / 1024 + 1;
                }
            };
        }
    }

    public synchronized Bitmap get(String url) {
        return cache == null ? null : cache.get(url);
    }

    public synchronized void put(String url, Bitmap bitmap) {
        prepare();
        cache.put(url, bitmap);
    }
}
