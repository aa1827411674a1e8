/*
 * Handles an emotion list response. Both overrides only pass to ApiCallback's own onError and
 * onSucceed.
 */
package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

//表情列表加载回调
class EmotionLoadCallback extends ApiCallback<JSONObject> {
    final ChatPresenter presenter;

    EmotionLoadCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(JSONObject emotionList) {
        super.onSucceed(emotionList);
    }

}
