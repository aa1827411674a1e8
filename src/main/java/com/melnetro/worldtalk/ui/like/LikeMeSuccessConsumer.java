/*
 * RxJava success consumer that passes each response to LikeListPresenter.dispatchResponse2 under
 * the "like_me" key, keeping it apart from "i_like" responses.
 */
package com.melnetro.worldtalk.ui.like;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Consumer;

class LikeMeSuccessConsumer implements Consumer<BaseResponse<com.alibaba.fastjson.JSONObject>> {
    final LikeListPresenter owner;

    LikeMeSuccessConsumer(LikeListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(BaseResponse<com.alibaba.fastjson.JSONObject> baseResponse) throws Exception {
        owner.dispatchResponse2("like_me", baseResponse);
    }
}
