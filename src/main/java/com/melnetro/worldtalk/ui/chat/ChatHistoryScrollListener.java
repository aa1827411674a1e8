/*
 * Loads older messages when the list settles at its top. It passes the oldest loaded message as
 * the anchor.
 */
package com.melnetro.worldtalk.ui.chat;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.MessageEntity;

/*
 * 消息列表滚动事件监听，当滚动至顶部时加载更多历史消息。
 */
class ChatHistoryScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity activity;

    ChatHistoryScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
        super.onScrollStateChanged(recyclerView, scrollState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the load runs each time a scroll comes to rest
        // with item 0 visible. Repeated stops at the top trigger repeated loads.
        if (scrollState == 0 && activity.layoutManager != null && activity.layoutManager.findFirstVisibleItemPosition() == 0) {
            // Index 0 holds the oldest loaded message. It is cast to MessageEntity for its
            // mMessage field, and an empty list passes null instead.
            activity.chatController.loadHistoryMessages(activity.messages.size() > 0 ? ((MessageEntity) activity.messages.get(0)).mMessage : null);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
