package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.circle.CircleUsers;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.Store;

/**
 * The home page's first region tab lists everyone of its countries, then the women or the men
 * as the sex filter says; pulling down reloads it; another tab lists its own countries. The main
 * page's status calls answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void homeTabListsUsersOfItsRegion() throws Exception {
        TestAccounts.newUser("Layla Home", 0).profile.addProperty("country", "TH");
        TestAccounts.newUser("Omar Home", 1).profile.addProperty("country", "TH");
        TestAccounts.newUser("Tia Home", 0).profile.addProperty("country", "NO");

        Activity main = AppRunner.follow(TestAccounts.signInScreen("13800000023", "secret12"));
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Layla Home") && screen.contains("Omar Home"));
        assertFalse(screen, screen.contains("Tia Home"));
        assertFalse(ShadowLog.getLogsForTag("ApiCallback").stream()
                .anyMatch(l -> l.msg.matches(".*(update_user_status|query_user_pay_status|get_order_status).*")));

        // Pulling down (online, so the cached page is passed over) reloads the list from its first
        // page, where a newly joined user shows.
        TestAccounts.newUser("Nia Home", 0).profile.addProperty("country", "TH");
        CircleUsers.onWifi();
        ((SwipeLoadLayout) main.findViewById(R.id.swipe_load_fragment_home)).autoRefresh();
        screen = AppRunner.screen(AppRunner.follow(main));
        assertTrue(screen, screen.contains("Nia Home") && screen.contains("Layla Home"));

        filter(main, R.id.btn_select_woman);
        screen = AppRunner.screen(AppRunner.follow(main));
        assertTrue(screen, screen.contains("Layla Home") && !screen.contains("Omar Home"));
        filter(main, R.id.btn_select_man);
        screen = AppRunner.screen(AppRunner.follow(main));
        assertTrue(screen, screen.contains("Omar Home") && !screen.contains("Layla Home"));

        ((TabLayout) main.findViewById(R.id.tab_layout_home)).getTabAt(2).select();
        screen = AppRunner.screen(AppRunner.follow(main));
        assertTrue(screen, screen.contains(main.getString(R.string.home_tab_eu)) && screen.contains("Tia Home"));
    }

    /** Opens the home page's filter, picks the sex button and confirms (each tap handled before the next). */
    private static void filter(Activity main, int sexButton) {
        for (int id : new int[]{R.id.iv_home_more_selection, sexButton, R.id.btnSubmit}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
