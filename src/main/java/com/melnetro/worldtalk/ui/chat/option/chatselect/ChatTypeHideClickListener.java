/*
 * Debounced click handler that ChatTypeOptionActivity_ViewBinding attaches to the call-type
 * sheet's background view. A tap calls the activity's hide, which closes the sheet with no
 * transition.
 */
package com.melnetro.worldtalk.ui.chat.option.chatselect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatTypeHideClickListener extends DebouncingOnClickListener {

    final ChatTypeOptionActivity_ViewBinding binding;
    final ChatTypeOptionActivity activity;

    ChatTypeHideClickListener(ChatTypeOptionActivity_ViewBinding binding, ChatTypeOptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.hide();
    }
}
