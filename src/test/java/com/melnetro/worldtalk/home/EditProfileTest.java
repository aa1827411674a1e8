/*
 * Checks that the personal introduction typed in EditPersonalInformationActivity is saved when the
 * user leaves with back. The test reaches the editor from the Me tab's edit view. It then reads
 * the saved text in two places: the server's profile and the app's cached user info.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** From the Me tab's "Edit", a new introduction is saved on the server when leaving the editor. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void savesIntroduction() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000083", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000083");
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        // Lets the Me tab, selected on the line before, finish loading, so tv_me_edit can be found
        // and clicked.
        AppRunner.follow(main);
        main.findViewById(R.id.tv_me_edit).performClick();
        Activity edit = AppRunner.follow(main);
        assertEquals(EditPersonalInformationActivity.class, edit.getClass());

        ((EditText) edit.findViewById(R.id.edt_personal_signature)).setText("  I like tea and maps  ");
        // There is no save button here: leaving with back is what sends the introduction.
        edit.onBackPressed();
        AppRunner.follow(edit);
        assertEquals("I like tea and maps", me.profile.get("introduce").getAsString());
        assertEquals("I like tea and maps", MyApp.getInstance().getUserInfo().getIntroduce());
        assertTrue(edit.isFinishing());
    }
}
