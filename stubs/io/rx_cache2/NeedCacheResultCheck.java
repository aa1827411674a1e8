// Stand-in for the RxCache library fork (io.rx_cache2, not served): when set, a stored answer is emitted first (marked noEndLoading) and the fresh one follows.
package io.rx_cache2;

public class NeedCacheResultCheck {
    private final boolean need;

    public NeedCacheResultCheck(boolean need) {
        this.need = need;
    }

    public boolean isNeed() {
        return need;
    }
}
