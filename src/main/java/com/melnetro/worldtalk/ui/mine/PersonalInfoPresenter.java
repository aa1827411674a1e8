/*
 * Presenter for profile actions that hands friend, match-option and user-info work to three child
 * presenters and sends super-love, count and follow requests itself. The results come back through
 * subscriber classes that hold this presenter and update the attached view.
 */
package com.melnetro.worldtalk.ui.mine;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.friends.add.FriendPresenter;
import com.melnetro.worldtalk.ui.mine.match.MatchOptionPresenter;
import com.melnetro.worldtalk.ui.mine.userinfo.UserInfoPresenter;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

/**
 * 个人信息
 */
public class PersonalInfoPresenter extends BaseMvpPresenter<PersonalInfoContract.PersonalInfoView> implements PersonalInfoContract.IPersonalInfo {

    private FriendPresenter friendsPresenter;
    private MatchOptionPresenter detailPresenter;
    private UserInfoPresenter flagPresenter;

    public PersonalInfoPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        friendsPresenter = new FriendPresenter(lifecycleOwner);
        detailPresenter = new MatchOptionPresenter(lifecycleOwner);
        flagPresenter = new UserInfoPresenter(lifecycleOwner);
        addChildPresenters(friendsPresenter, detailPresenter, flagPresenter);
    }

    @Override
    public void selectMatchOption(int type, String value) {
        detailPresenter.selectMatchOption(type, value);
    }

    @Override
    public void showError(String error) {
        // Sends the given text as a super-love message from the logged-in user, with their
        // country, name and avatar; on success DecrementCountSubscriber refreshes the view and
        // lowers its step.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        apiService.sendSuperLoveMessage(
                userInfo.getTalkId(),
                error,
                userInfo.getCountry(),
                userInfo.getName(),
                userInfo.getHeadPortrait())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new DecrementCountSubscriber(this));
    }

    @Override
    public void loadUserInfo(String talkId, boolean isLoadDb) {
        flagPresenter.loadUserInfo(talkId, isLoadDb);
    }

    @Override
    public void hideLoading() {
        // Fetches the logged-in user's remaining super-love count, and LightCountSubscriber writes
        // it to the view's step.
        apiService.getSuperLoveNum(
                MyApp.getInstance().getAccessToken(),//当前登录用户id
                MyApp.getInstance().getUserInfo().getCountry())//国家
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new LightCountSubscriber(this));
    }

    @Override
    public void showStatus(boolean isConcerned, String talkId) {
        // isConcerned true sends action 2 and false sends 1; the same flag goes to
        // RelationSubscriber, so the view update and the concern event match the request that was
        // made.
        apiService.saveConcern(
                MyApp.getInstance().getUserInfo().getTalkId(),//当前登录用户id
                talkId,//关注用户id
                isConcerned ? 2 : 1)
                .compose(cachedLoadingTransformer())
                .subscribe(new RelationSubscriber(this, isConcerned, talkId));
    }

    @Override
    public void addFriend(String talkId, String name) {
        friendsPresenter.addFriend(talkId, name);
    }

}
