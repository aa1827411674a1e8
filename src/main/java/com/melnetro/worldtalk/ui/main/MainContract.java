/*
 * Defines the main screen's MVP pair on top of the icon and nickname review contract. The view
 * displays user info, unread, match and like counts, official events and video order results. The
 * presenter loads these and also handles version checks, IM user updates and tab selection.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.OfficialEventInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderResultInfo;
import com.melnetro.worldtalk.ui.review.ReviewIconNickNameContract;

public interface MainContract {

    interface MainView extends ReviewIconNickNameContract.ReviewIconNickNameView {
        void showUserInfo(UserInfo data);
        void showUnreadMessages(int unread);
        /**
         * Called before the conversations refresh; RefreshSubscriber hides the loading again.
         */
        void showRefreshing();
        void showMatchCount(int nearbyCount);
        void showLikeCount(int likeCount);
        /**
         * RefreshSubscriber calls this after a successful conversation refresh, once the loading
         * has been hidden.
         */
        void refreshHomeData();
        void showOfficialEvent(OfficialEventInfo data);
        void showVideoOrderResult(VideoOrderResultInfo data);
    }

    interface IMain extends ReviewIconNickNameContract.IReviewIconNickName {
        void updateImUser(IMUserInfo imUserInfo);
        void checkVersion();
        void refreshUserInfo();
        void refreshOfficialInfo();
        void refreshConversations();
        void queryUser(String userTalkId, boolean showLoading);
        void selectTab(int position);
    }
}
