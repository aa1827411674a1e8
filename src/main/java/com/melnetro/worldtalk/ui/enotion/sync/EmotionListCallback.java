/*
 * Handles the reply to an emotion list request. On success or error it sets
 * EmotionListTask.enabled back to true, so that EmotionSyncHelper can start another load. On
 * success it reads the "emojis" array, reverses it, and replaces every stored EmotionInfo row with
 * it. A missing or empty array leaves the stored rows as they are.
 */
package com.melnetro.worldtalk.ui.enotion.sync;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.ui.enotion.EmotionListTask;

import app.net.ApiCallback;

import java.util.Collections;
import java.util.List;

class EmotionListCallback extends ApiCallback<com.alibaba.fastjson.JSONObject> {

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        EmotionListTask.enabled = true;
    }

    @Override
    public void onSucceed(com.alibaba.fastjson.JSONObject data) {
        super.onSucceed(data);
        // The flag is reset before parsing starts, so an exception while reading the data cannot
        // block later syncs.
        EmotionListTask.enabled = true;
        com.alibaba.fastjson.JSONArray emojis = data.getJSONArray("emojis");
        if (emojis != null) {
            List<EmotionInfo> list = emojis.toJavaList(EmotionInfo.class);
            if (list != null && list.size() > 0) {
                // 逆序后替换本地存储的表情
                Collections.reverse(list);
                MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteAll();
                MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(list);
            }
        }
    }
}
