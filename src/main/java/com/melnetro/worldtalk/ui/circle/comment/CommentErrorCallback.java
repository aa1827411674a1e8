package com.melnetro.worldtalk.ui.circle.comment;

import app.net.ApiCallback;
import e.b.a.e_2;

/**
 * Used by sendReply. It adds nothing to the base callback, so the view is never told the result.
 */
class CommentErrorCallback extends ApiCallback<e_2> {

    final TypeCommentTextPresenter presenter;

    CommentErrorCallback(TypeCommentTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(e_2 t) {
        super.onSucceed(t);
    }
}
