/*
 * Defines the friend-list contract. IMyFriends lists the requests a presenter accepts: paged and
 * cached friend queries, deletion, and the deletion-success report. MyFriendsView lists the
 * loadable view's callbacks for full loads, appended pages, tips, warnings and the two failure
 * cases.
 */
package com.melnetro.worldtalk.ui.friends;

import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface MyFriendsContract {

    interface IMyFriends {
        void queryFriendList(int page, String talkId);

        void onDeleteFriendSucceed(String talkId, int position);

        void queryCachedFriendList(int page, String talkIds);

        void deleteFriend(String fromId, String talkId);
    }

    interface MyFriendsView extends LoadableView {

        void onDeleteFriendSucceed(String talkId, int position);

        void showFriendList(List<UserInfo> friends, int total);

        void appendFriendList(List<UserInfo> friends, int total, boolean hasMore);

        void showTip(String talkId);

        void showWarning(String msg);

        void onLoadMoreFailed();

        void onRefreshFailed();

    }

}
