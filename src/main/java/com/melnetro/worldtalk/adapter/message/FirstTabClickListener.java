/*
 * Posts a CountValueHolder with value 1 on the default EventBus on each click. The second-tab
 * listener posts 0, so subscribers tell the tabs apart by that value.
 */
package com.melnetro.worldtalk.adapter.message;

import android.view.View;

import app.chat.event.CountValueHolder;

import org.greenrobot.eventbus.EventBus;

class FirstTabClickListener implements View.OnClickListener {

    final ChatMessageAdapter owner;

    FirstTabClickListener(ChatMessageAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CountValueHolder(1));
    }
}
