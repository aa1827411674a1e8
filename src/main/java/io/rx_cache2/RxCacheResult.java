/*
 * Carries raw string content with two flags, one marking a cached result and one telling the
 * caller not to end loading.
 */
package io.rx_cache2;

public class RxCacheResult {
    private String content;
    private boolean isCache;
    private boolean noEndLoading;

    public RxCacheResult(String content) {
        // Defaults noEndLoading to false.
        this(false, content);
    }

    /**
     * Neither constructor sets isCache, so it stays false until setCache is called.
     */
    public RxCacheResult(boolean noEndLoading, String content) {
        this.noEndLoading = noEndLoading;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isNoEndLoading() {
        return noEndLoading;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoEndLoading(boolean noEndLoading) {
        this.noEndLoading = noEndLoading;
    }
}
