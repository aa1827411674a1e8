/*
 * Creates Wendy with an address and a profession, then signs in as another account.
 * PersonalInfoActivity is opened for Wendy's talk id through its createIntent. The profile must
 * show her name, talk id, the female label and not the male one, and both info values.
 * store.visitors for Wendy must then have my talk id as a key.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * Another user's profile shows their name, talk id and info rows (sex to profession), and the
 * visit is recorded for them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void showsProfileAndRecordsVisit() throws Exception {
        // Wendy's profile fields are set before anyone signs in or opens her profile.
        Store.User wendy = TestAccounts.newUser("Wendy Profile", 0);
        wendy.profile.addProperty("address", "Lisbon");
        wendy.profile.addProperty("profession", "Pilot");
        TestAccounts.signInScreen("13800000035", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000035");

        Activity profile = AppRunner.follow(AppRunner.start(
                PersonalInfoActivity.createIntent(AppRunner.app(), wendy.talkId, 0, "", null, null)));
        String screen = AppRunner.screen(profile);
        assertTrue(screen, screen.contains("Wendy Profile"));
        assertTrue(screen, screen.contains(wendy.talkId));
        // Both labels are taken from the app's strings, so this holds in any locale the test runs
        // in.
        assertTrue(screen, screen.contains(profile.getString(R.string.female)) && !screen.contains(profile.getString(R.string.male)));
        assertTrue(screen, screen.contains("Lisbon") && screen.contains("Pilot"));
        // visitors maps a visited user's id to a map keyed by visitor id; opening the profile is
        // what adds me.
        assertTrue(AppRunner.server().store.visitors.get(wendy.talkId).containsKey(me.talkId));
    }
}
