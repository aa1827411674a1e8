/*
 * Forwards taps on the exposure image to the fragment's clickExposure, which takes no view
 * argument. The ButterKnife debouncing base ignores repeat taps that arrive too close together.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExposureClickListener extends DebouncingOnClickListener {

    final RongIMConversationChatFragment_ViewBinding binding;
    final RongIMConversationChatFragment fragment;

    ExposureClickListener(RongIMConversationChatFragment_ViewBinding binding, RongIMConversationChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickExposure();
    }
}
