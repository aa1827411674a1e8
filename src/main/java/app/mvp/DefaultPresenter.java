/*
 * BasePresenter bound to ActivityView; it makes addDisposable public so outside code can register
 * subscriptions.
 */
package app.mvp;

import io.reactivex.disposables.Disposable;

public class DefaultPresenter extends BasePresenter<ActivityView> {

    public DefaultPresenter(ActivityView view) {
        super(view);
    }

    @Override
    public void addDisposable(Disposable s) {
        super.addDisposable(s);
    }
}
