package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.user.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 17: a new account fills in nickname, birthday and sex; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    static final String PHONE = "13900000017";

    @Test
    public void completesTheProfile() throws Exception {
        Store store = AppRunner.server().store;
        Store.User user = store.newUser();
        user.profile.addProperty("phone", PHONE);
        TestAccounts.account(PHONE, "secret17");
        Activity top = TestAccounts.signInScreen(PHONE, "secret17");
        Activity complete = top instanceof CompleteActivity ? top
                : AppRunner.start(new Intent(AppRunner.app(), CompleteActivity.class));

        ((EditText) complete.findViewById(R.id.et_complete_nicky)).setText("Nova");
        complete.findViewById(R.id.tv_complete_birthday_layout).performClick();
        CodeLoginTest.pause();
        complete.findViewById(R.id.iv_select_woman_bg).performClick();
        complete.findViewById(R.id.btn_complete).performClick();
        AppRunner.follow(complete);

        assertEquals("Nova", user.get("name"));
        assertEquals("0", user.get("sex"));
        assertNotNull(user.get("birthday"));
    }
}
