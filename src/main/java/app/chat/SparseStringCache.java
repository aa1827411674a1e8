/*
 * A process-wide map from int keys to strings, backed by a SparseArray and reached through a
 * lazily created singleton. The instance is created with double-checked locking, while put, get
 * and clear take no lock. get returns null for an absent key, and put replaces any earlier value.
 */
package app.chat;

import android.util.SparseArray;

public class SparseStringCache {
    private SparseArray<String> cache = new SparseArray<>();
    private static SparseStringCache instance;

    private SparseStringCache() {}

    public static SparseStringCache getInstance() {
        if(instance == null) {
            synchronized (SparseStringCache.class) {
                if(instance == null) {
                    instance = new SparseStringCache();
                }
            }
        }
        return instance;
    }

    public void put(int key, String value) {
        cache.put(key, value);
    }

    public String get(int key) {
        return cache.get(key);
    }

    public void clear() {
        cache.clear();
    }
}
