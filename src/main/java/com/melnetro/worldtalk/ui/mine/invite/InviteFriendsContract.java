/*
 * Defines the presenter and view sides of the invite list, each extending the friend-request
 * contract so adding a friend reuses its calls and callbacks.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.friends.add.FriendContract;

import java.util.List;

public interface InviteFriendsContract {
    
    interface IInviteFriends extends FriendContract.IFriend {
        void loadInviteUsers(String token, int currentPage);
    }

    interface InviteFriendsView extends FriendContract.FriendView {
        void onInviteListLoaded(List<UserInfo> list, int limit, int totalCount);

        void onLoadFailed();
    }
}
