// Stand-in for the RxCache library fork (io.rx_cache2, not served): evict flag for a call keyed by a dynamic key.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
