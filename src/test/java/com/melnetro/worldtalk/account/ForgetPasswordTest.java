/*
 * Resets a password through the forgot-password flow. The right-hand text on the login screen
 * opens the first step. There the phone is typed and the slider is answered with the store's
 * recorded value through CodeLoginTest.slide. The SMS code from the store then moves the flow to
 * the second step. A new password is submitted there, and the store user must accept its MD5
 * digest.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.forget.ForgetActivity;
import com.melnetro.worldtalk.ui.forget.ForgetOneActivity;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.Md5Utils;
import server.Store;

/** "forgot password" on the login screen: phone, slider, SMS code, new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    static final String PHONE = "13900000018";

    @Test
    public void resetsPasswordByPhone() throws Exception {
        Store store = AppRunner.server().store;
        Store.User user = TestAccounts.account(PHONE, "oldpass18");
        TestAccounts.startApp();
        Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginUmengActivity.class));
        // The login screen's right-hand text is the entry point to the reset flow.
        login.findViewById(R.id.tv_login_right).performClick();
        Activity one = AppRunner.follow(login);
        assertTrue(AppRunner.screen(one), one instanceof ForgetOneActivity);

        ((EditText) one.findViewById(R.id.et_register_one_input)).setText(PHONE);
        one.findViewById(R.id.tv_login_input_code).performClick();
        AppRunner.follow(one);
        assertNotNull("slider dialog", AppRunner.dialog());
        // Reuses CodeLoginTest.slide with the store's value for this phone; the code is only sent
        // after this.
        CodeLoginTest.slide(AppRunner.dialog().findViewById(R.id.drag_image), store.sliderAnswers.get(PHONE));
        AppRunner.follow(one);
        String code = store.codeFor(PHONE);
        assertNotNull("code sent", code);

        ((EditText) one.findViewById(R.id.et_login_input_code)).setText(code);
        one.findViewById(R.id.btn_forget_one).performClick();
        Activity two = AppRunner.follow(one);
        assertTrue(AppRunner.screen(two), two instanceof ForgetActivity);
        // Step one stays under step two, and its code button must already be enabled again so that
        // going back allows a new request.
        assertTrue("a new code can be asked on return", one.findViewById(R.id.tv_login_input_code).isEnabled());
        ((EditText) two.findViewById(R.id.et_register_password)).setText("newpass18");
        two.findViewById(R.id.btn_register).performClick();
        AppRunner.follow(two);
        // checkPassword takes the MD5 digest, so the plain new password is hashed with the app's
        // Md5Utils before the check.
        assertTrue(user.checkPassword(Md5Utils.md5("newpass18")));
    }
}
