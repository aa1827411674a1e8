/*
 * Scans the Rong conversation list and sets the chat activity's isTop flag when an entry's target
 * id equals the activity's talkId. The flag is only ever set to true here.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import melnetro.basecode.util.Logger;

class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ChatActivity activity;

    ConversationListCallback(ChatActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(List<Conversation> conversations) {
        // A null list, no match or an error leaves isTop unchanged; the loop stops at the first
        // match.
        if (conversations!=null)
        {
            for (Conversation conversation:conversations)
            {
                if (conversation.getTargetId().equals(activity.talkId))
                {
                    activity.isTop = true;
                    break;
                }
            }
        }
    }

    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.log("--------------errorCode = " + errorCode);
    }
}
