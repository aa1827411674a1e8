// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): api.RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (or stops showing) "no more data"; returns whether the footer handles that state. */
    boolean setNoMoreData(boolean noMoreData);
}
