/*
 * Base for activities that use a presenter, built on BaseActivity. onCreate sets the layout from
 * getLayoutId, binds views with ButterKnife, then obtains the presenter from initPresenter, and
 * onDestroy detaches it. The view callbacks route messages and errors to toasts and loading
 * requests to the reference-counted dialog.
 */
package com.melnetro.worldtalk.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.melnetro.worldtalk.huawei.R;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import melnetro.basecode.util.ToastUtil;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it, and binding
        // comes before initPresenter so the presenter finds bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = initPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because initPresenter may return null.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void showLoading3() {
        // Goes through BaseActivity's counter, so each showLoading3 needs a matching hideLoading3.
        showLoading();
    }

    @Override
    public void hideLoading3() {
        hideLoading();
    }

    protected abstract int getLayoutId();

    @Override
    public void showNetworkError() {
        ToastUtil.showShort(R.string.error_data);
    }

    protected abstract P initPresenter();
}
