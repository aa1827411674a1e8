/*
 * Checks the fans list for the signed-in user and the removal of one fan. Follows live in
 * store.concerns as a map from a follower's talkId to the set of talkIds they follow. So the test
 * makes a new user follow me by adding my id to that user's set, then opens FansListActivity in
 * fans mode. Deleting the first row and confirming the dialog must remove my id from the fan's set
 * and take the fan's name off screen.
 */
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
import com.melnetro.worldtalk.ui.fans.FansListActivity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The fans list shows who follows me; removing a fan stops their follow on the server. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Test
    public void listsFansAndRemovesOne() throws Exception {
        TestAccounts.signInScreen("13800000030", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000030");
        Store store = AppRunner.server().store;
        Store.User fan = TestAccounts.newUser("Fiona Fan", 0);
        // computeIfAbsent creates a concurrent key set when the fan has no entry yet; adding me to
        // it is what makes them my fan.
        store.concerns.computeIfAbsent(fan.talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);

        // The TYPE_FANS extra under "type" picks the fans list rather than another list the
        // activity can show.
        Intent intent = new Intent(AppRunner.app(), FansListActivity.class).putExtra("type", FansListActivity.TYPE_FANS);
        Activity fans = AppRunner.follow(AppRunner.start(intent));
        assertTrue(AppRunner.screen(fans), AppRunner.screen(fans).contains("Fiona Fan"));

        RecyclerView list = fans.findViewById(R.id.rv_fans_list);
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.iv_delete_fans).performClick();
        // Deleting asks first, and only the dialog's confirm button sends the removal.
        AppRunner.dialog().findViewById(R.id.txt_confirm).performClick();
        AppRunner.follow(fans);
        // getOrDefault with an empty set means the check also passes when the fan's whole entry
        // was removed.
        assertFalse(store.concerns.getOrDefault(fan.talkId, Set.of()).contains(me.talkId));
        assertFalse(AppRunner.screen(fans), AppRunner.screen(fans).contains("Fiona Fan"));
    }
}
