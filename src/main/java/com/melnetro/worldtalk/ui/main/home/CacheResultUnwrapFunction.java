/*
 * RxJava mapping step that calls FlagInterestingCache.fetchInfo() and then returns the same cache
 * result unchanged, so it can sit in a map chain; a single shared instance is exposed through
 * INSTANCE.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;

import io.reactivex.functions.Function;
import io.rx_cache2.RxCacheResult;

public final class CacheResultUnwrapFunction implements Function<RxCacheResult, RxCacheResult> {

    public static final CacheResultUnwrapFunction INSTANCE = new CacheResultUnwrapFunction();

    private CacheResultUnwrapFunction() {

    }

    @Override
    public final RxCacheResult apply(RxCacheResult value) throws Exception {
        FlagInterestingCache.fetchInfo();
        return value;
    }
}
