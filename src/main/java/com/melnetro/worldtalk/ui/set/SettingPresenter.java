/*
 * Presenter for the settings screens. Each call shows the view's loading state and sends a
 * request. A subscriber then hides the loading state and reports back to the attached view.
 */
package com.melnetro.worldtalk.ui.set;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class SettingPresenter extends BaseMvpPresenter<SettingContract.SettingView> implements SettingContract.ISetting {
    /**
     * Read once when the presenter is created; setTalkType takes its current talk id and country
     * from this object.
     */
    private UserInfo userInfo = MyApp.getInstance().getUserInfo();

    public SettingPresenter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void setTalkType(int talkId) {
        ifViewAttached(view->view.showLoading3());
        // Sends the new talk id along with the current one; TalkTypeSubscriber reports the new id
        // only on success.
        apiService.updateAnchorStatus(talkId, userInfo.getTalkId(), userInfo.getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new TalkTypeSubscriber(this, talkId));
    }

    @Override
    public void updateAccount(String userId, String userPhone, String userPwd) {

    }

    @Override
    public void fetchIdentStatus() {
        ifViewAttached(view->view.showLoading3());
        apiService.queryAnchorIdent(MyApp.getInstance().getAccessToken())
                .compose(cachedLoadingTransformer())
                .subscribe(new IdentStatusSubscriber(this));
    }
}
