/*
 * Runs the moderation actions of the moment screen. These are blocking and unblocking a moment or
 * a user, reporting a moment or a user, and deleting a moment. Each of its own requests goes
 * through cachedLoadingTransformer and hands the result to a dedicated callback that updates the
 * view. Block-list changes by id are passed to a child BlackListPresenter that uses the same
 * lifecycle owner.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BaseMvpPresenter;

public class MomentShieldPresenter extends BaseMvpPresenter<MomentShieldContract.ShieldView> implements MomentShieldContract.IShield {

    /**
     * Type flag 1, used when shieldMoment saves and when unshieldUser deletes.
     */
    private static final int DEFAULT_TYPE = 1;

    private UserInfo currentUser;
    private String userId;
    private BlackListPresenter blackListPresenter;

    public MomentShieldPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        blackListPresenter = new BlackListPresenter(lifecycleOwner);
        addChildPresenter(blackListPresenter);

        // The token and user are read once, here. Requests made after a login change still use
        // these cached values.
        userId = MyApp.getInstance().getAccessToken();
        currentUser = MyApp.getInstance().getUserInfo();
    }

    @Override
    public void shieldMoment(String targetId) {
        apiService.saveBlackList(userId, targetId, DEFAULT_TYPE)
                .compose(cachedLoadingTransformer())
                .subscribe(new BlockMomentCallback(MomentShieldPresenter.this));
    }

    @Override
    public void addToBlackList(String targetId) {
        // The result arrives through BlackListQueryCallback on blackListPresenter, not through
        // this presenter's callbacks.
        blackListPresenter.addToBlackList(targetId);
    }

    @Override
    public void unshieldMoment(String targetId) {
        // Deletes with type 2, the same value that shieldUser saves with.
        apiService.deleteBlackList(userId, targetId, 2)
                .compose(cachedLoadingTransformer())
                .subscribe(new UnblockMomentCallback(MomentShieldPresenter.this));
    }

    @Override
    public void removeFromBlackList(String targetId) {
        blackListPresenter.removeFromBlackList(targetId);
    }

    @Override
    public void shieldUser(String targetId) {
        apiService.saveBlackList(userId, targetId, 2)
                .compose(cachedLoadingTransformer())
                .subscribe(new BlockUserCallback(MomentShieldPresenter.this));
    }

    @Override
    public void unshieldUser(String targetId) {
        apiService.deleteBlackList(userId, targetId, DEFAULT_TYPE)
                .compose(cachedLoadingTransformer())
                .subscribe(new UnblockUserCallback(MomentShieldPresenter.this));
    }

    @Override
    public void reportMoment(MomentInfo moment) {
        // The reporter fields come from the user cached at construction. Empty strings fill the
        // unused slots, and "1" is always sent in the same position.
        apiService.saveImpeach("", currentUser.getTalkId(), moment.getTalkId(), "", "", "1", moment.getId(), currentUser.getName(), currentUser.getCountry())
                .compose(cachedLoadingTransformer())
                .subscribe(new ReportMomentCallback(MomentShieldPresenter.this, moment));
    }

    public void deleteMoment(MomentInfo moment) {
        apiService.deleteDynamicState(moment.getId())
                .compose(cachedLoadingTransformer())
                .subscribeWith(new DeleteMomentCallback(MomentShieldPresenter.this, moment));
    }

    /**
     * The else-if chain maps each input at most once, so a remapped value is never mapped again.
     * For example, 2 becomes 3 and stops there rather than turning into 7. 0 becomes 12, and any
     * value other than 0, 2, 3, 4 and 5 is sent unchanged, so 1 stays 1.
     */
    public void reportUser(UserInfo user, String description, int type, String reportImgUrls) {
        // map the selected type to the server's report type
        if (type == 0)
            type = 12;
        else if (type == 2)
            type = 3;
        else if (type == 3)
            type = 7;
        else if (type == 4)
            type = 99;
        else if (type == 5)
            type = 13;
        // Every user field sent comes from the passed user, not the current one. reportImgUrls is
        // forwarded unchanged.
        apiService.insertImpeachRecord(user.getTalkId(), description, type, user.getName(), user.getCountry(), user.getLanguage(), user.getSex(),
                user.getHeadPortrait(), user.getBirthday(), user.getVip(), reportImgUrls)
                .compose(cachedLoadingTransformer())
                .subscribeWith(new ReportUserCallback(MomentShieldPresenter.this));
    }
}
