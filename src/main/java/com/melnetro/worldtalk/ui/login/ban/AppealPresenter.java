/*
 * Sends appeal text to the userState endpoint with the stored userId and hands the reply to
 * AppealSubscriber, which touches the view only on success.
 */
package com.melnetro.worldtalk.ui.login.ban;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.ActionRecorder;
import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class AppealPresenter extends BaseMvpPresenter<AppealContract.AppealView>
        implements AppealContract.IAppeal {

    private String userId;

    public AppealPresenter(LifecycleOwner viewDelegate) {
        super(viewDelegate);
        // Read once here; every later submitAppeal reuses this value.
        userId = MyApp.getInstance().getAccessToken();
    }

    @Override
    public void submitAppeal(String content) {
        // Records the action before the request starts, whatever the request's outcome.
        ActionRecorder.record();
        apiService.userState(userId, content)
                .compose(cachedLoadingTransformer())
                .subscribe(new AppealSubscriber(this));
    }
}
