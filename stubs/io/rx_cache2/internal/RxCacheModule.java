// Stand-in for the RxCache library fork (io.rx_cache2.internal, not served): the settings a RxCache is built with.
package io.rx_cache2.internal;

import java.io.File;

import io.rx_cache2.IsShouldSaveListener;
import io.victoralbertos.jolyglot.JolyglotGenerics;

public final class RxCacheModule {
    final File cacheDirectory;
    final boolean useExpiredDataIfLoaderNotAvailable;
    final Integer maxMbPersistenceCache;
    final JolyglotGenerics jolyglot;
    private final IsShouldSaveListener isShouldSaveListener;

    public RxCacheModule(File cacheDirectory, boolean useExpiredDataIfLoaderNotAvailable, Integer maxMbPersistenceCache,
                         JolyglotGenerics jolyglot, IsShouldSaveListener isShouldSaveListener) {
        this.cacheDirectory = cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
        this.maxMbPersistenceCache = maxMbPersistenceCache;
        this.jolyglot = jolyglot;
        this.isShouldSaveListener = isShouldSaveListener;
    }

    /**
     * Without a listener every answer is stored.
     */
    IsShouldSaveListener provideIsShouldSaveListener() {
        return isShouldSaveListener != null ? isShouldSaveListener : content -> true;
    }
}
