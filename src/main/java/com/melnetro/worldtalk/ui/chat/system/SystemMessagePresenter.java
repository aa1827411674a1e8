/*
 * Turns screen actions into API calls, each answered by a subscriber that reports back to the
 * attached view. The access token is read once in the constructor and reused for every request, so
 * a token changed later is not picked up by this presenter.
 */
package com.melnetro.worldtalk.ui.chat.system;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

/**
 * Class SystemMessagePresenter
 *
 */
public class SystemMessagePresenter extends BaseMvpPresenter<SystemMessageContract.SystemMessageView> implements SystemMessageContract.ISystemMessage {

    private static final int PAGE_SIZE = 20;
    private String token;
    public SystemMessagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        token = MyApp.getInstance().getAccessToken();
    }

    @Override
    public void loadMessages(int page) {
        // Page loads use only the lifecycle-bound destroy transformer, while the other calls use
        // cachedLoadingTransformer.
        apiService.queryMessageList(PAGE_SIZE, page, token)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new LoadMessagesSubscriber(this));
    }

    @Override
    public void readAll() {
        apiService.deleteMessage(null, token)
                .compose(cachedLoadingTransformer())
                .subscribe(new ReadAllSubscriber(this));
    }

    @Override
    public void markRead(Long id) {
        // The view is marked read before the request is sent, and again by MarkReadSubscriber on
        // success.
        ifViewAttached(v -> v.markMessageRead(id));
        apiService.updateMessageRead(id, token)
                .compose(cachedLoadingTransformer())
                .subscribe(new MarkReadSubscriber(this, id));
    }

    @Override
    public void deleteMessage(Long id) {
        apiService.deleteMessage(id, token)
                .compose(cachedLoadingTransformer())
                .subscribe(new DeleteMessageSubscriber(this, id));
    }
}
