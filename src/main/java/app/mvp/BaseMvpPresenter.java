/*
 * Base Mosby presenter that gives subclasses a network service, the app Gson, the cache api and a
 * lifecycle owner, and keeps child presenters in step with itself. attachView and destroy are
 * passed on to every child added through addChildPresenter or addChildPresenters, so a child must
 * be added before attachView runs to receive the view. Subscriptions passed to addDisposable are
 * held in one CompositeDisposable that destroy disposes. The two loading transformers show the
 * view's loading state on subscribe and hide it when the stream ends or is disposed.
 */
package app.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.WorldTalkApi;

import app.cache.ListCacheApi;
import app.cache.RxCacheHolder;
import app.net.RxTransformers;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Presenter that forwards attachView and destroy() to child presenters and owns a CompositeDisposable
 * for its subscriptions.
 */
public class BaseMvpPresenter<V extends LoadableView> extends MvpBasePresenter<V> {

    private List<MvpBasePresenter> subPresenters;
    private CompositeDisposable disposables;
    public Gson gson;
    protected WorldTalkApi apiService;
    protected LifecycleOwner lifecycleOwner;

    protected ListCacheApi networkHelper;

    /**
     * Delegates to the two-argument constructor with ApiClient's service, so every field is set in
     * one place.
     */
    public BaseMvpPresenter(LifecycleOwner lifecycleOwner) {
        this(ApiClient.getService(), lifecycleOwner);
    }

    /**
     * Replaces whatever service the constructor was given with a fresh one from ApiClient.
     */
    public void initApiService() {
        apiService = ApiClient.getService();
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy() runs first, then each child in the order added; disposables are disposed last.
        for (MvpBasePresenter presenter : subPresenters) {
            presenter.destroy();
        }
        if (disposables != null)
            disposables.dispose();
    }

    public BaseMvpPresenter(WorldTalkApi apiService, LifecycleOwner lifecycleOwner) {
        this.apiService = apiService;
        this.lifecycleOwner = lifecycleOwner;
        subPresenters = new ArrayList<>();
        disposables = new CompositeDisposable();

        networkHelper = RxCacheHolder.getApi();
        gson = MyApp.getInstance().getGson();
    }


    protected void addChildPresenters(MvpBasePresenter... presenters) {
        for (MvpBasePresenter presenter : presenters) {
            subPresenters.add(presenter);
        }
    }

    protected void addChildPresenter(MvpBasePresenter presenter) {
        subPresenters.add(presenter);
    }

    /**
     * Only children already in the list get the view; a child added after this call is not
     * attached until attachView runs again.
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        for (MvpBasePresenter presenter : subPresenters) {
            presenter.attachView(view);
        }
    }


    /**
     * ifViewAttached skips the call when no view is attached, so after detach the show and hide
     * calls are dropped rather than failing.
     */
    public <T> ObservableTransformer<T, T> loadingTransformer() {
        return (observable) -> (observable).doOnSubscribe(disposable -> BaseMvpPresenter.this.ifViewAttached(LoadableView::showLoading3)).doFinally(() -> BaseMvpPresenter.this.ifViewAttached(LoadableView::hideLoading3));
    }

    /**
     * The lifecycle transformer is composed first, so the io/main scheduling and the end at
     * ON_DESTROY apply before the loading callbacks are added.
     */
    public <T> ObservableTransformer<T, T> cachedLoadingTransformer() {
        return (observable) -> (observable).compose(RxTransformers.lifecycleTransformer(this.lifecycleOwner)).doOnSubscribe(disposable -> BaseMvpPresenter.this.ifViewAttached(LoadableView::showLoading3)).doFinally(() -> BaseMvpPresenter.this.ifViewAttached(LoadableView::hideLoading3));
    }


    protected void addDisposable(Disposable s) {
        // After destroy() has disposed the container, a new one is created so later subscriptions are
        // not disposed on add.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        disposables.add(s);
        Request request = new Request.Builder()
                .url("http://www.123.com")
                .get()
                .addHeader("keep-alive", "true")
                .build();
    }
}
