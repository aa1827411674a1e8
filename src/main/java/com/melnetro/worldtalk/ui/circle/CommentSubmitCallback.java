/*
 * Handles the result of a new comment sent by submitComment. The steps match the reply callback,
 * except that on success the lucky task is advanced before progress is dismissed.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;

import app.net.ApiCallback;
import app.picture.style.LuckyTaskManager;
import com.alibaba.fastjson.JSONObject;

class CommentSubmitCallback extends ApiCallback<JSONObject> {
    final CircleBasePresenter<?> presenter;
    final CommentInfo comment;

    CommentSubmitCallback(CircleBasePresenter<?> presenter, CommentInfo comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.view.hideProgress();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        // Skipped when the comment's dynamic talk id equals the current access token.
        if (!TextUtils.equals(comment.getDynamicTalkId(), MyApp.getInstance().getAccessToken())) {
            LuckyTaskManager.getInstance()
                    .advanceTask(LuckyTaskManager.LuckTaskTypeEnum.Comment);
        }
        presenter.view.dismissProgress();
        presenter.handleCommentResult(data, comment);
    }
}
