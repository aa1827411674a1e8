package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.present.MyPresentActivity;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The Me tab shows my name, talk id and follow/fan counts from the server, and its menu opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void showsHeaderCountsAndMenu() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000082", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000082");
        Store store = AppRunner.server().store;
        for (int i = 0; i < 2; i++) {
            // concerns maps a follower's talk id to the ids they follow; two ids under me make the
            // follow count 2.
            store.concerns.computeIfAbsent(me.talkId, k -> ConcurrentHashMap.newKeySet()).add(TestAccounts.newUser("Followed " + i, 0).talkId);
        }
        // A new user's set holding my id makes one fan, so the fan count is 1.
        store.concerns.computeIfAbsent(TestAccounts.newUser("Fan", 0).talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);

        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        AppRunner.follow(main);
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("User 0082"));
        assertTrue(screen, screen.contains("ID: " + me.talkId));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_me_follow_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_me_fans_count)).getText().toString());

        RecyclerView options = main.findViewById(R.id.rv_me_options);
        // AppRunner.click finds views by text, so the row must be laid out first; scrolling to
        // position 5 binds it.
        options.scrollToPosition(5); // "My gifts", after its spacer lines
        AppRunner.follow(main);
        AppRunner.click(main, "My gifts");
        assertEquals(MyPresentActivity.class, AppRunner.follow(main).getClass());
    }
}
