/*
 * Binds an e-mail to a signed-in account through the bind screen. The e-mail is typed and a code
 * is requested from the in-process server. The code is then read back from Store.codeFor instead
 * of a mailbox. Entering it, tapping bind and accepting the confirmation must update both the
 * server's user record and the app's cached user info, and close the screen.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.bind.BindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A signed-in user binds an e-mail with the code mailed to it. */
@RunWith(RobolectricTestRunner.class)
public class BindEmailTest {

    static final String EMAIL = "bind19@example.com";

    @Test
    public void bindsAnEmail() throws Exception {
        Store store = AppRunner.server().store;
        Store.User user = TestAccounts.account("13900000019", "secret19");
        TestAccounts.signIn("13900000019", "secret19");
        // Robolectric reports permissions as denied unless granted, so this is granted before the
        // bind screen starts.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The show_email extra opens the screen with the e-mail input this test fills.
        Intent intent = new Intent(AppRunner.app(), BindActivity.class).putExtra("show_email", true);
        Activity bind = AppRunner.start(intent);
        ((EditText) bind.findViewById(R.id.et_bind_input_email)).setText(EMAIL);
        bind.findViewById(R.id.tv_bind_gain_code).performClick();
        AppRunner.follow(bind);
        // A null code means the request never reached the server's code store for this address.
        String code = store.codeFor(EMAIL);
        assertNotNull("code mailed", code);

        ((EditText) bind.findViewById(R.id.et_bind_input_code)).setText(code);
        // The 600 ms wait clears the 500 ms click throttle, so the bind tap is not dropped right
        // after the code tap.
        Thread.sleep(600);
        bind.findViewById(R.id.btn_bind).performClick();
        AppRunner.follow(bind);
        // The confirmation is tapped by its text, resolved from resources so it matches what the
        // app shows.
        AppRunner.click(bind, AppRunner.app().getString(R.string.bind_confirm));
        AppRunner.follow(bind);
        // The server record and the client's cached user are checked separately, since either
        // could be updated without the other.
        assertEquals(EMAIL, user.get("email"));
        assertEquals(EMAIL, MyApp.getInstance().getUserInfo().getEmail());
        assertTrue(bind.isFinishing());
    }
}
