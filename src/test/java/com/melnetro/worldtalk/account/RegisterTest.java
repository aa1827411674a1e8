/*
 * Covers phone sign-up. The first test goes from the register choice screen to the phone step and
 * submits a phone and password. It expects the store to hold that phone with that password hash,
 * the app to be signed in as the user, and the completion screen on top. The second test first
 * makes a failed login with a taken phone, then reaches the phone sign-up step with the field
 * cleared. It calls the already-exists handler directly, and the login screen's account field must
 * show the phone again.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.register.RegisterOneActivity;
import com.melnetro.worldtalk.ui.register.RegisterSelectActivity;
import com.melnetro.worldtalk.ui.user.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;
import app.util.Md5Utils;
import server.Store;

/** Sign-up with a phone number and a password creates the account, signs it in and asks for the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    static final String PHONE = "13900000016";

    @Test
    public void registersWithPhone() throws Exception {
        Store store = AppRunner.server().store;
        TestAccounts.startApp();
        Activity select = AppRunner.start(new Intent(AppRunner.app(), RegisterSelectActivity.class));
        select.findViewById(R.id.iv_phone_register).performClick();
        Activity one = AppRunner.follow(select);
        // The phone tile on the choice screen must open the first register step.
        assertTrue(AppRunner.screen(one), one instanceof RegisterOneActivity);

        ((EditText) one.findViewById(R.id.et_register_one_input)).setText(PHONE);
        ((EditText) one.findViewById(R.id.et_login_password)).setText("secret16");
        one.findViewById(R.id.btn_register_one).performClick();
        Activity top = AppRunner.follow(one);

        // Looked up after the flow, so a null means the server never created the account.
        Store.User user = store.findByPhone(PHONE);
        assertNotNull("account on the server", user);
        // The stored password is compared as the MD5 digest of the plain text.
        assertTrue(user.checkPassword(Md5Utils.md5("secret16")));
        assertTrue(AppRunner.screen(top), AvatarUtil.isLoggedIn());
        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
        // A new account has no profile yet, so the completion screen must be on top.
        assertTrue(AppRunner.screen(top), top instanceof CompleteActivity);
    }

    @Test
    public void phoneWithAnAccountTurnsBackToLogin() throws Exception {
        // A different number from PHONE, so this test's account is separate from the one
        // registered above.
        String taken = "13900001016";
        TestAccounts.account(taken, "secret16");
        Activity login = TestAccounts.startApp();
        EditText account = login.findViewById(R.id.et_login_mobile);
        account.setText(taken);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong16");
        login.findViewById(R.id.image_contract_is_selected).performClick();
        ((LoginUmengActivity) login).login(); // a failed attempt: the app keeps the account as the last one
        AppRunner.follow(login);
        // Cleared so the final assertion can only pass if the handler puts the taken number back.
        account.setText("");
        login.findViewById(R.id.tv_login_welcome_small).performClick(); // "sign up"
        Activity select = AppRunner.follow(login);
        select.findViewById(R.id.iv_phone_register).performClick();
        RegisterOneActivity one = (RegisterOneActivity) AppRunner.follow(select);

        // What the register callbacks call when the server answers 103 (the phone has an account).
        one.onPhoneAlreadyExists(taken);
        AppRunner.follow(one);
        // The login activity is still under the register screens, so its own account field shows
        // whether the handler led back and refilled it.
        assertEquals(AppRunner.screen(login), taken, account.getText().toString());
    }
}
