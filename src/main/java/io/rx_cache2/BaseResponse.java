/*
 * Generic holder for a server response: a numeric code, an info message, the typed payload and a
 * request code, plus flags for whether it came from cache and whether loading should stay open.
 */
package io.rx_cache2;

/**
 * description: 基本返回值
 */
public class BaseResponse<T> {
    private int code;
    private String info;
    /**
     * Payload typed by the caller's T; null until setData is called.
     */
    private T data;
    private String reqCode;
    /**
     * False until setCache(true) is called.
     */
    private boolean isCache;
    private boolean noEndLoading;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getReqCode() {
        return reqCode;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNoEndLoading(boolean noEndLoading) {
        this.noEndLoading = noEndLoading;
    }

    public void setReqCode(String reqCode) {
        this.reqCode = reqCode;
    }
}
