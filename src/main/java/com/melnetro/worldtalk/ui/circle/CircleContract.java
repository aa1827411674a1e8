/*
 * Declares the contract between circle screens and their presenters: views take updates to like
 * counts, follow state, comments, progress and moment detail, while presenters built on
 * BasePresenter must supply blocking, following, commenting and liking.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;

import app.chat.event.ProgressStatusHolder;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

public interface CircleContract {
    interface BaseCircleView extends BaseView {

        public void updateLikeCount(int likeCount);

        public void updateFollowState(int position);

        public void addComment(CommentInfo info);

        void hideProgress();

        void showProgress();

        void dismissProgress();

        void showMomentDetail(ProgressStatusHolder info);
    }

    abstract class BaseCirclePresenter<V extends BaseCircleView> extends BasePresenter<V> {

        /**
         * The view is handed straight to BasePresenter.
         */
        public BaseCirclePresenter(V v) {
            super(v);
        }

        abstract void blockUser(String talkId);

        abstract void followUser(MomentInfo moment);

        abstract void publishComment(CommentInfo comment);

        abstract void likeMoment(long momentId, String talkId, String mediaUrl, int position);
    }

}
