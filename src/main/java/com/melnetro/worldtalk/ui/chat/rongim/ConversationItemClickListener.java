/*
 * Handles child-view clicks in the conversation list. It fetches the conversation at the clicked
 * position from the fragment's adapter, opens its chat through ImManager using the fragment's
 * context, and records an analytics event.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.BaseFragment;

import app.util.EventLogger;
import app.util.ImManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

class ConversationItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final RongIMConversationChatFragment fragment;

    ConversationItemClickListener(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        UIConversation ui = fragment.adapter.getItem(position);
        // Clicks on any other child view of the row, or positions with no item, fall through and
        // do nothing.
        if (null != ui && view.getId() == R.id.cyt_container) {
            ImManager.openChat(((BaseFragment) fragment).context, ui);
            EventLogger.logChatMessageUserList();
        }
    }

}
