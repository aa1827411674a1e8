/*
 * Records one visit, by a newly made user, straight into the store's visitors map for the
 * signed-in user. The test then opens the visitor list from the message tab and deletes the first
 * row. The delete is checked against the same map the server holds and against the screen text.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The message tab lists the visitors of my profile, and deleting one removes it from the list and the server. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    @Test
    public void listsAndDeletesVisitors() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000436", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000436");
        Store.User bob = ChatUsers.newUser("Visitor Bob");
        // computeIfAbsent returns the map the store keeps for this user, creating it if absent, so
        // the later containsKey check sees deletes made on the server side.
        Map<String, Long> visits = AppRunner.server().store.visitors.computeIfAbsent(me.talkId, k -> new ConcurrentHashMap<>());
        visits.put(bob.talkId, System.currentTimeMillis());

        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        main.findViewById(R.id.lyt_visitor).performClick();
        AppRunner.follow(main);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Visitor Bob"));

        RecyclerView rows = main.findViewById(R.id.rcv_msg);
        // Row 0 is Bob's, since he is the only visitor put in the map.
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        AppRunner.follow(main);
        assertFalse(visits.containsKey(bob.talkId));
        assertFalse(AppRunner.screen(main), AppRunner.screen(main).contains("Visitor Bob"));
    }
}
