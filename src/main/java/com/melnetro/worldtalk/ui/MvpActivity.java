package com.melnetro.worldtalk.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.LoadableView;

import melnetro.basecode.util.ToastUtil;

/**
 * Base of the Mosby-style screens. onCreate sets the layout from getLayoutId, binds the views,
 * creates the presenter and attaches this screen to it, then runs initView, afterInitView and
 * initData in that order. onDestroy detaches and destroys the presenter.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity implements LoadableView {

    public P presenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView(getMvpView());
        initView();
        afterInitView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Layout of the screen.
     */
    protected abstract int getLayoutId();

    @NonNull
    public abstract P createPresenter();

    /**
     * Sets up the views; runs first after the presenter is attached.
     */
    protected abstract void initView();

    /**
     * Screen-specific setup after initView (listeners, first requests); optional.
     */
    protected void afterInitView() {
    }

    /**
     * Loads the screen's data; runs last.
     */
    protected abstract void initData();

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    /**
     * The view handed to the presenter; the subclass must implement V.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void showLoading3() {
        showLoading();
    }

    @Override
    public void hideLoading3() {
        hideLoading();
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }
}
