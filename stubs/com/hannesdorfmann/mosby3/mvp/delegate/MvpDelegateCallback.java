// Stand-in for Mosby 3 MVP on androidx (com.hannesdorfmann.mosby3, served build is support-lib only): delegate.MvpDelegateCallback.
package com.hannesdorfmann.mosby3.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/** What a delegate needs from its activity or fragment. */
public interface MvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>> {
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();
}
