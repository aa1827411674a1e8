/*
 * Declares the two sides of the moment detail screen: a View that renders a moment, pages of
 * comments and replies, and load, add and delete outcomes, and an abstract Presenter bound to that
 * View through CircleBasePresenter.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;

import app.chat.event.ProgressStatusHolder;

import java.util.List;

/**
 * Contract for the moment detail screen. CirclePresenter's callbacks use their view as this View.
 */
public interface CircleDetailContract {

    interface View extends CircleContract.BaseCircleView {

        void showMoment(MomentInfo info);

        /**
         * MomentDetailCallback uses this for the RespCode message of failure codes 99 and 122
         * instead of showing the load-error view.
         */
        void showMessage3(String msg);

        void showLoadError();

        /**
         * Called by CommentPageCallback; position is passed through unchanged from that callback,
         * and comments may be null because the callback forwards the parsed list without replacing
         * it.
         */
        void showComments(int position, List<CommentInfo> comments, int nextPage, boolean isRefresh);

        /**
         * Called by CommentListCallback with each comment's parsed replies attached; nextPage
         * comes from ResponseUtil.getNextPage on the same response.
         */
        void showReplies(List<CommentInfo> comments, int nextPage, boolean isRefresh);

        /**
         * Both comment callbacks call this from onFailed with the refresh flag of the request that
         * failed.
         */
        void finishRefresh(boolean isRefresh);

        void onCommentAdded(Long oneLevelCommentTalkid, Long twoLeverCommentTalkid);

        void onCommentDeleted(Long oneLevelCommentTalkId, Long twoLeverCommentTalkId);
    }

    /**
     * Operations are package-private and abstract; the constructor only hands the view to
     * CircleBasePresenter.
     */
    abstract class Presenter extends CircleBasePresenter<View> {

        public Presenter(View v) {
            super(v);
        }

        abstract void loadMoment(long momentId);

        abstract void translateText(long momentId, String originText);

        abstract void sendComment(String content, String receiverTalkId, String oneLevelCommentTalkId, long momentId, String receiverName, long myCountry);

        abstract void loadComments(int page, int pageSize, long momentId, Long from_id);

        abstract void submitComment(long momentId, Long invalideCommentOne);

        abstract void replyToComment(MomentInfo momentInfo, CommentInfo comment, ProgressStatusHolder holder);

        abstract void loadReplies(Long oneLevelCommentTalkid, Long invalideCommentTwo);

        abstract void deleteComment(Long oneLevelCommentTalkId, Long twoLevelCommentTalkid);

        abstract void deleteMoment(long momentId);

        abstract void loadMomentDetail(long momentId);
    }
}
