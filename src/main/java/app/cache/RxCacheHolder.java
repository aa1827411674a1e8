/*
 * Builds one ListCacheApi backed by RxCache on first use through the holder idiom, persisting
 * entries as Gson JSON in the app files directory; getApi is the usual entry point.
 */
package app.cache;

import com.melnetro.worldtalk.app.MyApp;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class RxCacheHolder {

    public static ListCacheApi getApi() {
        return getInstance().api;
    }

    private ListCacheApi api;

    private RxCacheHolder() {
        api = new RxCache.Builder()
                // 只缓存 code 为 0 的响应
                .setIsShouldSaveListener(s -> s.contains("\"code\":0"))
                .useExpiredDataIfLoaderNotAvailable(true)
                .setMaxMBPersistenceCache(1024)
                .persistence(MyApp.getInstance().getFilesDir(), new GsonSpeaker())
                .using(ListCacheApi.class);
    }

    public static RxCacheHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The nested class is initialized on the first getInstance call, and the JVM runs that
         * initialization only once, even with concurrent callers.
         */
        private static final RxCacheHolder INSTANCE = new RxCacheHolder();
    }
}
