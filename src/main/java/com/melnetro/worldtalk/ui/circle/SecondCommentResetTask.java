/*
 * Runnable that completes a tap on a row in SecondCircleDetailActivity's list: it resets the row's
 * double-click state and, for rows after the first, passes the row's CommentInfo to the activity's
 * onCommentClick.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.huawei.R;

class SecondCommentResetTask implements Runnable {

    final SecondCircleDetailActivity activity;
    final View itemView;
    final int position;
    final CommentInfo comment;

    SecondCommentResetTask(SecondCircleDetailActivity act, View iv, int pos, CommentInfo c) {
        this.activity = act;
        this.itemView = iv;
        this.position = pos;
        this.comment = c;
    }

    @Override
    public void run() {
        // The click time is cleared for every row, but position 0 never reaches onCommentClick.
        itemView.setTag(R.id.double_click_time_key, null);
        if (position == 0) {
            return;
        }
        activity.onCommentClick(comment);
    }
}
