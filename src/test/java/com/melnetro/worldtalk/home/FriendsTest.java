package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.friends.MyFriendsActivity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 32: my friends list shows my friends; deleting one ends the friendship on the server. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void listsFriendsAndDeletesOne() throws Exception {
        TestAccounts.signInScreen("13800000032", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000032");
        Store store = AppRunner.server().store;
        Store.User fred = TestAccounts.newUser("Fred Friend", 1);
        store.friends.computeIfAbsent(me.talkId, k -> ConcurrentHashMap.newKeySet()).add(fred.talkId);
        store.friends.computeIfAbsent(fred.talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);

        Activity friends = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MyFriendsActivity.class)));
        assertTrue(AppRunner.screen(friends), AppRunner.screen(friends).contains("Fred Friend"));

        RecyclerView list = friends.findViewById(R.id.rcv_my_friends);
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.img_delete).performClick();
        AppRunner.follow(friends);
        assertFalse(store.friends.get(me.talkId).contains(fred.talkId));
        assertFalse(store.friends.getOrDefault(fred.talkId, Set.of()).contains(me.talkId));
        assertFalse(AppRunner.screen(friends), AppRunner.screen(friends).contains("Fred Friend"));
    }
}
