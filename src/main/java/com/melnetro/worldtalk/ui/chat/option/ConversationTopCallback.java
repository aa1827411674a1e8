/*
 * Handles the result of pinning or unpinning a private conversation from the chat option activity.
 * On success it shows a message matching the requested direction, then posts a
 * ConversationTopEvent carrying the activity's target id. It also sets result code 333 and closes
 * the activity. On error it just closes without setting a result.
 */
package com.melnetro.worldtalk.ui.chat.option;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.RongEvents;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

class ConversationTopCallback extends RongIMClient.ResultCallback<Boolean> {

    final boolean top;
    final ChatOptionActivity activity;

    ConversationTopCallback(ChatOptionActivity activity, boolean top) {
        this.activity = activity;
        this.top = top;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // top is the state that was requested; the Boolean passed to onSuccess is not read.
        if (top) {
            activity.showMessage2(activity.getString(R.string.top_success));
        } else {
            activity.showMessage2(activity.getString(R.string.cancel_the_top));
        }
        EventBus.getDefault().post(new RongEvents.ConversationTopEvent(Conversation.ConversationType.PRIVATE, activity.targetId, top));
        activity.setResult(333);
        activity.finishWithAnimation();
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        activity.finishWithAnimation();
    }
}
