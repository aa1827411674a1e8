// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): listener.OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

/** Both events in one listener (obfuscated c.e_2: a=onLoadMore, b=onRefresh). */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
