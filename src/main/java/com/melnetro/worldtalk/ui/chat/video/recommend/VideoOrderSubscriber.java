/*
 * Handles the video order response. On success it passes the order number to the attached view,
 * which starts the call. On failure it swallows three specific error codes and sends every other
 * code to the base class's handling.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import com.melnetro.worldtalk.data.VideoOrderResultInfo;

import app.net.ApiCallback;

class VideoOrderSubscriber extends ApiCallback<VideoOrderResultInfo> {
    final AnchorRecommendPresenter presenter;

    VideoOrderSubscriber(AnchorRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(VideoOrderResultInfo info) {
        super.onSucceed(info);
        // If the view is already detached, the order number is dropped and no call starts.
        presenter.ifViewAttached(v -> {
            v.startVideoCall(info.orderNo);
        });
    }

    @Override
    public void onFailed(int code, String error) {
        switch (code) {
            case 11:
            case 99:
            // Codes 11, 99 and 9 end here with no handling, so the base class's failure behavior
            // is skipped for them.
            case 9:
                break;
            default:
                super.onFailed(code, error);
                break;
        }
    }
}
