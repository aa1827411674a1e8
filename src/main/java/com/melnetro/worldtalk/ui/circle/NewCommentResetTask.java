/*
 * Runnable that completes a tap on a comment row in NewCircleDetailActivity: it resets the row's
 * double-click state, then passes the row's CommentInfo to the activity's onCommentClick.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.huawei.R;

class NewCommentResetTask implements Runnable {

    final NewCircleDetailActivity activity;
    final View itemView;
    final CommentInfo comment;

    NewCommentResetTask(NewCircleDetailActivity act, View iv, CommentInfo c) {
        this.activity = act;
        this.itemView = iv;
        this.comment = c;
    }

    @Override
    public void run() {
        // The double-click time tag is cleared before the click reaches onCommentClick.
        itemView.setTag(R.id.double_click_time_key, null);
        activity.onCommentClick(comment);
    }
}
