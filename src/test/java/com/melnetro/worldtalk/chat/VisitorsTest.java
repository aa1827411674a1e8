package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.friends.MessageListActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 36: the visitors of my profile are listed, and deleting one removes it from the list and the server. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    @Test
    public void listsAndDeletesVisitors() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000436", "secret12"));
        Store.User bob = ChatUsers.newUser("Visitor Bob");
        Map<String, Long> visits = AppRunner.server().store.visitors.computeIfAbsent(me.talkId, k -> new ConcurrentHashMap<>());
        visits.put(bob.talkId, System.currentTimeMillis());

        Activity list = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MessageListActivity.class)));
        assertTrue(AppRunner.screen(list), AppRunner.screen(list).contains("Visitor Bob"));

        RecyclerView rows = list.findViewById(R.id.rcv_my_friends_search);
        ((ViewGroup) rows.getChildAt(0)).findViewById(R.id.img_delete).performClick();
        AppRunner.follow(list);
        assertFalse(visits.containsKey(bob.talkId));
        assertFalse(AppRunner.screen(list), AppRunner.screen(list).contains("Visitor Bob"));
    }
}
