package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.login.OneKeyLoginActivity;
import com.melnetro.worldtalk.ui.user.CompleteActivity;
import com.umeng.facebook.AccessToken;
import com.umeng.facebook.GraphRequest;
import com.umeng.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AvatarUtil;

/** Carrier one-key sign-in is not available here and the app falls back to the form; third-party sign-in works with an identity set on its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherSignInTest {

    /** The one-key button gets no carrier token; "other phone" leads to the phone form. */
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

    /**
     * Facebook sign-in answers "cancelled" and the login screen stays, signed out; with an
     * identity on the sign-in stand-in it makes that user's account, and the next sign-in finds it.
     */
    @Test
    public void facebookSignInMakesThenFindsTheAccount() throws Exception {
        AppRunner.server();
        Activity login = TestAccounts.startApp();
        assertTrue(AppRunner.screen(login), login instanceof LoginUmengActivity);
        login.findViewById(R.id.image_contract_is_selected).performClick();
        Thread.sleep(600);
        login.findViewById(R.id.iv_login_third_facebook).performClick();
        Activity top = AppRunner.follow(login);
        assertFalse(AvatarUtil.isLoggedIn());
        assertTrue(AppRunner.screen(top), top == login && !login.isFinishing());

        LoginManager.setTestAccessToken(new AccessToken("fb-token", "fb-15"));
        GraphRequest.setTestProfile(new JSONObject().put("id", "fb-15").put("name", "Fay Book"));
        Thread.sleep(600);
        login.findViewById(R.id.iv_login_third_facebook).performClick();
        Activity complete = AppRunner.follow(login);
        String talkId = MyApp.getInstance().getAccessToken();
        assertTrue(AppRunner.screen(complete), AvatarUtil.isLoggedIn() && complete instanceof CompleteActivity);
        assertEquals("Fay Book", AppRunner.server().store.user(talkId).get("name"));

        // Back on the profile page signs out; signing in again reaches the same account.
        complete.onBackPressed();
        Activity again = AppRunner.follow(complete);
        assertFalse(AvatarUtil.isLoggedIn());
        if (!again.findViewById(R.id.image_contract_is_selected).isSelected()) {
            again.findViewById(R.id.image_contract_is_selected).performClick();
        }
        Thread.sleep(600);
        again.findViewById(R.id.iv_login_third_facebook).performClick();
        AppRunner.follow(again);
        assertTrue(AvatarUtil.isLoggedIn());
        assertEquals(talkId, MyApp.getInstance().getAccessToken());
    }
}
