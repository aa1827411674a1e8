/*
 * Takes the result of a latest-message query and places that conversation in the fragment's
 * adapter. The first message becomes a UIConversation, any older row with the same target id is
 * removed, the new row is inserted, and the list is redrawn. Errors are ignored.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.BaseFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class LatestMessageCallback extends RongIMClient.ResultCallback<List<Message>> {

    final RongIMConversationChatFragment fragment;

    LatestMessageCallback(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        // An empty result leaves the adapter untouched.
        if (messages.size() > 0) {
            UIConversation ui = UIConversation.fromMessage(((BaseFragment) fragment).context, messages.get(0), false);
            // The conversation moves to the head of its rows, pinned or not, as a reload orders them.
            fragment.adapter.removeConversationByTarget(ui.getTargetId());
            int position = 0;
            // The scan skips pinned rows only when the new row is unpinned. For example, with rows
            // [pinned A, pinned B, C], an unpinned update lands at 2 and a pinned update lands at
            // 0.
            while (!ui.isTop() && position < fragment.adapter.getConversationCount() && fragment.adapter.getItem(position).isTop()) {
                position++;
            }
            fragment.adapter.addConversation(position, ui);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }

}
