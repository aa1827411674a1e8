package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.login.OneKeyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;

/** Jobs 14 and 15: carrier one-key and third-party sign-in are not available here; the app falls back to the form. */
@RunWith(RobolectricTestRunner.class)
public class OtherSignInTest {

    /** Job 14: the one-key button gets no carrier token; "other phone" leads to the phone form. */
    @Test
    public void oneKeyFallsBackToThePhoneForm() throws Exception {
        AppRunner.server();
        TestAccounts.startApp();
        Activity oneKey = AppRunner.start(new Intent(AppRunner.app(), OneKeyLoginActivity.class));
        oneKey.findViewById(R.id.image_contract_is_selected).performClick();
        oneKey.findViewById(R.id.btn_cur_phone_login).performClick();
        AppRunner.follow(oneKey);
        assertFalse(AvatarUtil.isLoggedIn());
        assertTrue(AppRunner.screen(oneKey), oneKey == AppRunner.follow(oneKey));

        oneKey.findViewById(R.id.btn_other_pone).performClick();
        Activity form = AppRunner.follow(oneKey);
        assertTrue(AppRunner.screen(form), form instanceof LoginUmengActivity && !(form instanceof OneKeyLoginActivity));
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_login_password).getVisibility());
    }

    /** Job 15: Facebook sign-in answers "cancelled": the login screen stays, signed out. */
    @Test
    public void cancelledFacebookSignInStaysOnLogin() throws Exception {
        AppRunner.server();
        Activity login = TestAccounts.startApp();
        assertTrue(AppRunner.screen(login), login instanceof LoginUmengActivity);
        login.findViewById(R.id.image_contract_is_selected).performClick();
        Thread.sleep(600);
        login.findViewById(R.id.iv_login_third_facebook).performClick();
        Activity top = AppRunner.follow(login);
        assertFalse(AvatarUtil.isLoggedIn());
        assertTrue(AppRunner.screen(top), top == login && !login.isFinishing());
    }
}
