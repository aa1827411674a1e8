/*
 * RxJava success consumer that passes each response to LikeListPresenter.dispatchResponse2 under
 * the "i_like" key, keeping it apart from "like_me" responses.
 */
package com.melnetro.worldtalk.ui.like;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.functions.Consumer;

class ILikeSuccessConsumer implements Consumer<BaseResponse<com.alibaba.fastjson.JSONObject>> {
    final LikeListPresenter owner;

    ILikeSuccessConsumer(LikeListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(BaseResponse<com.alibaba.fastjson.JSONObject> baseResponse) throws Exception {
        owner.dispatchResponse2("i_like", baseResponse);
    }
}
