/*
 * Handles the order created for a video call: once the base success handling runs, the order
 * number and channel name start the video call directly without further prompts.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderDialogCallback extends ApiCallback<VideoOrderResultInfo> {
    final ChatPresenter presenter;

    VideoOrderDialogCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(VideoOrderResultInfo data) {
        super.onSucceed(data);
        presenter.activity.startVideoCallDirect(data.orderNo, data.channelName);
    }

    @Override
    public void onFailed(int errCode, String msg) {
        // Failures with code 11, 99 or 9 return here; others go to super.onFailed.
        if (errCode==11||errCode==99||errCode==9)
            return;
        super.onFailed(errCode, msg);
    }

}
