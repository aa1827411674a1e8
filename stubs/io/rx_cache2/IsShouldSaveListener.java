// Stand-in for the RxCache library fork (io.rx_cache2, not served): decides whether a loaded answer is stored.
package io.rx_cache2;

public interface IsShouldSaveListener {
    boolean isShouldSave(String content);
}
