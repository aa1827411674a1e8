/*
 * Debounced click handler that the view binding attaches to the chat option background; a tap
 * calls the activity's hide method.
 */
package com.melnetro.worldtalk.ui.chat.option;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideClickListener extends DebouncingOnClickListener {

    final ChatOptionActivity_ViewBinding binding;
    final ChatOptionActivity activity;

    HideClickListener(ChatOptionActivity_ViewBinding binding, ChatOptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.hide();
    }
}
