/*
 * Opens the system message list. Before starting SystemMessageListActivity it clears badge type 5
 * through the fragment's static clearBadgeType and resetBadge, and zeroes the system badge view.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.chat.system.SystemMessageListActivity;
import com.melnetro.worldtalk.widget.UnreadCountView;

class SystemMessageClickListener implements View.OnClickListener {

    final RongIMConversationChatFragment fragment;

    SystemMessageClickListener(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RongIMConversationChatFragment.clearBadgeType(fragment, 5);
        fragment.resetBadge(5);
        UnreadCountView badgeView = fragment.systemBadgeView;
        // The badge view may be null. The reset is then skipped, but the activity still starts.
        if (null != badgeView) {
            badgeView.setNumber(0);
        }
        fragment.startActivity(new Intent(((BaseFragment) fragment).context, SystemMessageListActivity.class));
    }

}
