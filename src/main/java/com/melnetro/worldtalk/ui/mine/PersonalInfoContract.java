/*
 * Declares the presenter-side and view-side interfaces of the personal info screen. Each one
 * extends the matching friend, match option and user info contracts, so an implementation must
 * meet all three as well as the status, error, edit state, step and refresh methods declared here.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.ui.friends.add.FriendContract;
import com.melnetro.worldtalk.ui.mine.match.MatchOptionContract;
import com.melnetro.worldtalk.ui.mine.userinfo.UserInfoContract;

public interface PersonalInfoContract {

    interface IPersonalInfo extends FriendContract.IFriend, MatchOptionContract.IMatchOption, UserInfoContract.IUserInfo {
        void showStatus(boolean statusSuccess, String description);

        void hideLoading();

        void showError(String error);
    }

    interface PersonalInfoView extends FriendContract.FriendView, MatchOptionContract.MatchOptionView, UserInfoContract.UserInfoView {

        int getEditState();

        void setStep(int step);

        void setEditable(boolean flag);

        void refreshView();
    }
}
