/*
 * Exercises the long-press menu on a message the signed-in user has just sent. Recall and delete
 * must remove the text from the chat screen, and delete must also remove it from the app's IM
 * store. Resend must deliver a text whose first send failed while the peer had the user
 * blacklisted. Each test uses its own account and a peer given its own IM client through
 * ChatUsers.peer. The helpers open a chat and send, long-press the newest text row and pick a menu
 * item, and read back the stored history.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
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

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The long-press menu of a message (recall, delete, resend, copy). */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest {

    @Test
    public void recallsSentText() throws Exception {
        TestAccounts.signIn("13800000447", "secret12");
        Store.User peer = ChatUsers.newUser("Recall Peer");
        // The peer gets its own IM client; the list of what it receives is not checked in this
        // test.
        ChatUsers.peer(peer, new ArrayList<>());
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId,
                "Recall Peer", "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("oops wrong chat");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        assertTrue(AppRunner.screen(chat), AppRunner.screen(chat).contains("oops wrong chat"));

        RecyclerView rows = chat.findViewById(R.id.rcv_chat_message);
        // The last child row is the newest message, the text just sent.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        row.findViewById(R.id.tv_item_chat_message_text_source).performLongClick();
        // The long-press shows its menu as a popup window, taken as the latest one the app opened.
        PopupWindow menu = shadowOf(AppRunner.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_popup_chat_msg_revoke).performClick();
        AppRunner.follow(chat);
        assertFalse(AppRunner.screen(chat), AppRunner.screen(chat).contains("oops wrong chat"));
    }

    /** Opens the chat with a peer and sends a text from the input bar. */
    private static Activity chatAndSend(Store.User peer, String text) {
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId,
                "Action Peer", "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText(text);
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        return chat;
    }

    /** Long-presses the last message and picks an item of the menu. */
    private static void menu(Activity chat, int item) {
        RecyclerView rows = chat.findViewById(R.id.rcv_chat_message);
        // Starts from the newest row and walks back; at least one text row must be on screen, or
        // the walk runs below index 0.
        int last = rows.getChildCount() - 1;
        while (rows.getChildAt(last).findViewById(R.id.tv_item_chat_message_text_source) == null) {
            last--; // past a tip, such as the blocked one
        }
        rows.getChildAt(last).findViewById(R.id.tv_item_chat_message_text_source).performLongClick();
        PopupWindow menu = shadowOf(AppRunner.app()).getLatestPopupWindow();
        View choice = menu.getContentView().findViewById(item);
        // The items shown depend on the message, so a hidden item fails here rather than being
        // clicked anyway.
        assertEquals(View.VISIBLE, choice.getVisibility());
        choice.performClick();
        AppRunner.follow(chat);
    }

    /** The texts of this conversation's messages in the app's IM store. */
    private static List<String> storedTexts(Activity chat, String peerId) {
        List<Message> stored = new ArrayList<>();
        // Asks for up to 50 messages of the private conversation with the peer; onError adds
        // nothing, so a failure reads as an empty history.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, peerId, -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        stored.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The callback's messages are read only after following the chat, so whatever it delivers
        // by then is counted.
        AppRunner.follow(chat);
        return ChatUsers.texts(stored);
    }

    @Test
    public void deletesMessage() throws Exception {
        TestAccounts.signIn("13800001447", "secret12");
        Store.User peer = ChatUsers.newUser("Delete Peer");
        ChatUsers.peer(peer, new ArrayList<>());
        Activity chat = chatAndSend(peer, "delete this one");
        // Checking the store first means the later absence shows the delete, not a message that
        // was never stored.
        assertTrue(storedTexts(chat, peer.talkId).contains("delete this one"));

        menu(chat, R.id.tv_popup_chat_msg_delete);
        assertFalse(AppRunner.screen(chat), AppRunner.screen(chat).contains("delete this one"));
        assertFalse(storedTexts(chat, peer.talkId).contains("delete this one"));
    }

    @Test
    public void resendsFailedMessage() throws Exception {
        // signIn gives the user's talk id, which is needed to blacklist and unblock this user.
        String me = TestAccounts.signIn("13800002447", "secret12");
        Store.User peer = ChatUsers.newUser("Resend Peer");
        List<Message> received = new ArrayList<>();
        // received collects what the peer's client gets, so delivery can be checked.
        RongIMClient peerClient = ChatUsers.peer(peer, received);
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId,
                "Resend Peer", "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        // The peer blocks me on the IM service while the chat is open: the send fails.
        peerClient.addToBlacklist(me, null);
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("second try");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        // While the user is blocked, nothing reaches the peer.
        assertEquals(List.of(), ChatUsers.texts(received));

        // Unblocked first so the resend can get through; the menu helper skips the blocked tip to
        // reach the failed text.
        peerClient.removeFromBlacklist(me, null);
        menu(chat, R.id.tv_popup_chat_msg_resend);
        // Exactly one copy arrives: the resent one.
        assertEquals(List.of("second try"), ChatUsers.texts(received));
    }
}
