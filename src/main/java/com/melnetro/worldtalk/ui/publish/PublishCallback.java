/*
 * Result handler for the publish request. A failure is reported as a PublishException and posted
 * as the FAILED state. A success posts SUCCESS with the server data, clears the draft cache and
 * advances the publish task.
 */
package com.melnetro.worldtalk.ui.publish;

import app.chat.event.PublishInfoHolder;
import app.picture.style.LuckyTaskManager;
import app.picture.style.PublishCache;
import app.net.ApiCallback;
import app.util.BuglyHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态结果回调
 */
class PublishCallback extends ApiCallback<String> {

    final PublishPresenter presenter;

    PublishCallback(PublishPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        // The base handling runs first on both paths, before the publish-specific work.
        super.onFailed(code, msg);
        String message = "code:" + code + " message:" + msg;
        BuglyHelper.reportException(new PublishException(message));
        // 失败
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.FAILED));
    }

    @Override
    public void onSucceed(String data) {
        // Only after the base success handling does the publish state change.
        super.onSucceed(data);
        // 成功
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.SUCCESS, data));
        // Cleared only on success, so after a failure the draft stays cached for a retry.
        PublishCache.getInstance().clearAll();
        // 做相应的任务
        LuckyTaskManager.getInstance().advanceTask(LuckyTaskManager.LuckTaskTypeEnum.Publish);
    }
}
