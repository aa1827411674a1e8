/*
 * Signs a fixed account in, opens settings, taps log out and confirms in the dialog it raises,
 * then checks that the login state is gone and that the next activity is the login screen.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.set.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;

/** "Log out" in the settings, confirmed, drops the login and returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signsOutToTheLoginScreen() throws Exception {
        TestAccounts.signIn("13900000021", "secret21");
        Activity settings = AppRunner.start(new Intent(AppRunner.app(), SettingActivity.class));
        settings.findViewById(R.id.tv_logout).performClick();
        // The confirm button exists only once the log-out tap has raised the dialog, so this step
        // must come after that tap.
        AppRunner.dialog().findViewById(R.id.txt_confirm).performClick();
        Activity top = AppRunner.follow(settings);
        assertFalse(AvatarUtil.isLoggedIn());
        assertTrue(AppRunner.screen(top), top instanceof LoginUmengActivity);
    }
}
