/*
 * Toggles the translation overlay of the video call view on a full-view tap. It ignores taps while
 * the chat input view is visible.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.view.View;

import com.melnetro.worldtalk.widget.VideoCallView5;

class VideoCallFullClickListener implements VideoCallView5.OnFullClickListener {
    final VideoCallActivity5 activity;

    VideoCallFullClickListener(VideoCallActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onFullClick() {
        if (activity.mChatInputView.getVisibility() == View.VISIBLE) {
            return;
        }
        activity.mVideoCallView5.setTransVisible(!activity.mVideoCallView5.transVisible);
    }
}
