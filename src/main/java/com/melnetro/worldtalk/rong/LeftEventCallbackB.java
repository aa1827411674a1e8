/*
 * Same as LeftEventCallback: every success, whatever the Boolean, posts MessageLeftEvent(0), and
 * errors post nothing.
 */
package com.melnetro.worldtalk.rong;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

class LeftEventCallbackB extends RongIMClient.ResultCallback<Boolean> {
    @Override
    public void onSuccess(Boolean aBoolean) {
        EventBus.getDefault().post(new ChatEvents.MessageLeftEvent(0));
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
