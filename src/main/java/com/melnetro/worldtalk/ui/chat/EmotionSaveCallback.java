/*
 * Handles the server reply to saving an emotion taken from a chat message. On success with an id,
 * it inserts a local EmotionInfo built from the message's URL, type and size, keyed by that id and
 * talkId. Whether or not an id came back, a live activity is then told through onEmotionsLoaded. A
 * request error also notifies the activity and shows a check-network toast.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;
import melnetro.basecode.util.ToastUtil;

class EmotionSaveCallback extends ApiCallback<JSONObject> {
    final ChatPresenter chat;
    final CustomEmotionMessage emotionMessage;
    final String talkId;

    EmotionSaveCallback(ChatPresenter chat, CustomEmotionMessage emotionMessage, String talkId) {
        this.chat = chat;
        this.emotionMessage = emotionMessage;
        this.talkId = talkId;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // If the activity is gone or finishing, only the base error handling runs: no callback and
        // no toast.
        if (chat.activity == null || chat.activity.isFinishing()) {
            return;
        }
        chat.activity.onEmotionsLoaded();
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // fastjson's getLong returns null for a missing key. In that case no row is inserted, but
        // the activity is still notified below.
        Long id = data.getLong("id");
        if (id != null) {
            //添加到数据库中
            EmotionInfo emotionInfo = new EmotionInfo();
            emotionInfo.setEmojiUrl(emotionMessage.getRemoteUrl());
            emotionInfo.setId(id);
            emotionInfo.setType(emotionMessage.getType());
            // Every emotion inserted here gets sort 1.
            emotionInfo.setSort(1);
            emotionInfo.setTalkId(talkId);
            emotionInfo.setWidth(emotionMessage.getWidth());
            emotionInfo.setHeight(emotionMessage.getHeight());
            MyApp.getInstance().getDaoSession().getEmotionInfoDao().insert(emotionInfo);
        }
        if (chat.activity != null && !chat.activity.isFinishing()) {
            chat.activity.onEmotionsLoaded();
        }
    }
}
