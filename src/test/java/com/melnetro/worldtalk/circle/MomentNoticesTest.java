/*
 * Robolectric tests for notices about one's own moments and for the Me tab's "My moments" list.
 * Each test creates a fresh user, signs in, and seeds moments in the server's store. callAs then
 * lets another user like or comment over plain HTTP, without the app. myMoment needs the signed-in
 * user's talkId, so it must run after newUser. The assertions read both the rendered screen text
 * and the store's unread map.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circleMsg.CircleMsgActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.mine.circle.MyCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.Store;

/** The notifications about one's moments, and "My moments" from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MomentNoticesTest {

    /** Another user's call to the server stand-in (form fields, the caller named by talkId). */
    private static void callAs(String talkId, String path, String form) throws Exception {
        // The path is appended straight to the worldtalk.server property, so that property must
        // end with a separator for paths such as "services/v1/…" to form a valid URL.
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("worldtalk.server") + path).openConnection();
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form is not URL-encoded. Values therefore stay plain words such as "lovely", and
        // talkId is always the first field.
        call.getOutputStream().write(("talkId=" + talkId + "&" + form).getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request. An error status makes getInputStream throw,
        // and any other reply passes only if its body contains "code":0.
        assertTrue(new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
    }

    private static long myMoment(Store.User me, String text) throws Exception {
        // momentOf builds the moment under some other owner. Overwriting talkId on the stored
        // JsonObject then makes it count as the signed-in user's moment.
        long id = CircleUsers.momentOf("Ann", text);
        AppRunner.server().store.moments.get(id).addProperty("talkId", me.talkId);
        return id;
    }

    /** A like and a comment on my moment show in the moment notifications, and they are marked read. */
    @Test
    public void showsLikesAndCommentsOnMyMoment() throws Exception {
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        long id = myMoment(me, "my sunny day");
        Store store = AppRunner.server().store;
        // Creating a moment for Carol is how the test gets her talkId: it reads the owner field
        // back from the store.
        String carol = store.moments.get(CircleUsers.momentOf("Carol", "carol's own")).get("talkId").getAsString();
        callAs(carol, "services/v1/update_dynamic_laud_num", "dynamicId=" + id);
        callAs(carol, "services/v1/save_dynamic_state_comment", "dynamicId=" + id + "&content=lovely");
        // One like plus one comment gives 1 + 1 = 2. Summing the map's values holds however the
        // server keys the two notices.
        assertEquals(2, store.unread.get(me.talkId).values().stream().mapToInt(Integer::intValue).sum());

        // follow lets the activity's pending loading finish, so the notices are on screen when it
        // is read.
        Activity notices = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), CircleMsgActivity.class)));
        String screen = AppRunner.screen(notices);
        assertTrue(screen, screen.contains("lovely") && screen.contains(AppRunner.app().getString(R.string.like_the_dynamic)));
        // Opening the notices screen marks them read, which empties this user's unread map.
        assertTrue(store.unread.get(me.talkId).isEmpty());
    }

    /** "My moments" on the Me tab lists my own moments. */
    @Test
    public void listsMyMoments() throws Exception {
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        myMoment(me, "my first moment");
        CircleUsers.momentOf("Olga", "not mine");
        // Olga's moment is in the store too, so the list must filter by owner and not just show
        // every moment.
        Activity main = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)));
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        // Selecting tab index 4 builds the Me tab; follow lets it lay out before its rows are
        // searched.
        AppRunner.follow(main);
        // The row is found by its label, the first entry of the me_list string array.
        CircleUsers.row(main.getWindow().getDecorView(), AppRunner.app().getResources().getStringArray(R.array.me_list)[0]).performClick();
        // follow on main returns the activity that the click started.
        Activity mine = AppRunner.follow(main);

        assertTrue(mine instanceof MyCircleActivity);
        String screen = AppRunner.screen(mine);
        assertTrue(screen, screen.contains("my first moment") && !screen.contains("not mine"));
    }
}
