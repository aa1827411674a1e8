package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;
import io.rong.imlib.RongIMClient;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {

    /** Job 4: login connects IM as the user; a sign-in elsewhere kicks this device, which signs out and shows login. */
    @Test
    public void kickedByAnotherDeviceSignsOutToLogin() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000004", "secret123");
        Store.User user = AppRunner.server().store.findByPhone("13800000004");
        assertEquals(user.talkId, RongIMClient.getInstance().getCurrentUserId());

        // The same account signs in on another device and connects its IM with the new session.
        new RongIMClient().connectClient(AppRunner.server().store.newSession(user), null);
        Activity top = AppRunner.follow(main);

        assertFalse(AvatarUtil.isLoggedIn());
        assertEquals(LoginUmengActivity.class, top.getClass());
    }
}
