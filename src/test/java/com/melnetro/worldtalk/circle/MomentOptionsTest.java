/*
 * Robolectric tests for the option sheet a moment row opens in the moments feed. option() taps the
 * row's option button, checks that a CircleOptionActivity opened, taps a sheet row by position and
 * lets its request finish. The positions depend on who owns the moment: 0 hides and 2 reports
 * someone else's moment, while 0 deletes one's own. Deleting also needs a confirm dialog, and the
 * sheet's result must be handed back to the feed by hand.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.option.CircleOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** The option sheet of a moment in the feed: hide another's moment, report it, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class MomentOptionsTest {

    /** Opens the option sheet of the feed row showing a text and taps its option row at index. */
    private static Activity option(Activity main, String text, int index) {
        // The row is located by the moment text it shows, and ll_option is the option button
        // inside that row.
        CircleUsers.row(main.getWindow().getDecorView(), text).findViewById(R.id.ll_option).performClick();
        Activity sheet = AppRunner.follow(main);
        assertTrue(sheet instanceof CircleOptionActivity);
        ((RecyclerView) sheet.findViewById(R.id.rv_circle_option)).getChildAt(index).performClick();
        // follow lets the tapped option's server call and any finish() complete before the caller
        // asserts.
        AppRunner.follow(sheet);
        return sheet;
    }

    @Test
    public void hidesMoment() throws Exception {
        long id = CircleUsers.momentOf("Hugo", "hide this one");
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        Activity main = CircleUsers.momentsTab();
        Activity sheet = option(main, "hide this one", 0);

        assertTrue(sheet.isFinishing());
        // Hiding stores the moment id as a string key in the user's blackLists map.
        assertTrue(AppRunner.server().store.blackLists.get(me.talkId).containsKey(String.valueOf(id)));
        assertFalse(AppRunner.screen(main), AppRunner.screen(main).contains("hide this one"));
    }

    @Test
    public void reportsMoment() throws Exception {
        long id = CircleUsers.momentOf("Rita", "report this one");
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        Activity main = CircleUsers.momentsTab();
        Activity sheet = option(main, "report this one", 2);

        assertTrue(sheet.isFinishing());
        // The owner is read from the store so the report can be matched on both the reporter (me)
        // and the reported user (impeachTalkId).
        String owner = AppRunner.server().store.moments.get(id).get("talkId").getAsString();
        assertTrue(AppRunner.server().store.reports.stream().anyMatch(r -> r.get("talkId").getAsString().equals(me.talkId)
                && r.get("impeachTalkId").getAsString().equals(owner)));
    }

    @Test
    public void deletesMyMoment() throws Exception {
        long id = CircleUsers.momentOf("Ann", "delete my moment");
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        // Switching the owner to the signed-in user makes the sheet offer delete at position 0
        // instead of hide.
        AppRunner.server().store.moments.get(id).addProperty("talkId", me.talkId);
        Activity main = CircleUsers.momentsTab();
        Activity sheet = option(main, "delete my moment", 0);
        // Deleting asks for confirmation in a dialog first, and only the confirm button goes on.
        AppRunner.dialog().findViewById(R.id.txt_confirm).performClick();
        AppRunner.follow(sheet);
        assertTrue(sheet.isFinishing());
        // The system hands the sheet's result back to the moments list.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not deliver results on its own, so the request main started is answered
        // with the sheet's code and intent to refresh the feed.
        shadowOf(main).receiveResult(request.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        AppRunner.follow(main);

        // The moment is gone from the server's store and also from the refreshed feed.
        assertNull(AppRunner.server().store.moments.get(id));
        assertFalse(AppRunner.screen(main), AppRunner.screen(main).contains("delete my moment"));
    }
}
