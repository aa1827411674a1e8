/*
 * Checks text chat against a peer IM client set up through ChatUsers. A typed message must reach
 * the peer's received list. A received text holding a word from the server's sensitive list must
 * show with the chat_notify warning. A custom message of an unknown type must still become a list
 * entry. A received text from a French-speaking peer must appear twice once translation answers.
 * The sensitive word is added once for the whole class, and each assert comes after
 * AppRunner.follow so deliveries and server answers are handled first.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MessageEntity;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A connected peer shows online; text typed in the chat reaches the other side; a received text shows, a sensitive word with its warning. */
@RunWith(RobolectricTestRunner.class)
public class ChatTextTest {

    /** The app fetches the sensitive words as it starts, before a test's body runs. */
    @BeforeClass
    public static void sensitiveWords() throws Exception {
        // This word is found inside "add my wechat", which the peer sends later in the test.
        AppRunner.server().store.sensitiveWords.add("wechat");
    }

    @Test
    public void sendsAndReceivesText() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000440", "secret12"));
        Store.User bob = ChatUsers.newUser("Chat Bob");
        List<Message> got = new ArrayList<>();
        RongIMClient peer = ChatUsers.peer(bob, got);

        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), bob.talkId, "Chat Bob",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        // ChatUsers.peer connects Bob's client before the chat opens, which is why the status line
        // reads chat_online.
        assertEquals(chat.getString(R.string.chat_online), ((TextView) chat.findViewById(R.id.tv_chat_online_status)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("hello bob");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        // ChatUsers.texts pulls the text out of each received message; the list's string form
        // shows there was exactly one, and it was the typed one.
        assertEquals("[hello bob]", ChatUsers.texts(got).toString());

        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("add my wechat"), null, null, null);
        AppRunner.follow(chat);
        String screen = AppRunner.screen(chat);
        assertTrue(screen, screen.contains("hello bob") && screen.contains("add my wechat"));
        // The warning string must show because the received text contains the sensitive word.
        assertTrue(screen, screen.contains(chat.getString(R.string.chat_notify)));

        // A custom message of a kind this version doesn't know is listed like any other.
        RongIMCustomMessage newer = new RongIMCustomMessage();
        // VOICE_ROOM is a type name this version of the list code does not handle, yet addMessage
        // must still append exactly one entry, here with an empty user info.
        newer.setType("VOICE_ROOM");
        List<MessageEntity> list = new ArrayList<>();
        ChatUtil.addMessage(list, Message.obtain(bob.talkId, Conversation.ConversationType.PRIVATE, newer), new IMUserInfo());
        assertEquals(1, list.size());
    }

    /** With chat translation on, a received text is translated by the server stand-in; its answer (the text unchanged) shows under it. */
    @Test
    public void translatesReceivedText() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000441", "secret12"));
        Store.User pierre = ChatUsers.newUser("Chat Pierre");
        // The peer's profile language, and the fr/FR passed to the chat, make the received text a
        // candidate for translation.
        pierre.profile.addProperty("language", "fr");
        RongIMClient peer = ChatUsers.peer(pierre, new ArrayList<>());

        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), pierre.talkId,
                "Chat Pierre", "", "fr", "FR", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("bonjour"), null, null, null);
        AppRunner.follow(chat);
        List<String> texts = new ArrayList<>();
        // AppRunner.screen joins the visible texts with ", "; keeping the parts that contain
        // "bonjour" gives the original plus its translation, which the server returns unchanged,
        // so two are expected.
        for (String t : AppRunner.screen(chat).split(", ")) {
            if (t.contains("bonjour")) {
                texts.add(t);
            }
        }
        assertEquals(AppRunner.screen(chat), 2, texts.size());
    }
}
