package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 40: text typed in the chat reaches the other side; a received text shows, a sensitive word with its warning. */
@RunWith(RobolectricTestRunner.class)
public class ChatTextTest {

    @Test
    public void sendsAndReceivesText() throws Exception {
        AppRunner.server().store.sensitiveWords.add("wechat");
        Store.User me = ChatUsers.signIn("13800000440");
        Store.User bob = ChatUsers.newUser("Chat Bob");
        List<Message> got = new ArrayList<>();
        RongIMClient peer = ChatUsers.peer(bob, got);

        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), bob.talkId, "Chat Bob",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("hello bob");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        assertEquals("[hello bob]", ChatUsers.texts(got).toString());

        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("add my wechat"), null, null, null);
        AppRunner.follow(chat);
        String screen = AppRunner.screen(chat);
        assertTrue(screen, screen.contains("hello bob") && screen.contains("add my wechat"));
        assertTrue(screen, screen.contains(chat.getString(R.string.chat_notify)));
    }
}
