/*
 * Turns a tap on the call-type list into the activity result: position 0 returns RESULT_VIDEO_CALL
 * and position 1 returns RESULT_AUDIO_CALL. Any other position, such as the cancel row, closes the
 * activity without setting a result, so the caller gets Android's default canceled result.
 */
package com.melnetro.worldtalk.ui.chat.option.chatselect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ChatTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ChatTypeOptionActivity activity;

    ChatTypeItemClickListener(ChatTypeOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(position==0){
            activity.setResult(ChatTypeOptionActivity.RESULT_VIDEO_CALL);
        } else if(position==1){
            activity.setResult(ChatTypeOptionActivity.RESULT_AUDIO_CALL);
        }
        activity.finishWithAnimation();
    }
}
