/*
 * Swaps a BaseQuickAdapter's empty view between empty, loading, error and blank states, reusing
 * each view once it is made. backgroundRes reaches the loading and error views only when they are
 * created. showEmpty reapplies backgroundRes and imageRes every time it runs. The error view's
 * reload action first switches to the loading state and then calls the reload listener.
 */
package app.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.melnetro.worldtalk.widget.EmptyContentView;
import com.melnetro.worldtalk.widget.LoadDataErrorView;
import com.melnetro.worldtalk.widget.LoadDataFlyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Creates its status views lazily on first use and hands each one to adapter.setEmptyView.
 */
public class StatusViewHolder {

    private BaseQuickAdapter adapter;

    private EmptyContentView emptyView;

    private Context context;

    private LoadDataErrorView errorView;

    private LoadDataFlyView loadingView;

    /**
     * -1 means no background; any other value is a color resource id applied to status views.
     */
    private int backgroundRes = -1;

    private View.OnClickListener reloadListener;

    private View blankView;

    /**
     * -1 keeps the empty view's own default image.
     */
    private int imageRes = -1;

    public StatusViewHolder(BaseQuickAdapter adapter, Context context) {
        // With no listener, the error view gets no reload action unless setReloadListener is
        // called later.
        this(adapter, context, null);
    }

    public StatusViewHolder(BaseQuickAdapter adapter, Context context, View.OnClickListener reloadListener) {
        this.adapter = adapter;
        this.context = context;
        this.reloadListener = reloadListener;
    }

    public void setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new EmptyContentView(context);
        }
        if (backgroundRes != -1) {
            emptyView.setBackgroundResource(backgroundRes);
        }

        if (imageRes != -1) {
            emptyView.setImageRes(imageRes);
        }
        adapter.setEmptyView(emptyView);
        // Notifying makes the adapter redraw with the new empty view straight away.
        adapter.notifyDataSetChanged();
    }

    public void setBackgroundRes(@ColorRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setReloadListener(View.OnClickListener reloadListener) {
        this.reloadListener = reloadListener;
        // An existing error view has its handler replaced. Otherwise showError wires the listener
        // when it first creates the view.
        if (errorView != null) {
            errorView.setReloadListener(view -> {
                showLoading(true);
                this.reloadListener.onClick(view);
            });
        }
    }

    public void setLoadingAnimation(int resId) {
        // Creates the loading view if needed, so the animation can be set before loading is first
        // shown.
        ensureLoadingView();
        loadingView.setAnimationDrawable(resId);
    }

    private void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadDataFlyView(context);
            if (backgroundRes != -1) {
                loadingView.setBackgroundResource(backgroundRes);
            }
        }
    }

    public void showLoading(boolean clearAll) {
        ensureLoadingView();
        adapter.setEmptyView(loadingView);
        // With clearAll false the empty view is swapped without notifying, so it appears only on
        // the adapter's next refresh; hideLoading always takes this path.
        if (clearAll) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showError() {
        if (errorView == null) {
            errorView = new LoadDataErrorView(context);
            if (backgroundRes != -1) {
                errorView.setBackgroundResource(backgroundRes);
            }

            if (reloadListener != null) {
                errorView.setReloadListener(view -> {
                    // Loading is shown before the listener runs, so the listener's later result
                    // can replace it with content, empty or error.
                    showLoading(true);
                    reloadListener.onClick(view);
                });
            }
        }
        adapter.setEmptyView(errorView);
        adapter.notifyDataSetChanged();
    }

    public void hideLoading() {
        showLoading(false);
    }

    public void showBlank() {
        if (blankView == null) {
            blankView = new View(context);
        }
        // Without a notify, the blank view shows only when the adapter next refreshes.
        adapter.setEmptyView(blankView);
    }

}
