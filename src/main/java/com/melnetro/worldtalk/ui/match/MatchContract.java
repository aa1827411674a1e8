/*
 * Defines the match screen's MVP contract. View lists the UI operations the presenter drives, such
 * as cards, limits and purchase prompts, and Presenter is the abstract base bound to a View
 * through BasePresenter. MatchPresenter is the shown implementation, so the queue, dismissal and
 * undo rules are kept there.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.MatchUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import java.util.List;

public interface MatchContract {
    interface View extends BaseView {
        void hideLoading();
        void updateMatchCount(int cost);
        void setUnreadCount(int userCount);
        /**
         * MatchPresenter asks this only for VIP users; false makes it put the card back at the
         * front and call showVipMatchLimit.
         */
        boolean canMatchNow();
        void showVipMatchLimit();
        void showMatchSucceed(UserInfo userInfo, String otherAvatar, String myAvatar);
        void showMatchUser(MatchUserInfo info);
        int getCurrentIndex();
        void updateWallet(MineWalletInfo bean);
        void showLightMatchLimit();
        /**
         * MatchPresenter calls this right before showLightMatchLimit when a non-VIP swipe finds no
         * Match_Light count left.
         */
        void showMatchPurchase(MatchUserInfo userInfo2);
        void showMatchCard(MatchUserInfo userInfo);
        void setCardPosition(int firstCardIndex);
        void showProgress(int userId);
        void showNoMoreUsers();
        void showRemainingCount(int num);
        void showUsers(List<MatchUserInfo> matchUserList);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }


        abstract void dismissMatch(int applying);

        abstract void onUserChanged(int pageIndex, UserInfo firstUser);

        abstract void setMatchStatus(int status, boolean flag);

        abstract void loadMatchPage(long id);

        abstract void createVideoOrder(UserInfo info, UserInfo info2);

        abstract void loadUserState(String talkId);

        abstract void loadUserAction(String talkId, int action);

        abstract void handleDismiss(int action);

        abstract void purchaseSuperLove();

        abstract void sendMatchAction(int action);

        abstract void loadMatches();

        /**
         * In MatchPresenter this is the live list of talkIds popped by handleDismiss.
         */
        abstract List<String> getDismissedTalkIds();

        abstract UserInfo getCurrentUser();

        /**
         * In MatchPresenter this restores only a user parked by a result-code-4 dismissal, and it
         * does nothing otherwise.
         */
        abstract void undoLastDismiss();
    }
}
