/*
 * Signs in, writes one blocked user straight into the server store's blacklist for that account,
 * and opens the blacklist screen. It checks that the entry is listed, then that tapping Remove
 * deletes it both from the store's per-account map and from the screen.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.ui.set.blacklist.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/** The blacklist shows whom I blocked; "Remove" unblocks them on the server. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @Test
    public void listsAndRemovesABlockedUser() throws Exception {
        String me = TestAccounts.signIn("13900000112", "secret112");
        Store store = AppRunner.server().store;
        Store.User bob = store.newUser();
        bob.profile.addProperty("name", "Blocked Bob");
        // The store keeps one map per account, keyed by the blocked user's talkId with the block
        // time in milliseconds as the value, so the test seeds it directly.
        Map<String, Long> blocked = new LinkedHashMap<>();
        blocked.put(bob.talkId, System.currentTimeMillis());
        store.blackLists.put(me, blocked);

        Activity list = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), BlackListActivity.class)));
        assertTrue(AppRunner.screen(list), AppRunner.screen(list).contains("Blocked Bob"));
        AppRunner.click(list, "Remove");
        // The screen is followed again after the click so that both the store and the screen are
        // checked only after the Remove action has been carried through.
        AppRunner.follow(list);
        assertFalse(store.blackLists.get(me).containsKey(bob.talkId));
        assertFalse(AppRunner.screen(list), AppRunner.screen(list).contains("Blocked Bob"));
    }
}
