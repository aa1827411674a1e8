package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 23: the home page's first region tab lists the women of its countries, not the men nor other regions. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void homeTabListsUsersOfItsRegion() throws Exception {
        Store.User layla = TestAccounts.newUser("Layla Home", 2);
        layla.profile.addProperty("country", "SA");
        TestAccounts.newUser("Omar Home", 1).profile.addProperty("country", "SA");
        TestAccounts.newUser("Emma Home", 2).profile.addProperty("country", "DE");

        Activity main = AppRunner.follow(TestAccounts.signInScreen("13800000023", "secret12"));
        String screen = AppRunner.screen(main);
        assertTrue(screen, screen.contains("Layla Home"));
        assertFalse(screen, screen.contains("Omar Home"));
        assertFalse(screen, screen.contains("Emma Home"));
    }
}
