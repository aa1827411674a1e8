/*
 * Declares the view and presenter pair for the moment list. The presenter's load methods fetch
 * moments, recommended users or a user's own moments. The view receives the results through
 * showMoments for a fresh list, which can come with recommended users, through appendMoments for a
 * further page, or through showRefreshError. The view also supplies the starting cursor through
 * getCursorId.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.AnchorRecomendInfo;
import com.melnetro.worldtalk.data.MomentInfo;

import app.chat.event.ProgressStatusHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the circle list view and its presenter.
 */
public interface CircleListContract {

    interface View extends CircleContract.BaseCircleView {
        // 刷新 加载成功
        void showMoments(List<MomentInfo> momentInfoList, int nextPage, boolean tabSwitch, boolean userVisible, boolean recommend, ArrayList<AnchorRecomendInfo> recommendUsers);

        /**
         * Adds a later page below what showMoments put in place; unlike showMoments, it carries no
         * recommended users.
         */
        void appendMoments(List<MomentInfo> momentInfoList, int nextPage, boolean tabSwitch, boolean userVisible, boolean recommend);

        /**
         * The tabSwitch flag lets the view tell a failure after a tab change from one after an
         * ordinary refresh.
         */
        void showRefreshError(boolean tabSwitch);

        /**
         * May return null. Presenters then use the 9999999999999 start cursor.
         */
        Long getCursorId();
    }

    abstract class Presenter extends CircleBasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        abstract void loadMoments(boolean init, boolean hasAnim);

        abstract void loadRecommendUsers();

        abstract void loadRecommend(boolean tabSwitch, boolean init);

        /**
         * Loads the moments of one user, given by talkId, rather than the general feed.
         */
        abstract void loadUserMoments(boolean tabSwitch, String talkId, boolean init);

        abstract void loadMoreMoments(boolean tabSwitch, boolean init);

        abstract void loadCommentMoments(boolean tabSwitch, boolean init);

        abstract void removeMoment(Long id);

        abstract void translateMoment(MomentInfo moment, ProgressStatusHolder translateItem);

        /**
         * CircleListPresenter reports this from currentPage and nextPage.
         */
        public abstract boolean isLastPage();
    }
}
