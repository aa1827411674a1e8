/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife, and offers subclasses
 * a lazily created disposable container and a counted loading dialog. onCreate records the running
 * class name in a static field, caches the access token as userId and creates the loading helper.
 * onDestroyView dismisses the dialog, resets the counter, unbinds and disposes every tracked
 * subscription. Changes to the user visible hint are reported to EventLogger under the fragment's
 * simple class name.
 */
package com.melnetro.worldtalk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.widget.LoadingDialogHelper;

import app.util.EventLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends RxFragment {

    private Unbinder unbinder;
    private CompositeDisposable disposables;
    protected String userId;
    public Context context;
    /**
     * Static and overwritten in every onCreate, so it holds the simple name of the most recently
     * created BaseFragment and is shared by all instances.
     */
    public static String currentClassName;

    protected abstract int getLayoutId();

    /**
     * Hook that receives the inflated view before ButterKnife binding runs; empty by default.
     */
    protected void onViewInflated(View contentView) {
    }

    /**
     * The container is recreated when it is missing or already disposed, because a disposed
     * CompositeDisposable disposes anything added to it at once; after clearDisposables the next
     * add therefore starts a fresh container.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Disposes rather than clears, so the old container cannot be reused and addDisposable
     * replaces it on the next call.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    //loading
    private LoadingDialogHelper loadingDialog;

    // nested show/hide calls; the dialog is only toggled at the outermost level
    private int loadingCount;

    /**
     * Example: two overlapping loads call show twice, moving the count to 1 and then 2, and the
     * dialog opens only on the first call; two hides bring the count to 1 and then 0, and it
     * closes only on the second. loadingDialog is created in onCreate, so these calls need
     * onCreate to have run.
     */
    public void showLoading3() {
        loadingCount++;
        if (loadingCount == 1) {
            loadingDialog.showLoading(getActivity());
        }
    }

    /**
     * The count is not clamped: a hide without a matching show leaves it negative, and a later
     * show opens the dialog only when the count climbs back to exactly 1.
     */
    public void hideLoading3() {
        loadingCount--;
        if (loadingCount == 0) {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentClassName = this.getClass().getSimpleName();
        // userId keeps the access token read at creation time; nothing in this class refreshes it
        // afterwards.
        userId = MyApp.getInstance().getAccessToken();
        loadingDialog = new LoadingDialogHelper();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        onViewInflated(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        // Resetting the counter matches the forced dismiss above, so a recreated view starts with
        // no pending loads.
        loadingCount = 0;
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearDisposables();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible logs the event with the context, and becoming hidden logs the plain
            // event; the context field stays null until onAttach has run.
            EventLogger.logEventWithContext(context, getClass().getSimpleName());
        } else {
            EventLogger.logEvent(context, getClass().getSimpleName());
        }
    }

    protected boolean shouldPreloadData() {
        return false;
    }
}
