/*
 * MVP contract for the comment input screen. The presenter's submitComment posts a comment, and
 * the presenter then calls the view's dismiss on failure. On success it calls onCommentPosted with
 * the saved comment, or with null when the server returned no id.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import com.melnetro.worldtalk.data.CommentInfo;

import app.mvp.LoadableView;

public interface TypeCommentContract {

    /**
     * View
     */
    interface TypeCommentTextView extends LoadableView {

        /**
         * dismiss
         */
        void dismiss();

        /**
         * onPosted
         *
         * @param comment comment
         */
        void onCommentPosted(CommentInfo comment);
    }

    /**
     * Presenter
     */
    interface ITypeCommentText {

        /**
         * submit
         *
         * @param comment info
         */
        void submitComment(CommentInfo comment);
    }
}
