/*
 * Defines the friend-search action, which takes a search key and the current conversations to
 * search locally, plus view callbacks for results and for an empty search, on top of the
 * add-friend contract.
 */
package com.melnetro.worldtalk.ui.friends.search;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.friends.add.FriendContract;

import java.util.List;

public interface SearchFriendContract {
    interface ISearchFriend extends FriendContract.IFriend {
        void searchFriend(String trim, List<UIConversation> mergeList);
    }

    interface SearchFriendView extends FriendContract.FriendView {
        void showSearchResults(List<UserInfo> list);

        void showSearchEmpty();
    }
}
