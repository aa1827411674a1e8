/*
 * Checks that an interest offered by the server can be picked and is saved with the profile. The
 * test puts two English labels into store.labels. It then goes from the Me tab through the profile
 * editor to NewEditPersonalInformationActivity and on to EditInterestingActivity. There the Chess
 * row is tapped. Robolectric does not pass results between activities, so the test hands the
 * interests screen's result back to the fields screen by hand before saving.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.information.edit.NewEditPersonalInformationActivity;
import com.melnetro.worldtalk.ui.mine.information.flag.EditInterestingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Interests offered by the server are picked on the interests screen and saved with the profile. */
@RunWith(RobolectricTestRunner.class)
public class InterestsTest {

    @Test
    public void picksInterestAndSavesIt() throws Exception {
        List<JsonObject> labels = new ArrayList<>();
        // Each row holds an id, a display name and a code; the code is what the profile stores.
        String[][] offered = {{"1", "Hiking", "hiking"}, {"2", "Chess", "chess"}};
        for (String[] l : offered) {
            JsonObject label = new JsonObject();
            // The id is parsed to a number, while status stays the string "1".
            label.addProperty("id", Long.parseLong(l[0]));
            label.addProperty("name", l[1]);
            label.addProperty("code", l[2]);
            label.addProperty("status", "1");
            labels.add(label);
        }
        // Labels are stored per language, and only "en" is filled here.
        AppRunner.server().store.labels.put("en", labels);
        Activity main = TestAccounts.signInScreen("13800000086", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000086");
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        AppRunner.follow(main);
        main.findViewById(R.id.tv_me_edit).performClick();
        Activity edit = AppRunner.follow(main);
        // The birthday row is what opens the screen of editable fields that holds the interests
        // row.
        edit.findViewById(R.id.lyt_birthday).performClick();
        Activity fields = AppRunner.follow(edit);
        assertEquals(NewEditPersonalInformationActivity.class, fields.getClass());

        fields.findViewById(R.id.lyt_interesting).performClick();
        Activity interests = AppRunner.follow(fields);
        assertEquals(EditInterestingActivity.class, interests.getClass());
        RecyclerView offeredList = interests.findViewById(R.id.rcv_can_select);
        View chess = null;
        // Only child views the list has laid out are searched; if no Chess row is found, chess
        // stays null and the click below throws.
        for (int i = 0; i < offeredList.getChildCount(); i++) {
            if ("Chess".contentEquals(((TextView) offeredList.getChildAt(i).findViewById(R.id.txt_flag)).getText())) {
                chess = offeredList.getChildAt(i);
            }
        }
        chess.performClick();
        // Back closes the interests screen and leaves its result code and intent on its shadow.
        interests.onBackPressed();
        AppRunner.follow(interests);
        // The fields screen's pending request is answered with the interests screen's own result
        // code and intent, just as the system would hand them back.
        org.robolectric.Shadows.shadowOf(fields).receiveResult(
                org.robolectric.Shadows.shadowOf(fields).peekNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(interests).getResultCode(),
                org.robolectric.Shadows.shadowOf(interests).getResultIntent());
        AppRunner.follow(fields);
        assertTrue(AppRunner.screen(fields), AppRunner.screen(fields).contains("Chess"));

        AppRunner.click(fields, "Save");
        AppRunner.follow(fields);
        // The profile keeps the label's code "chess", not its display name "Chess".
        assertEquals("chess", me.profile.get("interest").getAsString());
    }
}
