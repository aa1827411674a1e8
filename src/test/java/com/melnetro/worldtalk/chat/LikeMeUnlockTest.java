/*
 * Seeds a like from a new user to the signed-in user directly in the store, with a like time keyed
 * "sender>receiver". It then opens the message tab's like list and checks that the row is locked.
 * After a tap on the row, it checks both the store's unlocked set and the row's lock icon.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Someone likes me; in the message tab's like list I unlock them, and the row and the server show it unlocked. */
@RunWith(RobolectricTestRunner.class)
public class LikeMeUnlockTest {

    @Test
    public void unlocksWhoLikedMe() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000429", "secret12");
        Store store = AppRunner.server().store;
        Store.User me = store.findByPhone("13800000429");
        Store.User bob = ChatUsers.newUser("Liker Bob");
        store.likes.computeIfAbsent(bob.talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);
        // The unlocked set uses the same "bob>me" key format, which the check after the tap relies
        // on.
        store.likeTimes.put(bob.talkId + ">" + me.talkId, System.currentTimeMillis());

        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        main.findViewById(R.id.lyt_like).performClick();
        AppRunner.follow(main);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Liker Bob"));
        RecyclerView rows = main.findViewById(R.id.rcv_msg);
        // The lock icon is visible before unlocking. The same row view must show it GONE
        // afterwards.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());

        rows.getChildAt(0).findViewById(R.id.view_container).performClick();
        AppRunner.follow(main);
        assertTrue(store.unlockedLikes.contains(bob.talkId + ">" + me.talkId));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());
    }
}
