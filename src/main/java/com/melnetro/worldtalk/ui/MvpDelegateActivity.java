/*
 * Fragment base, despite its name, that runs a presenter through Mosby's FragmentMvpDelegate.
 * Every lifecycle callback calls super first and then forwards to a delegate created lazily on
 * first use. The delegate gets the presenter from createPresenter, stores it through setPresenter
 * and attaches the view from getMvpView. Once the view exists, subclasses set up in a fixed order
 * through initViews, initListeners and loadData.
 */
package com.melnetro.worldtalk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

import app.mvp.LoadableView;

import melnetro.basecode.util.ToastUtil;

public abstract class MvpDelegateActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment implements MvpView, MvpDelegateCallback<V, P>, LoadableView {
    protected FragmentMvpDelegateImpl<V, P> mvpDelegate;
    public P presenter;

    @NonNull
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<V, P>(this, this, true, true);
        }
        return mvpDelegate;
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delegate handles the new view first. Then views are set up, listeners are attached
        // and data is loaded, so loadData runs with both views and listeners in place.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        loadData();
    }


    public abstract void loadData();

    public abstract void initListeners();

    public abstract void initViews();

    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    @NonNull
    public P getPresenter() {
        // Returns the field filled by setPresenter, so it is null until the delegate has stored a
        // presenter.
        return presenter;
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The remaining overrides all follow one pattern: the fragment's own handling runs first,
        // then the delegate's matching step, keeping the presenter in step with each lifecycle
        // stage.
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @NonNull
    @Override
    public V getMvpView() {
        // The unchecked cast assumes the concrete subclass implements V.
        return (V) this;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }
}
