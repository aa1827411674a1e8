/*
 * Drives the match tab (tab 3) against the server store. Users are created before sign-in, and
 * Mia's like of me is recorded before the tab opens. A like on her card must store my like and
 * raise MatchSucceedActivity, and a pass must store one skip. Three super loves count the shown
 * counter down from 3 to 0; a fourth shows the used-up message and stores nothing more. Last, the
 * match quota preferences are written directly to look like yesterday's full use, and
 * MatchQuota.hasRemaining is checked.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.match.MatchSucceedActivity;

import app.util.MatchQuota;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Liking a card of someone who liked me opens the match screen; a pass is stored as a skip; super loves until the day's are used. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Test
    public void likeMakesMatchAndPassSkips() throws Exception {
        Store store = AppRunner.server().store;
        Store.User mia = TestAccounts.newUser("Mia Match", 0);
        TestAccounts.newUser("Nina Match", 0);
        for (int i = 0; i < 4; i++) {
            TestAccounts.newUser("Super Match " + i, 0);
        }
        Activity main = TestAccounts.signInScreen("13800000025", "secret12");
        Store.User me = store.findByPhone("13800000025");
        // Mia liking me first is what turns my like of her into a match.
        store.likes.computeIfAbsent(mia.talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);

        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(3).select();
        AppRunner.follow(main);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains("Mia Match"));

        main.findViewById(R.id.iv_match_like).performClick();
        Activity top = AppRunner.follow(main);
        // store.likes keys by liker: my set must now hold Mia.
        assertTrue(store.likes.get(me.talkId).contains(mia.talkId));
        assertEquals(MatchSucceedActivity.class, top.getClass());

        main.findViewById(R.id.iv_match_pass).performClick();
        AppRunner.follow(main);
        // store.skips holds exactly one entry for me after one pass.
        assertEquals(1, store.skips.get(me.talkId).size());

        // Super loves: the counter the server gives and the app's refusal agree on the daily quota.
        TextView left = main.findViewById(R.id.tv_match_light_count);
        assertEquals("3", left.getText().toString());
        // i is the expected count left: after the first, second and third taps the counter reads
        // 2, 1, 0.
        for (int i = 2; i >= 0; i--) {
            main.findViewById(R.id.iv_match_super_love).performClick();
            AppRunner.follow(main);
            assertEquals(String.valueOf(i), left.getText().toString());
        }
        main.findViewById(R.id.iv_match_super_love).performClick();
        AppRunner.follow(main);
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).contains(main.getString(R.string.match_super_love_used_up)));
        // The refused fourth tap adds nothing, so the store holds three super loves.
        assertEquals(3, store.superLoves.get(me.talkId).size());

        // The day's matches all used yesterday: the first check of a new day finds them fresh.
        int limit = MatchQuota.getDailyLimit();
        String token = MyApp.getInstance().getAccessToken();
        // Both keys end in the access token, so the quota is per signed-in account. The used count
        // is set to the full limit and the last date to two days back (2 × 86400000 ms).
        main.getSharedPreferences("sp_key_match", Context.MODE_PRIVATE).edit()
                .putInt("sp_key_match_used_count_" + token, limit)
                .putLong("sp_key_match_last_date_" + token, System.currentTimeMillis() - 2 * 86400000L).commit();
        // limit > 0 keeps the check meaningful. hasRemaining must treat a last date before today
        // as a fresh day despite the full count.
        assertTrue(limit > 0 && MatchQuota.hasRemaining());
    }
}
