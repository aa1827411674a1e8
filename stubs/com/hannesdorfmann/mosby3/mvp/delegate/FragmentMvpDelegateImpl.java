// Stand-in for Mosby 3 MVP on androidx (com.hannesdorfmann.mosby3, served build is support-lib only): delegate.FragmentMvpDelegateImpl.
package com.hannesdorfmann.mosby3.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Creates the presenter in onCreate (createPresenter, then setPresenter), attaches the view in
 * onViewCreated, detaches it in onDestroyView and destroys the presenter in onDestroy unless the
 * fragment is only being recreated (configuration change) and keepPresenterInstance is set.
 */
public class FragmentMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements FragmentMvpDelegate<V, P> {

    private final Fragment fragment;
    private final MvpDelegateCallback<V, P> delegateCallback;
    private final boolean keepPresenterInstance;
    /**
     * Stored but never read in this stub, whereas Mosby also keeps the presenter while the
     * fragment sits on the back stack.
     */
    private final boolean keepPresenterOnBackstack;

    public FragmentMvpDelegateImpl(Fragment fragment, MvpDelegateCallback<V, P> delegateCallback,
                                   boolean keepPresenterInstance, boolean keepPresenterOnBackstack) {
        if (fragment == null || delegateCallback == null) {
            throw new NullPointerException("fragment and delegateCallback must not be null");
        }
        this.fragment = fragment;
        this.delegateCallback = delegateCallback;
        this.keepPresenterInstance = keepPresenterInstance;
        this.keepPresenterOnBackstack = keepPresenterOnBackstack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Mosby restores a kept presenter by the view id saved in the state when
        // keepPresenterInstance is set; this stub only checks the callback.
        if (delegateCallback.getPresenter() == null) {
            P presenter = delegateCallback.createPresenter();
            if (presenter == null) {
                throw new NullPointerException("Presenter returned from createPresenter() is null");
            }
            delegateCallback.setPresenter(presenter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        delegateCallback.getPresenter().attachView(delegateCallback.getMvpView());
    }

    @Override
    public void onDestroyView() {
        P presenter = delegateCallback.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        Activity activity = fragment.getActivity();
        boolean recreating = keepPresenterInstance && activity != null && activity.isChangingConfigurations();
        P presenter = delegateCallback.getPresenter();
        if (!recreating && presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
