/*
 * Fetches pages of invited users and hands friend requests to a child FriendPresenter built with
 * the same lifecycle owner. Results of the page request reach the view through
 * InviteUsersCallback.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import com.melnetro.worldtalk.ui.friends.add.FriendPresenter;

public class InviteFriendsPresenter extends BaseMvpPresenter<InviteFriendsContract.InviteFriendsView>
        implements InviteFriendsContract.IInviteFriends {

    /**
     * Page size sent with every request; InviteUsersCallback passes its own literal 20 as the
     * limit, so changing this does not change that value.
     */
    private static final int PAGE_SIZE = 20;

    public InviteFriendsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        friendModel = new FriendPresenter(lifecycleOwner);
        addChildPresenter(friendModel);
    }

    @Override
    public void loadInviteUsers(String accessToken, int currentPage) {
        apiService.queryInviterFriendList(PAGE_SIZE, currentPage, accessToken)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new InviteUsersCallback(this));
    }

    private FriendPresenter friendModel;

    @Override
    public void addFriend(String accessToken, String friendId) {
        // Delegates so the request and its result callbacks go through FriendPresenter.
        friendModel.addFriend(accessToken, friendId);
    }
}
