// Stand-in for the RxCache library fork (io.rx_cache2, not served): evict flag for a call keyed by a dynamic key and group.
package io.rx_cache2;

public class EvictDynamicKeyGroup extends EvictDynamicKey {
    public EvictDynamicKeyGroup(boolean evict) {
        super(evict);
    }
}
