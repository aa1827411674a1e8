/*
 * Contains two tests against the shared store. The first seeds three pending requests to the
 * signed-in user and works through the message tab's request list: it refuses one by delete,
 * accepts one from a chat banner, then accepts the rest. The second opens the add-friend page for
 * a new user's talk id and checks that a request lands in that user's pending set. Every step is
 * followed by AppRunner.follow so the app's server calls finish before the store is read.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Ask a user found by talk id to be friends; in the message tab's request list, refuse one by its row's delete, accept one from its chat banner, then all. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Test
    public void acceptsRequestsFromMessageTab() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000434", "secret12");
        Store store = AppRunner.server().store;
        Store.User me = store.findByPhone("13800000434");
        Store.User ann = ChatUsers.newUser("Asking Ann");
        Store.User bob = ChatUsers.newUser("Asking Bob");
        Store.User cid = ChatUsers.newUser("Asking Cid");
        // Pending requests are keyed by the receiver's talk id, in an insertion-ordered
        // synchronized set that is created here if missing. The three senders' ids are added to
        // it.
        store.friendRequests.computeIfAbsent(me.talkId, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()))
                .addAll(List.of(ann.talkId, bob.talkId, cid.talkId));

        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        main.findViewById(R.id.lyt_friend).performClick();
        AppRunner.follow(main);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Asking Ann") && AppRunner.screen(main).contains("Asking Bob"));

        // A row's delete refuses that request on the server and drops the row.
        ((View) AppRunner.find(main.findViewById(R.id.rcv_msg), "Asking Cid").getParent().getParent())
                .findViewById(R.id.img_delete).performClick();
        AppRunner.follow(main);
        // The refusal is checked both ways: Cid leaves the pending set and does not appear among
        // the friends.
        assertFalse(store.friendRequests.get(me.talkId).contains(cid.talkId));
        assertFalse(store.friends.getOrDefault(me.talkId, Set.of()).contains(cid.talkId));
        assertFalse(AppRunner.screen(main), AppRunner.screen(main).contains("Asking Cid"));

        ((View) AppRunner.find(main.findViewById(R.id.rcv_msg), "Asking Ann").getParent()).performClick();
        // The parent of the name's text view is the clickable row, and tapping it opens the chat
        // with that sender.
        Activity chat = AppRunner.follow(main);
        // The chat shows an agree banner for a sender whose request is still pending. Clicking it
        // moves her from requests to friends.
        View banner = chat.findViewById(R.id.btn_agree_requst_add_friend);
        assertTrue(AppRunner.screen(chat), banner.isShown());
        banner.performClick();
        AppRunner.follow(chat);
        assertTrue(store.friends.getOrDefault(me.talkId, Set.of()).contains(ann.talkId));
        assertTrue(!store.friendRequests.get(me.talkId).contains(ann.talkId));

        // The chat is finished so the main activity is on top again when the accept-all label is
        // clicked.
        chat.finish();
        AppRunner.click(main, main.getString(R.string.chat_friend_request_accept_all));
        AppRunner.follow(main);
        assertTrue(store.friends.getOrDefault(me.talkId, Set.of()).contains(bob.talkId));
        // After accept-all the pending set still exists but is empty, so get() returns it rather
        // than null.
        assertTrue(store.friendRequests.get(me.talkId).isEmpty());
        assertFalse(AppRunner.screen(main), AppRunner.screen(main).contains("Asking Bob"));
    }

    @Test
    public void asksUserFoundByTalkId() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000433", "secret12"));
        Store.User tom = ChatUsers.newUser("Found Tom");

        // The talk id passed as the bundle_talk_id extra makes the page load that user's profile,
        // which is why his name is on screen.
        Activity add = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), AddFriendActivity.class)
                .putExtra("bundle_talk_id", tom.talkId)));
        assertTrue(AppRunner.screen(add), AppRunner.screen(add).contains("Found Tom"));
        add.findViewById(R.id.tv_add_friend_user_status).performClick();
        AppRunner.follow(add);
        // The request is stored under the receiver's id (Tom) with the sender's id as member, the
        // same layout the first test seeds by hand. getOrDefault covers Tom having no set at all.
        assertTrue(AppRunner.server().store.friendRequests.getOrDefault(tom.talkId, Set.of()).contains(me.talkId));
    }
}
