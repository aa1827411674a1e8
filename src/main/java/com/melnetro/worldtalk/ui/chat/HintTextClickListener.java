/*
 * Quick-reply tap: hides the empty view and places hintView1's text into the input bar through
 * setTextHit.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

//快捷回复点击监听
class HintTextClickListener implements View.OnClickListener {
    final ChatActivity activity;

    HintTextClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyView.setVisibility(View.GONE);
        // Reads hintView1, while the other two quick-reply listeners in this package read
        // hintView.
        activity.inputView.setTextHit(activity.hintView1.getText().toString());
    }
}
