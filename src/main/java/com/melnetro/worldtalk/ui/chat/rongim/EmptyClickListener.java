/*
 * A click listener whose onClick is empty. Setting it makes a view clickable, so taps stop there
 * and trigger nothing.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final RongIMConversationChatFragment fragment;

    EmptyClickListener(RongIMConversationChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }

}
