package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** Job 6: the sensitive words the server serves at start flag chat messages that contain them. */
    @Test
    public void sensitiveWordsFromServerFlagChatMessages() throws Exception {
        AppRunner.server().store.sensitiveWords.add("wechat");
        TestAccounts.signIn("13800000006", "secret123");

        List<MessageEntity> list = new ArrayList<>();
        ChatUtil.addMessage(list, Message.obtain("10001", Conversation.ConversationType.PRIVATE, new TextMessage("add my WeChat")), new IMUserInfo());
        ChatUtil.addMessage(list, Message.obtain("10001", Conversation.ConversationType.PRIVATE, new TextMessage("hello there")), new IMUserInfo());
        assertTrue(list.get(0).isSensitiveWords);
        assertFalse(list.get(1).isSensitiveWords);
    }
}
