/*
 * Handles the server's reply to registering an uploaded emoji. On success it saves an EmotionInfo
 * with the returned id and the upload's path, type and size to the local database, then adds it to
 * the view. On error it shows a network toast. The loading indicator is hidden in both cases.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;
import melnetro.basecode.util.ToastUtil;

class EmotionInfoCallback extends ApiCallback<JSONObject> {
    final EmotionDealPresenter owner;
    final String emojiUrl;
    final int type;
    final String talkId;
    final int width;
    final int height;

    EmotionInfoCallback(EmotionDealPresenter owner, String emojiUrl, int type, String talkId, int width, int height) {
        this.owner = owner;
        this.emojiUrl = emojiUrl;
        this.type = type;
        this.talkId = talkId;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        this.owner.ifViewAttached(v->v.hideLoading3());
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void onSucceed(JSONObject t) {
        super.onSucceed(t);
        // A reply without an id stores and adds nothing and shows no toast, but loading is still
        // hidden below.
        Long id = t.getLong("id");
        if (id!=null){
            EmotionInfo info = new EmotionInfo();
            info.setEmojiUrl(emojiUrl);
            info.setId(id);
            info.setType(type);
            info.setSort(1);
            info.setTalkId(talkId);
            info.setWidth(width);
            info.setHeight(height);
            MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(info);
            owner.ifViewAttached(v->v.addEmotion(info));
        }
        this.owner.ifViewAttached(v->v.hideLoading3());
    }
}
