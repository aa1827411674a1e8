// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Frame around one content view with a refresh header on top and a load-more footer at the
 * bottom. There is no pull gesture in this stand-in: autoRefresh / autoLoadMore start the
 * operation (when enabled and nothing else runs), show the header or footer and call the
 * listener; finishRefresh / finishLoadMore end it and hide them again.
 * Obfuscated members as SwipeLoadLayout calls them: a(RefreshHeader)=setRefreshHeader,
 * a(RefreshFooter)=setRefreshFooter, a(OnRefreshLoadMoreListener)=setOnRefreshLoadMoreListener,
 * g(boolean)=setEnableRefresh, m(boolean)=setEnableLoadMore, field W=mEnableLoadMore,
 * b()=isRefreshing, g()=isLoading, c()=finishRefresh, k()=finishLoadMore,
 * f()=finishLoadMoreWithNoMoreData, a(boolean)=setNoMoreData; guesses with no visible effect here:
 * c(float)=setHeaderTriggerRate, i(float)=setFooterTriggerRate, d(float)=setHeaderMaxDragRate,
 * b(boolean)=setEnableAutoLoadMore, k(boolean)=setEnableOverScrollBounce,
 * j(boolean)=setEnableOverScrollDrag. Obfuscated a.j_2=api.RefreshLayout, a.f_2=api.RefreshFooter
 * (a(j,int,int)=onStartAnimator, a(j,boolean)=onFinish, a(boolean)=setNoMoreData),
 * b.c_2=constant.SpinnerStyle (a=Translate, f=values, g=ordinal), InternalAbstract's field
 * b=mSpinnerStyle.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /**
     * These switches and the drag and trigger rates below are stored but never read in this stub;
     * the library uses them to shape the pull gesture and auto load-more on scrolling.
     */
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag = false;
    protected boolean mFooterNoMoreData = false;
    protected float mHeaderMaxDragRate = 2.5f;
    protected float mHeaderTriggerRate = 1.0f;
    protected float mFooterTriggerRate = 1.0f;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No srl XML attributes are read in this stub, unlike the library, so layout attributes leave
     * the field defaults above unchanged.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- header, footer, listeners ----

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        attachIndicator(header.getView(), Gravity.TOP);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        attachIndicator(footer.getView(), Gravity.BOTTOM);
        footer.setNoMoreData(mFooterNoMoreData);
        return this;
    }

    private void attachIndicator(View view, int gravity) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    // ---- switches ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    public SmartRefreshLayout setFooterTriggerRate(float rate) {
        mFooterTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    // ---- operations ----

    /** Starts a refresh and calls the refresh listener; false when disabled or already busy. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        showIndicator(mRefreshHeader);
        // The listener runs at once, inside this call, with no header animation first; the library
        // animates the header open and calls onRefresh when the refreshing state is reached.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more and calls the load-more listener; false when disabled, busy or out of data. */
    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        showIndicator(mRefreshFooter);
        // Called at once here, with no footer animation before it, unlike the library.
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The header hides at once in this stub; the library's finishRefresh delays briefly and
        // animates the header closed.
        if (refreshing) {
            refreshing = false;
            hideIndicator(mRefreshHeader, success);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (loading) {
            loading = false;
            hideIndicator(mRefreshFooter, success);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void showIndicator(com.scwang.smartrefresh.layout.api.RefreshInternal indicator) {
        if (indicator != null) {
            View view = indicator.getView();
            view.setVisibility(VISIBLE);
            view.bringToFront();
            indicator.onStartAnimator(this, view.getHeight(), view.getHeight());
        }
    }

    private void hideIndicator(com.scwang.smartrefresh.layout.api.RefreshInternal indicator, boolean success) {
        if (indicator != null) {
            indicator.onFinish(this, success);
            indicator.getView().setVisibility(GONE);
        }
    }
}
