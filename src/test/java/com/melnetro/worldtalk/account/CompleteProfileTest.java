/*
 * Signs in an account whose server record has no profile, then completes it. A store user holding
 * only a phone is created first, and TestAccounts.account then sets a password for that phone.
 * Sign-in must land on the completion screen. After a nickname, an inviter ID, a birthday and a
 * sex are entered, the main screen must open, and both the server record and the cached user info
 * must carry the values.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.user.CompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A signed-in account without a profile is sent to fill in nickname, birthday and sex; the server keeps them and the main page follows. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    static final String PHONE = "13900000017";

    @Test
    public void completesTheProfile() throws Exception {
        Store store = AppRunner.server().store;
        // The assertions below read this record, which starts with a phone and no name, sex or
        // birthday.
        Store.User user = store.newUser();
        user.profile.addProperty("phone", PHONE);
        TestAccounts.account(PHONE, "secret17");
        Activity complete = TestAccounts.signInScreen(PHONE, "secret17");
        assertTrue(AppRunner.screen(complete), complete instanceof CompleteActivity);

        ((EditText) complete.findViewById(R.id.et_complete_nicky)).setText("Nova");
        // A second user acts as inviter; its talkId is typed in and must come back as
        // inviterTalkId on the server.
        Store.User inviter = TestAccounts.newUser("Iris", 0);
        ((EditText) complete.findViewById(R.id.et_complete_inviter_id)).setText(inviter.talkId);
        complete.findViewById(R.id.tv_complete_birthday_layout).performClick();
        // Lets the click guards pass so the next tap, on the sex tile, is not swallowed.
        CodeLoginTest.pause();
        // Picking the woman tile is what later shows up on the server as sex "0".
        complete.findViewById(R.id.iv_select_woman_bg).performClick();
        complete.findViewById(R.id.btn_complete).performClick();
        Activity main = AppRunner.follow(complete);

        assertEquals(MainActivity.class, main.getClass());
        assertEquals("Nova", MyApp.getInstance().getUserInfo().getName());
        assertEquals("Nova", user.get("name"));
        assertEquals("0", user.get("sex"));
        // Only presence is checked, since the date comes from the birthday control and not from
        // the test.
        assertNotNull(user.get("birthday"));
        assertEquals(inviter.talkId, user.get("inviterTalkId"));
    }
}
