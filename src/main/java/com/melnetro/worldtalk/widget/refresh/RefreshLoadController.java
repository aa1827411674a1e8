/*
 * The contract for driving a refresh and load-more container. The enable setters return the
 * controller, so calls can be chained. The two is-queries report an action in progress. The finish
 * and state-changed methods end the current action and record whether more data remains, judged
 * either from item counts or from a boolean plus an integer flag.
 */
package com.melnetro.worldtalk.widget.refresh;

public interface RefreshLoadController {
    RefreshLoadController setRefreshEnabled(boolean enable);

    boolean isRefreshing();

    boolean isLoading();

    RefreshLoadController setLoadMoreEnabled(boolean enable);

    RefreshLoadController setLoadMoreOnly(boolean onlyLoadMore);

    RefreshLoadController setRefreshLoadEnabled(boolean enable, boolean isLoadMore);

    RefreshLoadController onLoadStateChanged(boolean hasMore, int loadFlag);

    void onRefreshStateChanged(boolean newData, int loadFlag);

    RefreshLoadController finishLoadMoreWithNotify(int curSize, int totalSize, boolean notify);

    RefreshLoadController finishLoadMore(int curSize, int totalSize);

    RefreshLoadController finishRefresh(int curSize, int totalSize);

    RefreshLoadController finishRefreshWithNotify(int curSize, int totalSize, boolean notify);
}
