// Stand-in for the RxCache library fork (io.rx_cache2, not served): whether a call must refresh its cached data.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
