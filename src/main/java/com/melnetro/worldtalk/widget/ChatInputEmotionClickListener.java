/*
 * Passes a tap on one of the user's own emotions in the emoji panel, unchanged, to the chat view
 * held by the chat input.
 */
package com.melnetro.worldtalk.widget;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.widget.emoji.EmojiPanel;

class ChatInputEmotionClickListener implements EmojiPanel.OnMyselfEmotionClick {

    final ChatInputView chatInput;

    ChatInputEmotionClickListener(ChatInputView chatInput) {
        this.chatInput = chatInput;
    }

    @Override
    public void onClick(EmotionInfo emotion) {
        chatInput.chatView.onEmotionClick(emotion);
    }
}
