package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Received messages show in the message tab with their unread count; opening its row starts the chat with the sender, where it is pinned; a later message keeps the row's pin mark and the row above unpinned ones; a new peer's row shows her name. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Test
    public void receivedMessageOpensChat() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000439", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000439");
        Store.User ann = ChatUsers.newUser("List Ann");
        RongIMClient peer = ChatUsers.peer(ann, new ArrayList<>());
        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("are you there?"), null, null, null);

        assertTrue(AppRunner.screen(main), main instanceof MainActivity);
        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("are you there?"));
        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("hello?"), null, null, null);
        AppRunner.follow(main);

        RecyclerView rows = main.findViewById(R.id.rcv_msg);
        ViewGroup row = (ViewGroup) rows.getChildAt(1);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_chat_conversation_unread)).getText().toString());
        row.findViewById(R.id.cyt_container).performClick();
        Activity chat = AppRunner.follow(main);
        assertTrue(AppRunner.screen(chat), chat instanceof ChatActivity);
        assertEquals(ann.talkId, chat.getIntent().getStringExtra(ChatActivity.EXTRA_TARGET_ID));

        // Pinned from the chat's options, the row shows the pin mark.
        chat.findViewById(R.id.iv_chat_more).performClick();
        Activity options = AppRunner.follow(chat);
        ChatSettingsTest.option(options, R.string.chat_setting_sticky_no_top);
        AppRunner.follow(options);
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.topView).getVisibility());

        // A message arriving while the tab shows rebuilds the row, which keeps its pin mark.
        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("still pinned?"), null, null, null);
        AppRunner.follow(main);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("still pinned?"));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.topView).getVisibility());

        // A live message from an unpinned peer goes below the pinned row, as a reload orders them.
        ChatUsers.peer(ChatUsers.newUser("List Bo"), new ArrayList<>())
                .sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("me too"), null, null, null);
        AppRunner.follow(main);
        assertTrue(AppRunner.find(rows.getChildAt(1), "still pinned?") != null);
        assertTrue(AppRunner.find(rows.getChildAt(2), "me too") != null);
        // A peer who never wrote before: her row takes her name when her profile arrives, without a reload.
        assertTrue(AppRunner.screen(main), AppRunner.find(rows.getChildAt(2), "List Bo") != null);
    }
}
