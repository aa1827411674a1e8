// Stand-in for Mosby 3 MVP on androidx (com.hannesdorfmann.mosby3, served build is support-lib only): delegate.FragmentMvpDelegate.
package com.hannesdorfmann.mosby3.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/** Fragment lifecycle calls a fragment forwards to its MVP delegate. */
public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onViewCreated(View view, Bundle savedInstanceState);

    void onDestroyView();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onActivityCreated(Bundle savedInstanceState);

    void onAttach(Activity activity);

    void onDetach();

    void onSaveInstanceState(Bundle outState);
}
