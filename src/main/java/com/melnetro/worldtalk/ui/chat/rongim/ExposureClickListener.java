package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards the exposure image click to clickExposure. The clicked view is not passed on.
 */
class ExposureClickListener extends c_2 {

    final RongIMConversationChatFragment_ViewBinding binding;
    final RongIMConversationChatFragment fragment;

    ExposureClickListener(RongIMConversationChatFragment_ViewBinding binding, RongIMConversationChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View p0) {
        fragment.clickExposure();
    }
}
