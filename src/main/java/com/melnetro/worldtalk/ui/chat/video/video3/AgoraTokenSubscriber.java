/*
 * Receives the call token requested by fetchAgoraToken and stores it on the presenter. It turns
 * the camera on when the request succeeds and off when it fails, uploading a log line in both
 * cases.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import app.util.ImManager;
import com.alibaba.fastjson.JSONObject;

class AgoraTokenSubscriber extends ApiCallback<JSONObject> {
    AgoraTokenSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    final VideoCallPresenter presenter;
    
    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        ImManager.uploadLog("获取声网token失败");
        presenter.ifViewAttached(view -> view.setCameraEnabled(false));
    }
    
    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // The token is parsed from the accessToken field and stored before the camera is enabled,
        // so the view can already read it through getAgoraToken.
        presenter.agoraToken = ResponseUtil.getObject(data, "accessToken", AgoraToken.class);
        ImManager.uploadLog("获取声网token成功");
        presenter.ifViewAttached(view -> view.setCameraEnabled(true));
    }
}
