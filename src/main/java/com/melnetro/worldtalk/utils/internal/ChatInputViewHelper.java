/*
 * Switches the chat input bar between its sending and idle looks by finding the progress bar,
 * signal view and send button by id inside the given layout and flipping their visibility
 * together.
 */
package com.melnetro.worldtalk.utils.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melnetro.worldtalk.huawei.R;

public class ChatInputViewHelper {

    public static void showSendingState(ViewGroup inputLayout, boolean isSending) {
        ProgressBar progressBar = inputLayout.findViewById(R.id.pb_internal_chat_input_send);
        InternalSignalView signalView = inputLayout.findViewById(R.id.iv_internal_chat_input_signal);
        ImageView sendButton = inputLayout.findViewById(R.id.iv_layout_chat_input_send);

        // Exactly one side shows at a time: the progress bar while sending, or the signal view and
        // send button otherwise. INVISIBLE keeps each view's space, so the bar does not shift.
        progressBar.setVisibility(isSending ? View.VISIBLE : View.INVISIBLE);
        signalView.setVisibility(isSending ? View.INVISIBLE : View.VISIBLE);
        sendButton.setVisibility(isSending ? View.INVISIBLE : View.VISIBLE);
    }

    public static void updateInputBar(ViewGroup inputLayout) {
    }

    public static void updateSignalLayout(FrameLayout signalLayout) {
    }

    public static void clearInputBar(ViewGroup inputLayout) {
    }
}
