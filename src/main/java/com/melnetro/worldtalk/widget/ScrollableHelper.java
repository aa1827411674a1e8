package com.melnetro.worldtalk.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports whether the current scrollable view is at its top and forwards flings to it. Supports
 * AdapterView, ScrollView, RecyclerView and WebView.
 */
public class ScrollableHelper {

    private ScrollableContainer scrollableContainer;
    /**
     * Read once when the helper is created, and decides which AbsListView path fling2 takes.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;

    private View getCurrentScrollableView() {
        if (scrollableContainer == null) {
            return null;
        }
        return scrollableContainer.getView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }

    /**
     * Requires a container whose getView returns non-null, otherwise it throws
     * NullPointerException. Any view type not listed below throws IllegalStateException.
     */
    public boolean isScrollableAtTop() {
        View scrollableView = getCurrentScrollableView();
        if (scrollableView == null) {
            throw new NullPointerException("You should call ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
        }
        if (scrollableView instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewAtTop((WebView) scrollableView);
        } else {
            throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }

    private boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are checked.
            // Any other layout manager, or none, reports not at top.
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                View firstVisibleChild = recyclerView.getChildAt(0);
                // No attached child, as in an empty list, counts as at top. Otherwise item 0 must
                // be visible with its top edge exactly at 0, so top padding or a partly scrolled
                // first item gives false.
                if (firstVisibleChild == null
                        || (firstVisibleItemPosition == 0) && (firstVisibleChild.getTop() == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstVisibleChild = adapterView.getChildAt(0);
            // Same rule as the RecyclerView check: empty counts as top, otherwise position 0 must
            // sit flush at 0.
            if (firstVisibleChild == null
                    || (firstVisiblePosition == 0) && (firstVisibleChild.getTop() == 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isScrollViewAtTop(ScrollView scrollView) {
        if (scrollView != null) {
            // The check is <= 0 so that overscroll past the top still counts as at top.
            if (scrollView.getScrollY() <= 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isWebViewAtTop(WebView webView) {
        if (webView != null) {
            int scrollY = webView.getScrollY();
            return scrollY <= 0;
        }
        return false;
    }

    public interface ScrollableContainer {
        View getView();
    }

    /**
     * NewApi is suppressed because AbsListView.fling needs API 21, and it is only reached behind
     * the sdkVersion check.
     */
    @SuppressLint("NewApi")
    public void fling2(int velocityY, int distance, int duration) {
        View scrollableView = getCurrentScrollableView();
        // With no container or an unsupported view type nothing happens, unlike isScrollableAtTop,
        // which throws.
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            if (sdkVersion >= 21) {
                absListView.fling(velocityY);
            } else {
                // Below API 21 a smooth scroll by distance over duration stands in for the fling.
                // Both arguments are ignored on every other path.
                absListView.smoothScrollBy(distance, duration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            scrollView.fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            // Only vertical velocity is passed; the horizontal velocity is always 0.
            recyclerView.fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            webView.flingScroll(0, velocityY);
        }
    }
}
