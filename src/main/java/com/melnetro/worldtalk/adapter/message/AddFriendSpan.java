/*
 * Teal clickable span for chat text. A tap posts a RechargeLinkClickEvent on the default EventBus
 * and logs it, and subscribers handle the rest.
 */
package com.melnetro.worldtalk.adapter.message;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.chat.event.RechargeLinkClickEvent;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

class AddFriendSpan extends ClickableSpan {

    final ChatMessageAdapter owner;

    AddFriendSpan(ChatMessageAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Only posts the event. Whatever subscribes to RechargeLinkClickEvent does the work.
        EventBus.getDefault().post(new RechargeLinkClickEvent());
        Logger.log("AddFriendEvent");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the paint's link color and underline. Both are then overridden, so the
        // span draws teal with no underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
