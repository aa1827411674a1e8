package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 47: the long-press menu of a message (recall, delete, resend, copy). */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {

    @Test
    public void recallsSentText() throws Exception {
        TestAccounts.signIn("13800000447", "secret12");
        Store.User peer = ChatUsers.newUser("Recall Peer");
        ChatUsers.peer(peer, new ArrayList<>());
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId,
                "Recall Peer", "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("oops wrong chat");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        assertTrue(AppRunner.screen(chat), AppRunner.screen(chat).contains("oops wrong chat"));

        RecyclerView rows = chat.findViewById(R.id.rcv_chat_message);
        View row = rows.getChildAt(rows.getChildCount() - 1);
        row.findViewById(R.id.tv_item_chat_message_text_source).performLongClick();
        PopupWindow menu = shadowOf(AppRunner.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_popup_chat_msg_revoke).performClick();
        AppRunner.follow(chat);
        assertFalse(AppRunner.screen(chat), AppRunner.screen(chat).contains("oops wrong chat"));
    }
}
