/*
 * Handles the server's answer to a posted comment. On failure it closes the input screen through
 * the view's dismiss. On success it may advance the comment lucky task, then passes the JSON to
 * the presenter, which reports the saved comment to the view.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;

import app.net.ApiCallback;
import app.picture.style.LuckyTaskManager;
import com.alibaba.fastjson.JSONObject;

class CommentSubmitCallback extends ApiCallback<JSONObject> {

    final TypeCommentTextPresenter presenter;
    final CommentInfo comment;

    CommentSubmitCallback(TypeCommentTextPresenter presenter, CommentInfo comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.ifViewAttached(TypeCommentContract.TypeCommentTextView::dismiss);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        // TextUtils.equals treats two nulls as equal, so the task advances only when the dynamic's
        // talk id and the access token actually differ.
        if (!TextUtils.equals(comment.getDynamicTalkId(), MyApp.getInstance().getAccessToken()))
            LuckyTaskManager.getInstance().advanceTask(LuckyTaskManager.LuckTaskTypeEnum.Comment);
        presenter.handleCommentResponse(jsonNode, comment);
    }
}
