/*
 * Checks the My friends list reached from the Me tab. Friendship is stored in both directions in
 * store.friends, so the test adds each user to the other's set. Deleting the first row must clear
 * both directions and take the name off screen. The add icon in the title bar must open
 * AddFriendActivity.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;
import com.melnetro.worldtalk.ui.friends.MyFriendsActivity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * My friends (from the Me tab) shows my friends; deleting one ends the friendship
 * on the server; its add icon opens the add-friend screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void listsFriendsAndDeletesOne() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000032", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000032");
        Store store = AppRunner.server().store;
        Store.User fred = TestAccounts.newUser("Fred Friend", 1);
        store.friends.computeIfAbsent(me.talkId, k -> ConcurrentHashMap.newKeySet()).add(fred.talkId);
        // Both sides are written, so the check below can prove the delete removes each direction,
        // not just mine.
        store.friends.computeIfAbsent(fred.talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);

        // The Me tab is chosen by clicking its label text rather than by tab index.
        AppRunner.click(main, main.getString(R.string.tab_main_me));
        AppRunner.follow(main);
        main.findViewById(R.id.lyt_me_friends).performClick();
        Activity friends = AppRunner.follow(main);
        assertTrue(AppRunner.screen(friends), friends instanceof MyFriendsActivity);
        assertTrue(AppRunner.screen(friends), AppRunner.screen(friends).contains("Fred Friend"));

        RecyclerView list = friends.findViewById(R.id.rcv_my_friends);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The delete icon removes the friend at once; no confirm dialog is answered here, unlike
        // the fans list.
        row.findViewById(R.id.img_delete).performClick();
        AppRunner.follow(friends);
        // get is used here because the setup created my entry; the friend's side below uses
        // getOrDefault in case the entry was dropped.
        assertFalse(store.friends.get(me.talkId).contains(fred.talkId));
        assertFalse(store.friends.getOrDefault(fred.talkId, Set.of()).contains(me.talkId));
        assertFalse(AppRunner.screen(friends), AppRunner.screen(friends).contains("Fred Friend"));

        View add = friends.findViewById(R.id.right_icon);
        // The add icon must be visible, not just present in the layout, before it is clicked.
        assertTrue(add.isShown());
        add.performClick();
        assertTrue(AppRunner.follow(friends) instanceof AddFriendActivity);
    }
}
