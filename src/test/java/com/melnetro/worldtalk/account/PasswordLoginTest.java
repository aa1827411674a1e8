/*
 * Logs in with phone and password through TestAccounts.signInScreen. Three things are checked: the
 * main screen is on top, the app's cached user is the store user, and the store holds a session
 * owned by that talkId.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Phone + password on the login screen opens the main screen with a server session. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        Store.User user = TestAccounts.account("13900000011", "secret11");
        Activity top = TestAccounts.signInScreen("13900000011", "secret11");
        assertTrue(AppRunner.screen(top), top instanceof MainActivity);
        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
        // The talkId is searched among the session map's values, so any session belonging to this
        // user counts.
        assertTrue(AppRunner.server().store.sessions.containsValue(user.talkId));
    }
}
