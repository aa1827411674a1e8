/*
 * Base dialog fragment that inflates a subclass's layout and makes the dialog window title-less,
 * transparent and full-screen. Once the view exists, it runs initViews, initData and initListeners
 * in that order. A ButterKnife binding and a CompositeDisposable are created together in
 * onViewCreated and released together in onDestroyView, so subclasses may use both only between
 * those two callbacks.
 */
package com.melnetro.worldtalk.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    protected Unbinder unbinder;
    protected CompositeDisposable disposables;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before super.onActivityCreated, which is where the
        // dialog receives its content view, because window features must be requested before
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Match-parent width and height make the window fill the screen, so the layout draws its
        // own frame over the transparent background.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are assigned only in onViewCreated, so this relies on that callback having
        // run for the current view.
        unbinder.unbind();
        disposables.dispose();
    }


    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here rather than in onCreateView means injected views and the disposable
        // container are ready before initViews runs.
        unbinder = ButterKnife.bind(this, view);
        disposables = new CompositeDisposable();
        initViews();
        initData();
        initListeners();
    }
}
