/*
 * Connects the pull-to-refresh layout to the fragment. A pull calls the static loadMessagesPage
 * with the fragment's current filter key and false.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

class RefreshListener implements OnRefreshLoadListener {

    final RongIMConversationChatFragment fragment;

    RefreshListener(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLoadController controller) {
        RongIMConversationChatFragment.loadMessagesPage(fragment, fragment.currentFilterKey(), false);
    }

    /**
     * Left empty, so load-more gestures on this layout trigger no request.
     */
    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLoadController controller) {
    }

}
