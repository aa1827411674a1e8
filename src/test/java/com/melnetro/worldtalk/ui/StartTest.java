/*
 * Launches the app and checks that the splash activity comes first with the agreement dialog
 * showing. It then agrees by tapping the button that carries the agreement label and expects the
 * splash to lead on to the login screen.
 */
package com.melnetro.worldtalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher shows the agreement, then the splash passes a new user on to login. */
    @Test
    public void launcherGatesOnAgreementThenSplashReachesLogin() throws Exception {
        AppRunner.server();
        assertTrue(AppRunner.app() instanceof MyApp);

        Activity gate = AppRunner.launch();
        assertEquals(XiMiSplashActivity.class, gate.getClass());
        assertNotNull("agreement dialog", AppRunner.dialog());

        // The button is found by its localized label rather than by an id, so a changed string
        // resource changes what gets clicked.
        AppRunner.click(gate, AppRunner.app().getString(com.melnetro.worldtalk.huawei.R.string.contract_agree));
        Activity next = AppRunner.follow(gate);
        assertEquals(LoginUmengActivity.class, next.getClass());
    }
}
