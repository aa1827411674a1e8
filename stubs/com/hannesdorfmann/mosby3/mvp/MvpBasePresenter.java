// Stand-in for Mosby 3 MVP on androidx (com.hannesdorfmann.mosby3, served build is support-lib only): MvpBasePresenter.
package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view weakly. ifViewAttached runs an action only while a view is attached.
 * (Obfuscated b_2; its n() is destroy().)
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /** Runs the action with the view when attached; otherwise throws if asked to, else does nothing. */
    public final void ifViewAttached(boolean exceptionIfViewNotAttached, ViewAction<V> action) {
        V view = getView();
        if (view != null) {
            action.run(view);
        } else if (exceptionIfViewNotAttached) {
            throw new IllegalStateException("No view attached to presenter");
        }
    }

    public final void ifViewAttached(ViewAction<V> action) {
        ifViewAttached(false, action);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
        detachView();
    }

    public interface ViewAction<V> {
        void run(V view);
    }
}
