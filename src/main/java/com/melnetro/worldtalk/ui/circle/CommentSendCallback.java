/*
 * Handles the result of a reply sent by submitReply in CircleBasePresenter. A failure hides
 * progress. A success dismisses progress, may advance the comment lucky task and passes the
 * response to handleCommentResult.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;

import app.net.ApiCallback;
import app.picture.style.LuckyTaskManager;
import com.alibaba.fastjson.JSONObject;

class CommentSendCallback extends ApiCallback<JSONObject> {
    final CircleBasePresenter<?> presenter;
    final CommentInfo comment;

    CommentSendCallback(CircleBasePresenter<?> presenter, CommentInfo comment) {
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
        presenter.view.dismissProgress();
        // 评论完成
        if (!TextUtils.equals(comment.getDynamicTalkId(), MyApp.getInstance().getAccessToken())) {
            LuckyTaskManager.getInstance()
                    .advanceTask(LuckyTaskManager.LuckTaskTypeEnum.Comment);
        }
        presenter.handleCommentResult(data, comment);
    }
}
