/*
 * Runnable that completes a tap on a comment row in CircleDetailActivity: it resets the row's
 * double-click state, then passes the row's CommentInfo to the activity's onCommentClick.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.huawei.R;

class CircleDetailCommentResetTask implements Runnable {

    final CircleDetailActivity activity;
    final View itemView;
    final CommentInfo comment;

    CircleDetailCommentResetTask(CircleDetailActivity act, View iv, CommentInfo c) {
        this.activity = act;
        this.itemView = iv;
        this.comment = c;
    }

    @Override
    public void run() {
        // The stored double-click time is cleared before onCommentClick runs for this comment.
        itemView.setTag(R.id.double_click_time_key, null);
        activity.onCommentClick(comment);
    }
}
