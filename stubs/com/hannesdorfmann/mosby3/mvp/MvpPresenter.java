// Stand-in for Mosby 3 MVP on androidx (com.hannesdorfmann.mosby3, served build is support-lib only): MvpPresenter.
package com.hannesdorfmann.mosby3.mvp;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    /** The view goes away (it may come back with attachView). */
    void detachView();

    /** The presenter is finished for good. */
    void destroy();
}
