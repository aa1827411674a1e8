// Stand-in for the RxCache library fork (io.rx_cache2.internal, not served): caches the answers of a provider interface in memory and on disk, keyed by method and dynamic key/group.
package io.rx_cache2.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.IsShouldSaveListener;
import io.rx_cache2.LifeCache;
import io.rx_cache2.NeedCacheResultCheck;
import io.rx_cache2.RxCacheResult;
import io.victoralbertos.jolyglot.JolyglotGenerics;

/**
 * Each provider method takes the loader (an Observable of the raw answer) and optionally a
 * DynamicKeyGroup, an evict flag and a NeedCacheResultCheck, and returns Observable of
 * RxCacheResult.
 * <ul>
 * <li>A stored answer younger than the method's LifeCache is returned without loading, unless
 * the call asks to evict.</li>
 * <li>Otherwise the loader runs; its answer is stored when the IsShouldSaveListener accepts it.
 * If loading fails, a stored answer is returned instead when it is still fresh, or when expired
 * data may be used.</li>
 * <li>With NeedCacheResultCheck set, a stored answer is emitted first (noEndLoading) and the
 * loaded one follows.</li>
 * </ul>
 */
public final class RxCache {
    private static final String FILE_PREFIX = "rxcache_";

    private final RxCacheModule module;
    private final IsShouldSaveListener shouldSaveListener;
    private final File directory;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(RxCacheModule module) {
        this.module = module;
        this.shouldSaveListener = RxCacheModule_ProvideIsShouldSaveListenerFactory.create(module).get();
        this.directory = module.cacheDirectory;
    }

    /**
     * One stored answer.
     */
    static class Record {
        String content;
        long savedAt;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        InvocationHandler handler = new ProviderHandler();
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    private class ProviderHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Observable<String> loader = null;
            DynamicKeyGroup keyGroup = null;
            EvictProvider evictProvider = null;
            NeedCacheResultCheck check = null;
            if (args != null) {
                for (Object arg : args) {
                    // Only Observable, DynamicKeyGroup, EvictProvider and NeedCacheResultCheck
                    // arguments are picked up here; any other argument, such as a plain
                    // DynamicKey, is ignored and never enters the storage key, whereas RxCache
                    // keys records by a DynamicKey too.
                    if (arg instanceof Observable) {
                        loader = castLoader(arg);
                    } else if (arg instanceof DynamicKeyGroup) {
                        keyGroup = (DynamicKeyGroup) arg;
                    } else if (arg instanceof EvictProvider) {
                        evictProvider = (EvictProvider) arg;
                    } else if (arg instanceof NeedCacheResultCheck) {
                        check = (NeedCacheResultCheck) arg;
                    }
                }
            }
            if (loader == null) {
                throw new IllegalArgumentException(method.getName() + " needs an Observable loader");
            }
            LifeCache lifeCache = method.getAnnotation(LifeCache.class);
            long lifeMs = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
            String key = method.getName() + "$" + (keyGroup == null ? "" : keyGroup.getDynamicKey() + "$" + keyGroup.getGroup());
            // In this stub, evicting only skips a fresh stored answer for this one key and lets
            // the loaded answer overwrite it; nothing is deleted. In RxCache, an EvictProvider
            // clears every record of the provider, and EvictDynamicKey or EvictDynamicKeyGroup
            // clear the records of that key or group.
            boolean evict = evictProvider != null && evictProvider.evict();
            boolean cacheFirst = check != null && check.isNeed();
            return load(key, loader, lifeMs, evict, cacheFirst);
        }
    }

    @SuppressWarnings("unchecked")
    private static Observable<String> castLoader(Object arg) {
        return (Observable<String>) arg;
    }

    private Observable<RxCacheResult> load(String key, Observable<String> loader, long lifeMs, boolean evict, boolean cacheFirst) {
        return Observable.defer(() -> {
            Record record = read(key);
            boolean fresh = record != null && (lifeMs <= 0 || System.currentTimeMillis() - record.savedAt < lifeMs);
            if (!evict && fresh) {
                return Observable.just(cached(record, false));
            }
            Observable<RxCacheResult> remote = loader
                    .map(content -> {
                        if (content != null && shouldSaveListener.isShouldSave(content)) {
                            write(key, content);
                        }
                        return new RxCacheResult(content);
                    })
                    .onErrorResumeNext((Throwable error) -> {
                        if (record != null && (fresh || module.useExpiredDataIfLoaderNotAvailable)) {
                            return Observable.just(cached(record, false));
                        }
                        return Observable.error(error);
                    });
            if (cacheFirst && record != null) {
                return Observable.concat(Observable.just(cached(record, true)), remote);
            }
            return remote;
        });
    }

    private static RxCacheResult cached(Record record, boolean noEndLoading) {
        RxCacheResult result = new RxCacheResult(noEndLoading, record.content);
        result.setCache(true);
        return result;
    }

    // ---- storage ----

    private Record read(String key) {
        Record record = memory.get(key);
        if (record != null || directory == null) {
            return record;
        }
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            record = module.jolyglot.fromJson(new String(bytes, 0, off, StandardCharsets.UTF_8), Record.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (record != null) {
            memory.put(key, record);
        }
        return record;
    }

    private void write(String key, String content) {
        Record record = new Record();
        record.content = content;
        record.savedAt = System.currentTimeMillis();
        memory.put(key, record);
        if (directory == null) {
            return;
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(module.jolyglot.toJson(record).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        trim();
    }

    /**
     * Deletes the oldest stored answers while the files exceed the configured megabytes.
     */
    private void trim() {
        // A null limit turns trimming off in this stub, while RxCache falls back to a 100 MB limit
        // when none is set.
        if (module.maxMbPersistenceCache == null) {
            return;
        }
        File[] files = directory.listFiles((dir, name) -> name.startsWith(FILE_PREFIX));
        if (files == null) {
            return;
        }
        long limit = module.maxMbPersistenceCache * 1024L * 1024L;
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= limit) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (total <= limit) {
                break;
            }
            total -= file.length();
            file.delete();
        }
        memory.clear();
    }

    private File fileOf(String key) {
        return new File(directory, FILE_PREFIX + md5(key));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;
        private Integer maxMBPersistenceCache;
        private IsShouldSaveListener isShouldSaveListener;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpired) {
            this.useExpiredDataIfLoaderNotAvailable = useExpired;
            return this;
        }

        public Builder setMaxMBPersistenceCache(Integer maxMB) {
            this.maxMBPersistenceCache = maxMB;
            return this;
        }

        public Builder setIsShouldSaveListener(IsShouldSaveListener listener) {
            this.isShouldSaveListener = listener;
            return this;
        }

        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            if (cacheDirectory == null) {
                throw new IllegalArgumentException("cacheDirectory can not be null");
            }
            if (jolyglot == null) {
                throw new IllegalArgumentException("jolyglot can not be null");
            }
            return new RxCache(new RxCacheModule(cacheDirectory, useExpiredDataIfLoaderNotAvailable,
                    maxMBPersistenceCache, jolyglot, isShouldSaveListener));
        }
    }
}
