/*
 * Quick-reply tap: hides the empty view and places hintView's text into the input bar through
 * setTextHit.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

//快捷回复点击监听
class HintViewClickListener implements View.OnClickListener {
    final ChatActivity activity;

    HintViewClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyView.setVisibility(View.GONE);
        // Reads hintView; SecondHintClickListener does the same, and HintTextClickListener reads
        // hintView1.
        activity.inputView.setTextHit(activity.hintView.getText().toString());
    }
}
