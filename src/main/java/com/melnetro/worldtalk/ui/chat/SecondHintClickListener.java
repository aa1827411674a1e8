/*
 * Quick-reply tap that does the same as HintViewClickListener: hides the empty view and copies
 * hintView's text into the input bar.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

//快捷回复点击监听
class SecondHintClickListener implements View.OnClickListener {
    final ChatActivity activity;

    SecondHintClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.inputView.setTextHit(this.activity.hintView.getText().toString());
    }
}
