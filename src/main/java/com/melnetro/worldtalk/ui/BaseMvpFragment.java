/*
 * Adds a presenter to BaseFragment: the result of the subclass's createPresenter is stored in
 * onCreate and detached in onDestroy. The BaseView callbacks show toasts or drive BaseFragment's
 * counted loading dialog.
 */
package com.melnetro.worldtalk.ui;

import android.os.Bundle;

import com.melnetro.worldtalk.huawei.R;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import melnetro.basecode.util.ToastUtil;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    public P presenter;

    /**
     * Overridden only to call through, so the BaseView loading calls reach BaseFragment's counted
     * dialog.
     */
    @Override
    public void showLoading3() {
        super.showLoading3();
    }

    @Override
    public void hideLoading3() {
        super.hideLoading3();
    }

    @Override
    public void showNetworkError() {
        ToastUtil.showShort(R.string.error_data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, hence the check before detach.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    protected abstract P createPresenter();
}
