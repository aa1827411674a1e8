/*
 * Changes the block list for a target id. Both operations call getBlackList with the access token
 * and a type flag: TYPE_BLOCK to add, TYPE_UNBLOCK to remove. The list the server returns is then
 * shown on the view.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class BlackListPresenter extends BaseMvpPresenter<BlackListContract.QueryShieldView> implements BlackListContract.IQueryShield {

    public static final int TYPE_BLOCK = 1, TYPE_UNBLOCK = 2;

    public BlackListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void addToBlackList(String talkId) {
        // The token is read on every call, so it always matches MyApp's current value.
        String token = MyApp.getInstance().getAccessToken();
        apiService.getBlackList(token, talkId, TYPE_BLOCK)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new BlackListQueryCallback(this));
    }

    @Override
    public void removeFromBlackList(String talkId) {
        String token = MyApp.getInstance().getAccessToken();
        apiService.getBlackList(token, talkId, TYPE_UNBLOCK)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new BlackListRefreshCallback(this));
    }
}
