/*
 * Handles comment taps on a profile screen: a comment body opens its circle post and an author
 * name opens that author's profile; the other callbacks do nothing.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.adapter.circle.CommentAdapter2;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;

class CommentClickListener implements CommentAdapter2.OnCommentClickListener {
    final PersonalInfoActivity activity;

    CommentClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentReply(CommentInfo commentInfo, CommentInfo commentInfo2, int pos) {

    }

    @Override
    public void onCommentReplyAt(CommentInfo commentInfo, CommentInfo commentInfo2, int adapterPosition, int pos) {

    }

    @Override
    public void onCommentClick(CommentInfo comment) {
        // The commentClickDisabled flag gates both navigation handlers. While it is set, taps on a
        // comment or its author are ignored.
        if (activity.commentClickDisabled) {
            return;
        }
        // The comment's dynamic id is the circle post id opened in the detail screen, and the
        // current profile's user info is passed along with it.
        long circleId = comment.getDynamicId();
        CircleDetailActivity.start(activity, circleId, activity.userInfo);
    }

    @Override
    public void onCommentUserClick(String userId, CommentInfo comment) {
        if (activity.commentClickDisabled) {
            return;
        }
        // Opens a new profile screen for the tapped author, passing 0, an empty string and two
        // nulls for the remaining parameters.
        PersonalInfoActivity.start(activity, userId, 0, "", null, null);

    }

    @Override
    public void onCommentItemClick(int type, CommentInfo comment) {

    }
}
