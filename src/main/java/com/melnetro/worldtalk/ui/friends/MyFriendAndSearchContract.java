/*
 * Merges the friend-list and friend-search presenter contracts into one interface. It also merges
 * the friend-list, search and query-add views into one view interface, so a single presenter and a
 * single screen can serve all three.
 */
package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.ui.friends.add.QueryAddContract;
import com.melnetro.worldtalk.ui.friends.search.SearchFriendContract;

public interface MyFriendAndSearchContract {

    interface IMyFriendAndSearchFriend extends MyFriendsContract.IMyFriends, SearchFriendContract.ISearchFriend {
    }

    interface MyFriendAndSearchFriendView extends MyFriendsContract.MyFriendsView, SearchFriendContract.SearchFriendView, QueryAddContract.QueryAddView {
    }

}
