/*
 * Exercises the friend settings screen and the chat options sheet against the in-process server's
 * store and the IM client. Setting a remark and flipping the blacklist switch must show up in the
 * store's remarks and blackLists maps. Option rows pin, unpin and clear a conversation, and the
 * test reads each result back through RongIMClient. Screens start straight from an intent that
 * carries the friend as JSON under "imUserInfo". befriend writes the friendship both ways before
 * any screen opens, option picks sheet rows by their label, and Collect gathers IM answers into
 * lists indexed in call order.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.ChatSettingActivity;
import com.melnetro.worldtalk.ui.chat.option.ChatOptionActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Remark name and blacklist on the chat settings; pin and clear history from the chat options. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {

    /**
     * The info carries the other user's talk id and stored name, with isFriend set to 0 whatever
     * the store holds; Gson turns it into the JSON extra the screens read.
     */
    private static Intent settings(Class<?> screen, Store.User other) {
        IMUserInfo info = new IMUserInfo();
        info.setTalkId(other.talkId);
        info.setName(other.get("name"));
        info.setIsFriend(0);
        return new Intent(AppRunner.app(), screen).putExtra("imUserInfo", new com.google.gson.Gson().toJson(info));
    }

    /**
     * computeIfAbsent makes a concurrent set for a user the first time they appear; because sets
     * ignore duplicates, befriending the same pair twice leaves one entry each way.
     */
    private static void befriend(Store.User a, Store.User b) throws Exception {
        Store store = AppRunner.server().store;
        store.friends.computeIfAbsent(a.talkId, k -> ConcurrentHashMap.newKeySet()).add(b.talkId);
        store.friends.computeIfAbsent(b.talkId, k -> ConcurrentHashMap.newKeySet()).add(a.talkId);
    }

    @Test
    public void setsRemarkAndBlocks() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000452", "secret12"));
        Store.User ann = ChatUsers.newUser("Friend Ann");
        befriend(me, ann);

        Activity screen = AppRunner.follow(AppRunner.start(settings(ChatSettingActivity.class, ann)));
        // The remark row is clicked first, then text goes into the edit field, and the input
        // button submits it to the server.
        screen.findViewById(R.id.ll_chat_setting_mark).performClick();
        ((EditText) screen.findViewById(R.id.et_chat_setting_mark)).setText("Annie");
        screen.findViewById(R.id.tv_chat_setting_mark_input).performClick();
        AppRunner.follow(screen);
        // The remark is stored per owner, then per friend, so the lookup goes from my talk id to
        // Ann's.
        assertEquals("Annie", AppRunner.server().store.remarks.get(me.talkId).get(ann.talkId));
        assertTrue(AppRunner.screen(screen), AppRunner.screen(screen).contains("Annie"));

        SwitchButton blacklist = screen.findViewById(R.id.switch_btn_blacklist);
        // The click happens while the switch reports itself pressed, the state a real touch gives
        // it, and the pressed state is cleared afterwards.
        blacklist.setPressed(true);
        blacklist.performClick();
        blacklist.setPressed(false);
        AppRunner.follow(screen);
        // getOrDefault with an empty map makes a missing blacklist for me read as "not blocked"
        // instead of failing on null.
        assertTrue(AppRunner.server().store.blackLists.getOrDefault(me.talkId, Map.of()).containsKey(ann.talkId));
        assertTrue(blacklist.isChecked());

        // The chat options then offer to take her off the blacklist, and that entry does.
        Activity options = AppRunner.follow(AppRunner.start(settings(ChatOptionActivity.class, ann)));
        // option throws an AssertionError when no row has this label, so this line also checks
        // that the remove entry is offered.
        option(options, R.string.chat_setting_remove_from_black_list);
        AppRunner.follow(options);
        assertFalse(AppRunner.server().store.blackLists.getOrDefault(me.talkId, Map.of()).containsKey(ann.talkId));
    }

    @Test
    public void pinsAndClearsHistory() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000453", "secret12"));
        Store.User bob = ChatUsers.newUser("Friend Bob");
        befriend(me, bob);
        RongIMClient peer = ChatUsers.peer(bob, new ArrayList<>());
        // The message is sent before any screen opens, so a conversation with Bob exists to be
        // pinned.
        peer.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("hello there"), null, null, null);

        Activity options = AppRunner.follow(AppRunner.start(settings(ChatOptionActivity.class, bob)));
        option(options, R.string.chat_setting_sticky_no_top);
        AppRunner.follow(options);
        List<List<Conversation>> conversations = new ArrayList<>();
        // The answer comes through Collect, and the follow after it lets the callback run, so
        // index 0 holds this first answer; the first conversation in it is the one just pinned.
        RongIMClient.getInstance().getConversationList(new Collect<>(conversations), Conversation.ConversationType.PRIVATE);
        AppRunner.follow(options);
        assertTrue(conversations.get(0).get(0).isTop());

        // The chat's own options sheet offers to unpin the pinned conversation.
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), bob.talkId, "Friend Bob",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        chat.findViewById(R.id.iv_chat_more).performClick();
        options = AppRunner.follow(chat);
        // Opened from the chat's more button, the options sheet shows the unpin label for the
        // pinned conversation.
        option(options, R.string.chat_setting_sticky_cancel);
        AppRunner.follow(options);
        RongIMClient.getInstance().getConversationList(new Collect<>(conversations), Conversation.ConversationType.PRIVATE);
        AppRunner.follow(options);
        // The second answer is appended after the first, so index 1 holds the list read after
        // unpinning.
        assertFalse(conversations.get(1).get(0).isTop());

        options = AppRunner.follow(AppRunner.start(settings(ChatOptionActivity.class, bob)));
        option(options, R.string.chat_setting_clean_history);
        AppRunner.follow(options);
        // The option row opens a confirmation whose button shows the same text, so that button is
        // clicked by its label.
        AppRunner.click(options, options.getString(R.string.chat_setting_clean_history));
        AppRunner.follow(options);
        List<List<Message>> history = new ArrayList<>();
        // Up to ten of Bob's messages are requested; after the history is cleared, the first
        // answer must be an empty list.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, bob.talkId, -1, 10, new Collect<>(history));
        AppRunner.follow(options);
        assertTrue(history.get(0).isEmpty());
    }

    /** Clicks the option row of the sheet that shows the text. */
    static void option(Activity sheet, int text) {
        // Only the sheet list's current children are scanned, so a row has to be attached to be
        // found.
        ViewGroup rows = sheet.findViewById(R.id.rcv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.tv_item_circle_option);
            // contentEquals compares the resource string with the label's CharSequence whatever
            // its concrete type, and rows without the label view are skipped.
            if (label != null && sheet.getString(text).contentEquals(label.getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + sheet.getString(text));
    }

    /** Keeps what an IM call answers. */
    static class Collect<T> extends RongIMClient.ResultCallback<T> {
        /**
         * The wildcard lets a Collect of List<Conversation> add into a List<List<Conversation>>.
         */
        final List<? super T> into;

        Collect(List<? super T> into) {
            this.into = into;
        }

        @Override
        public void onSuccess(T t) {
            into.add(t);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    }
}
