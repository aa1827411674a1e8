/*
 * Routes the chat type chosen in ChatTypeOptionDialog to the matching chat on the profile screen.
 */
package com.melnetro.worldtalk.ui.mine;

import app.chat.dialog.ChatTypeOptionDialog;
import app.picture.style.UmengHelper;

import com.melnetro.worldtalk.ui.mine.chatTypeOption.ChatTypeOptionActivity;

class PersonalInfoChatTypeListener implements ChatTypeOptionDialog.OnClickListener {
    final PersonalInfoActivity activity;

    PersonalInfoChatTypeListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(int type) {
        // The middle result starts video chat, the left voice chat and the right text chat. Each
        // records the choice in chatType and logs an analytics event first. Any other value leaves
        // everything unchanged.
        if (type == ChatTypeOptionActivity.RESULT_MIDDLE) {
            activity.chatType = type;
            UmengHelper.trackPersonalInfoExpand(UmengHelper.videoChatEvent);
            activity.startVideoChat();
        } else if (type == ChatTypeOptionActivity.RESULT_LEFT) {
            activity.chatType = type;
            UmengHelper.trackPersonalInfoExpand(UmengHelper.voiceChatEvent);
            activity.startVoiceChat();
        } else if (type == ChatTypeOptionActivity.RESULT_RIGHT) {
            activity.chatType = type;
            UmengHelper.trackPersonalInfoExpand(UmengHelper.textChatEvent);
            activity.startTextChat();
        }
    }
}
