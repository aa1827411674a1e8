/*
 * Click listener that the fragment's view binding attaches to the chat section header; each click
 * that ButterKnife's debouncing base lets through calls toggleChat on the fragment, which opens or
 * closes that section.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatToggleClickListener extends DebouncingOnClickListener {

    final MyPresentRecordFragment_ViewBinding binding;

    final MyPresentRecordFragment fragment;

    ChatToggleClickListener(MyPresentRecordFragment_ViewBinding binding, MyPresentRecordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toggleChat();
    }
}
