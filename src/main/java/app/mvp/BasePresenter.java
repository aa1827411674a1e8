package app.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends BaseView> {
    public V view;
    public String TAG;
    private CompositeDisposable subscriptions;

    public BasePresenter(V view) {
        this.view = view;
        this.TAG = this.getClass().getSimpleName();
    }

    protected void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    protected void addDisposable(Disposable s) {
        // A disposed CompositeDisposable disposes anything added later, so a fresh one is made
        // once unsubscribe has cleared it.
        if (subscriptions == null || subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(s);
    }

    /**
     * Drops the view and disposes all tracked subscriptions; a later addDisposable starts a new
     * container.
     */
    public void detach() {

        if (view != null) {
            view = null;
        }
        unsubscribe();
    }
}
