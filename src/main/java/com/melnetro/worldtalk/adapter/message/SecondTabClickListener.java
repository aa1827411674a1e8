/*
 * Posts a CountValueHolder with value 0 on the default EventBus on each click, the counterpart of
 * the first-tab listener's 1.
 */
package com.melnetro.worldtalk.adapter.message;

import android.view.View;

import app.chat.event.CountValueHolder;

import org.greenrobot.eventbus.EventBus;

class SecondTabClickListener implements View.OnClickListener {

    final ChatMessageAdapter owner;

    SecondTabClickListener(ChatMessageAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CountValueHolder(0));
    }
}
