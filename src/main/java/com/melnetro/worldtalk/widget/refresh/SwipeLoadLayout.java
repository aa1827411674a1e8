/*
 * Adapts SmartRefreshLayout into the RefreshLoadController used by lists. The constructor installs
 * a custom header and a ball-pulse footer and registers this layout as SmartRefreshLayout's own
 * refresh and load-more listener. Gestures arrive in onRefresh and onLoadMore, which forward them
 * to the OnRefreshLoadListener given to setOnRefreshLoadListener, passing this layout as the
 * controller. Client code then ends the action through the finish or state-changed methods. These
 * close the header or footer and set the no-more-data state that stops further load-more pulls.
 * Auto load-more, over-scroll bounce and over-scroll drag are all switched off.
 */
package com.melnetro.worldtalk.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melnetro.worldtalk.widget.BallPulseFooter;
import com.melnetro.worldtalk.widget.ThreeParallelogramHeader;

public class SwipeLoadLayout extends SmartRefreshLayout implements OnRefreshLoadMoreListener, RefreshLoadController {

    private static final String TAG = "SwipeLoadLayout";

    /**
     * Null until setOnRefreshLoadListener is called; while it is null, onRefresh and onLoadMore do
     * nothing.
     */
    private OnRefreshLoadListener loadListener;

    public SwipeLoadLayout(@NonNull Context context) {
        // Each constructor chains on to the three-argument one, so initLayout runs exactly once
        // whichever constructor is used.
        this(context, null);
    }

    public SwipeLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // R here is com.luck.picture.lib.R, so the footer's animation colour comes from that
        // library's colorAccent resource.
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
        ballPulseFooter.setAnimatingColor(context.getResources().getColor(R.color.colorAccent));
        super.setRefreshHeader(new ThreeParallelogramHeader(context));
        // A trigger rate of 1.0 means a drag must reach the full header or footer height before it
        // fires. The max drag rate below lets the header be pulled to twice its height.
        super.setHeaderTriggerRate(1.0f);
        super.setFooterTriggerRate(1.0f);
        super.setHeaderMaxDragRate(2.0f);
        super.setRefreshFooter(ballPulseFooter);
        // Registering this layout routes both gestures into onRefresh and onLoadMore below. A
        // later setOnRefreshLoadMoreListener call would replace it, and loadListener would no
        // longer be reached.
        super.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, the footer loads only when it is pulled, not when the list
        // merely scrolls to its end.
        super.setEnableAutoLoadMore(false);
        super.setEnableOverScrollBounce(false);
        super.setEnableOverScrollDrag(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (loadListener != null) {
            // The layout itself is passed on, not the RefreshLayout argument, so the listener
            // works only through the RefreshLoadController interface.
            loadListener.onRefresh(this);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (loadListener != null) {
            loadListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLoadController setRefreshEnabled(boolean enable) {
        setEnableRefresh(enable);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    @Override
    public boolean isLoading() {
        return super.isLoading();
    }

    public boolean isLoadMoreEnabled() {
        // Reads SmartRefreshLayout's protected mEnableLoadMore field, which setLoadMoreEnabled,
        // setLoadMoreOnly and setRefreshLoadEnabled all change.
        return mEnableLoadMore;
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Hands a refresh straight to the listener (as a pull would), even while refreshing is
     * switched off, e.g. for a retry after a failed load.
     */
    public void autoRefresh(@NonNull RefreshLayout layout) {
        onRefresh(layout);
    }

    public void startRefresh(@NonNull RefreshLayout layout) {
        // Like autoRefresh, this calls the listener directly, so no header animation is started
        // here.
        onRefresh(layout);
    }

    public void performRefresh(@NonNull RefreshLayout layout) {
        onRefresh(layout);
    }

    /** Allows loading further pages again after a refresh. */
    public void resetLoadMore() {
        setNoMoreData(false);
    }

    @Override
    public RefreshLoadController setLoadMoreEnabled(boolean enable) {
        setEnableLoadMore(enable);
        return this;
    }

    @Override
    public RefreshLoadController setLoadMoreOnly(boolean enable) {
        // Passing true turns load-more off and passing false turns refresh off. The other action
        // keeps whatever state it already had.
        if (enable) {
            setEnableLoadMore(false);
        } else {
            setEnableRefresh(false);
        }
        return this;
    }

    @Override
    public RefreshLoadController setRefreshLoadEnabled(boolean enable, boolean isLoadMore) {
        // isLoadMore picks which action the enable flag applies to; the other action is left
        // untouched.
        if (isLoadMore) {
            setEnableLoadMore(enable);
        } else {
            setEnableRefresh(enable);
        }
        return this;
    }

    @Override
    public RefreshLoadController finishLoadMore(int curSize, int totalSize) {
        // Closes the footer, then sets no-more-data once curSize reaches totalSize. With 20 of 20
        // loaded, further pulls are blocked; with 10 of 20, they stay allowed.
        finishLoadMore();
        setNoMoreData(curSize >= totalSize);
        return this;
    }

    @Override
    public RefreshLoadController finishLoadMoreWithNotify(int curSize, int totalSize, boolean notify) {
        // Callers pass whether this was the first page, i.e. a refresh.
        if (notify) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
        // Here the no-more-data flag is set when curSize is below totalSize: 10 of 20 sets it and
        // 20 of 20 clears it. finishLoadMore and finishRefresh use the opposite test.
        setNoMoreData(curSize < totalSize);
        return this;
    }

    @Override
    public RefreshLoadController finishRefresh(int curSize, int totalSize) {
        // Closes the header and applies the same count rule as finishLoadMore. For example, 0 of 0
        // counts as no more data.
        finishRefresh();
        setNoMoreData(curSize >= totalSize);
        return this;
    }

    @Override
    public RefreshLoadController finishRefreshWithNotify(int curSize, int totalSize, boolean notify) {
        // notify chooses whether the header or the footer is closed; the count test matches
        // finishRefresh.
        if (notify) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
        setNoMoreData(curSize >= totalSize);
        return this;
    }

    @Override
    public void onRefreshStateChanged(boolean hasMoreData, int type) {
        if (hasMoreData) {
            // With more data, only the footer is closed, and setNoMoreData is not called, so the
            // earlier state stays.
            finishLoadMore();
        } else {
            // Without more data, a type of 0 or below takes finishLoadMoreWithNoMoreData(); any
            // positive type takes finishRefresh().
            if (type <= 0) {
                // finishLoadMoreWithNoMoreData closes the footer and sets the no-more-data state
                // in a single call. finishRefresh in the other branch leaves that state as it was.
                finishLoadMoreWithNoMoreData();
            } else {
                finishRefresh();
            }
        }
    }

    @Override
    public RefreshLoadController onLoadStateChanged(boolean hasMore, int type) {
        if (hasMore) {
            // As in onRefreshStateChanged, a true hasMore only closes the footer and does not
            // touch the no-more-data state.
            finishLoadMore();
        } else {
            // Only type == 1 takes finishLoadMoreWithNoMoreData() here, so 0 and negatives take
            // finishRefresh(). This is the reverse of onRefreshStateChanged for 0.
            if (type == 1) {
                finishLoadMoreWithNoMoreData();
            } else {
                finishRefresh();
            }
        }
        return this;
    }

}
