/*
 * Frame layout that inflates one container holding a loading, an error and an empty child, and
 * shows at most one of them at a time. initView runs in every constructor path, and all show
 * methods depend on the three children it looks up. The show methods only toggle the children and
 * leave the container's own visibility alone. hideAll is the only method that also hides the
 * container, and a later show call does not make it visible again. A reload tap on the error view
 * switches to the loading child before the caller's listener runs.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

public class NormalLoadingView extends FrameLayout {

    private LoadDataFlyView loadingView;
    private LoadDataErrorView errorView;
    private EmptyContentView emptyView;

    public NormalLoadingView(@NonNull Context context) {
        this(context, null);
    }


    public NormalLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void hideAll() {
        setVisibility(GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.weight_loading, this);
        loadingView = findViewById(R.id.normal_loading_view_loading);
        errorView = findViewById(R.id.normal_loading_view_error);
        emptyView = findViewById(R.id.normal_loading_view_empty);
    }


    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }


    public void setOnReloadListener(OnClickListener listener) {
        // The wrapper calls showLoading first, so the loading child is already on screen when the
        // caller's listener starts its work.
        errorView.setOnReloadListener(v -> {
            showLoading();
            listener.onClick(v);
        });
    }
}
