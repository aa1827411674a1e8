/*
 * Receives the response to the numeric report sent by TypeCommentTextPresenter.sendReply. Both
 * overrides only call ApiCallback's own handling, so success and error get that base behaviour and
 * nothing more.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class CommentErrorCallback extends ApiCallback<JSONObject> {

    final TypeCommentTextPresenter presenter;

    CommentErrorCallback(TypeCommentTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(JSONObject t) {
        super.onSucceed(t);
    }
}
