/*
 * After the server accepts the like-me read update, posts a ReadLikeMeEvent on the default
 * EventBus; failures are left to ApiCallback.
 */
package com.melnetro.worldtalk.ui.like;

import com.melnetro.worldtalk.data.ReadLikeMeEvent;

import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class ReadLikeMeCallback extends ApiCallback<Void> {
    final LikeListActivity activity;

    ReadLikeMeCallback(LikeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSucceed(Void result) {
        EventBus.getDefault().post(new ReadLikeMeEvent());
    }
}
