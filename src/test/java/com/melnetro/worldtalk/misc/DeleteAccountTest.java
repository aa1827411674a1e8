/*
 * Signs in, opens the account-deletion screen, picks the third reason and commits. It then checks
 * that the server store no longer has the user and that the screen left on top is the success
 * page.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.set.logout.LogoutActivity;
import com.melnetro.worldtalk.ui.set.logout.LogoutSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking a reason and committing deletes the account on the server and shows the success page. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deletesTheAccount() throws Exception {
        String talkId = TestAccounts.signIn("13900000022", "secret22");
        Activity logout = AppRunner.start(new Intent(AppRunner.app(), LogoutActivity.class));
        logout.findViewById(R.id.ll_logout_reason3).performClick();
        logout.findViewById(R.id.text_commit).performClick();
        // follow returns the activity now on top, and the second assert checks that activity
        // rather than the logout screen.
        Activity top = AppRunner.follow(logout);
        assertNull(AppRunner.server().store.user(talkId));
        assertTrue(AppRunner.screen(top), top instanceof LogoutSuccessActivity);
    }
}
