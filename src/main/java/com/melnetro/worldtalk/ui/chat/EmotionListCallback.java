/*
 * Replaces the cached emotion table with the server's "emojis" list and then tells the chat screen
 * that emotions are loaded. Both paths set the static EmotionListTask.enabled back to true. Both
 * paths also call onEmotionsLoaded, but only while the activity exists and is not finishing.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.ui.enotion.EmotionListTask;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

//表情列表更新
class EmotionListCallback extends ApiCallback<JSONObject> {
    final ChatPresenter presenter;

    EmotionListCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        EmotionListTask.enabled = true;
        if (this.presenter.activity != null && !this.presenter.activity.isFinishing()) {
            this.presenter.activity.onEmotionsLoaded();
        }
    }

    @Override
    public void onSucceed(JSONObject emotionList) {
        super.onSucceed(emotionList);
        EmotionListTask.enabled = true;
        JSONArray array = emotionList.getJSONArray("emojis");
        if (array != null) {
            List<EmotionInfo> list = array.toJavaList(EmotionInfo.class);
            // A missing or empty array leaves the existing cached rows untouched.
            if (list != null && list.size() > 0) {
                // The stored order is the reverse of the server's order: a response of [a, b, c]
                // is inserted as c, b, a.
                Collections.reverse(list);
                // All old rows are deleted before the new list is inserted in one transaction, so
                // the table ends up holding exactly the new list.
                MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteAll();
                MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(list);
            }
        }
        if (this.presenter.activity != null && !this.presenter.activity.isFinishing()) {
            this.presenter.activity.onEmotionsLoaded();
        }
    }

}
