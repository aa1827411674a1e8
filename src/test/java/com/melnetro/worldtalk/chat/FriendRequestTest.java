package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import java.util.Set;

import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Jobs 33 and 34: ask a user found by talk id to be friends; accept a request from the chat banner. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Test
    public void acceptsRequestFromChatBanner() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000434", "secret12"));
        Store.User ann = ChatUsers.newUser("Asking Ann");
        Store store = AppRunner.server().store;
        store.friendRequests.computeIfAbsent(me.talkId, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>())).add(ann.talkId);

        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), ann.talkId, "Asking Ann",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        View banner = chat.findViewById(R.id.btn_agree_requst_add_friend);
        assertTrue(AppRunner.screen(chat), banner.isShown());
        banner.performClick();
        AppRunner.follow(chat);
        assertTrue(store.friends.getOrDefault(me.talkId, Set.of()).contains(ann.talkId));
        assertTrue(!store.friendRequests.get(me.talkId).contains(ann.talkId));
    }

    @Test
    public void asksUserFoundByTalkId() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000433", "secret12"));
        Store.User tom = ChatUsers.newUser("Found Tom");

        Activity add = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), AddFriendActivity.class)
                .putExtra("bundle_talk_id", tom.talkId)));
        assertTrue(AppRunner.screen(add), AppRunner.screen(add).contains("Found Tom"));
        add.findViewById(R.id.tv_add_friend_user_status).performClick();
        AppRunner.follow(add);
        assertTrue(AppRunner.server().store.friendRequests.getOrDefault(tom.talkId, Set.of()).contains(me.talkId));
    }
}
