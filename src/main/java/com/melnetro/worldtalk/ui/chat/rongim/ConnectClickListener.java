/*
 * Starts an IM connection when its view is clicked. It reads the device token from the app
 * singleton and passes it to RongIMClient.connect with a ConnectCallbackImpl that hides the status
 * view on success.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.app.MyApp;

import io.rong.imlib.RongIMClient;

class ConnectClickListener implements View.OnClickListener {

    final RongIMConversationChatFragment fragment;

    ConnectClickListener(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String token = MyApp.getInstance().getDeviceToken();
        // A null or empty token skips the connect call, so the click has no effect.
        if (!TextUtils.isEmpty(token)) {
            RongIMClient.connect(token, new ConnectCallbackImpl(this));
        }
    }

}
