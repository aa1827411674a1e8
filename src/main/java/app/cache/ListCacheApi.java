/*
 * RxCache provider interface: each method takes a loader Observable and a dynamic key group, and
 * gets back a cached or freshly loaded result. Eviction is driven by the LoggedInEvictKeyGroup
 * argument.
 */
package app.cache;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.LifeCache;
import io.rx_cache2.NeedCacheResultCheck;
import io.rx_cache2.RxCacheResult;

import java.util.concurrent.TimeUnit;

public interface ListCacheApi {

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RxCacheResult> getHomeList(Observable<String> date, DynamicKeyGroup page, LoggedInEvictKeyGroup evictGroup, NeedCacheResultCheck resultCheck);

    /**
     * 180000 ms is three minutes, so chat exposure entries go stale far sooner than the one-day
     * lists.
     */
    @LifeCache(duration = 180000L, timeUnit = TimeUnit.MILLISECONDS)
    Observable<RxCacheResult> queryChatExposure(Observable<String> key, DynamicKeyGroup page, LoggedInEvictKeyGroup evictGroup);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RxCacheResult> queryFriendList(Observable<String> key, DynamicKeyGroup page, LoggedInEvictKeyGroup evictGroup, NeedCacheResultCheck resultCheck);

}
