package com.melnetro.worldtalk.ui.chat.system;

import androidx.lifecycle.q_2;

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
    public SystemMessagePresenter(q_2 lifecycleOwner) {
        super(lifecycleOwner);
        // The token is read only once, so a token refreshed later is not picked up by this
        // presenter.
        token = MyApp.getInstance().getAccessToken();
    }

    @Override
    public void loadMessages(int page) {
        // Paging loads skip cachedLoadingTransformer and are only tied to the owner's destroy.
        apiService.getSystemMessages(PAGE_SIZE, page, token)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new LoadMessagesSubscriber(this));
    }

    @Override
    public void readAll() {
        apiService.deleteSystemMessage(null, token)
                .compose(cachedLoadingTransformer())
                .subscribe(new ReadAllSubscriber(this));
    }

    @Override
    public void markRead(Long id) {
        // The view is updated before the request, so the row shows as read even if the request
        // fails.
        perform(v -> v.markMessageRead(id));
        apiService.readSystemMessage(id, token)
                .compose(cachedLoadingTransformer())
                .subscribe(new MarkReadSubscriber(this, id));
    }

    @Override
    public void deleteMessage(Long id) {
        apiService.deleteSystemMessage(id, token)
                .compose(cachedLoadingTransformer())
                .subscribe(new DeleteMessageSubscriber(this, id));
    }
}
