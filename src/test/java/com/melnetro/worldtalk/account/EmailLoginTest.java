/*
 * Logs in with an e-mail address and the code sent to it. The store gets a user with only an
 * e-mail and a name. The e-mail login screen is switched to code mode, and its account field must
 * accept plain text. After the code is requested, the test reads it from the store, enters it and
 * taps the login button. The app must then be signed in as that store user.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.EmalLoginUmengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;
import server.Store;

/** E-mail + the code mailed to it logs in to the e-mail's account. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    static final String EMAIL = "nova13@example.com";

    @Test
    public void emailCodeLogsIn() throws Exception {
        Store store = AppRunner.server().store;
        Store.User user = store.newUser();
        user.profile.addProperty("email", EMAIL);
        user.profile.addProperty("name", "Nova");
        TestAccounts.startApp();
        Activity login = AppRunner.start(new Intent(AppRunner.app(), EmalLoginUmengActivity.class));
        login.findViewById(R.id.btn_verCode_login_select).performClick();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(EMAIL);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so variation flags do not affect
        // the check; the field must be a text class, not a phone one.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) login.findViewById(R.id.et_login_mobile)).getInputType() & InputType.TYPE_MASK_CLASS);
        // Clears the click guards before the code request tap.
        CodeLoginTest.pause();
        login.findViewById(R.id.tv_login_input_code).performClick();
        AppRunner.follow(login);
        String code = store.codeFor(EMAIL);
        assertNotNull("code mailed", code);

        ((EditText) login.findViewById(R.id.et_login_input_code)).setText(code);
        login.findViewById(R.id.image_contract_is_selected).setSelected(true);
        // Unlike the phone tests, login goes through the button's click handler instead of a
        // direct login() call.
        login.findViewById(R.id.btn_login).performClick();
        Activity top = AppRunner.follow(login);
        assertTrue(AppRunner.screen(top), AvatarUtil.isLoggedIn());
        // Comparing talkIds shows the code reached the e-mail's existing user rather than a newly
        // made one.
        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
    }
}
