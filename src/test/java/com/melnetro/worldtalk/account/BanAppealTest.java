/*
 * Drives a login for an account the in-process server has banned, then sends an appeal from the
 * ban notice. The account is made and banned in the store before the app starts. The phone form is
 * filled and login() is called on the activity. Once the app settles, a dialog must show the ban
 * reason, and its left button must open the appeal screen. Submitting there must put the typed
 * text on the same Store.User the test holds.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.login.ban.AppealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;
import server.Store;

/** A banned account's login shows the ban notice; its appeal reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class BanAppealTest {

    static final String PHONE = "13900000020";

    @Test
    public void bannedLoginShowsNoticeAndAppeals() throws Exception {
        Store store = AppRunner.server().store;
        Store.User user = TestAccounts.account(PHONE, "secret20");
        // The reason text passed here is the string later searched for on the login screen.
        store.ban(user.talkId, "spam messages", 0);
        TestAccounts.startApp();
        Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginUmengActivity.class));
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret20");
        // The terms image is marked selected before login() runs.
        login.findViewById(R.id.image_contract_is_selected).setSelected(true);
        ((LoginUmengActivity) login).login();
        AppRunner.follow(login);

        // A banned login must leave the app without a signed-in user.
        assertFalse(AvatarUtil.isLoggedIn());
        Dialog notice = AppRunner.dialog();
        assertNotNull("ban notice", notice);
        assertTrue(AppRunner.screen(login), AppRunner.screen(login).contains("spam messages"));
        // The left button of the notice is the one the following assertion expects to lead to the
        // appeal screen.
        notice.findViewById(R.id.button_left).performClick();
        Activity appeal = AppRunner.follow(login);
        assertTrue(AppRunner.screen(appeal), appeal instanceof AppealActivity);

        ((EditText) appeal.findViewById(R.id.edit_input)).setText("It was not me");
        appeal.findViewById(R.id.tv_toolbar_btn_right).performClick();
        AppRunner.follow(appeal);
        // This reads the Store.User returned at setup, so the server's handling of the submit must
        // have written the appeal onto that record.
        assertEquals("It was not me", user.appeal);
        // The success panel only turns visible after the submit has been answered.
        assertEquals(View.VISIBLE, appeal.findViewById(R.id.layout_commit_succeed).getVisibility());
    }
}
