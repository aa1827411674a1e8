package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** "Follow" on a profile follows the user on the server; "Following" unfollows again. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void followsAndUnfollowsFromProfile() throws Exception {
        Store.User wendy = TestAccounts.newUser("Wendy Follow", 0);
        TestAccounts.signInScreen("13800000031", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000031");
        // Only wendy's talkId is given; the other createIntent arguments are passed as 0, an empty
        // string and nulls.
        Activity profile = AppRunner.follow(AppRunner.start(
                PersonalInfoActivity.createIntent(AppRunner.app(), wendy.talkId, 0, "", null, null)));

        AppRunner.click(profile, "Follow");
        AppRunner.follow(profile);
        // After following, my set in concerns exists and holds wendy's id.
        assertTrue(AppRunner.server().store.concerns.get(me.talkId).contains(wendy.talkId));
        assertTrue(AppRunner.screen(profile), AppRunner.screen(profile).contains("Following"));

        AppRunner.click(profile, "Following");
        AppRunner.follow(profile);
        // getOrDefault covers the case where unfollowing left my entry absent instead of empty.
        assertFalse(AppRunner.server().store.concerns.getOrDefault(me.talkId, Set.of()).contains(wendy.talkId));
    }
}
