/*
 * Each test puts a moment into the store with momentOf, signs in a fresh user, opens the moments
 * tab and finds the moment's row by its exact text. After each action the row is looked up again
 * rather than reused, since a RecyclerView can rebind or replace its row views. The tests cover a
 * video moment on both feeds, a like and its count, the translation toggle, and a detail screen
 * showing a stored comment.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ConcurrentHashMap;

import server.Store;

/** The moments tab's feeds, a moment's detail, liking and translating a moment. */
@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {

    private static View decor(Activity activity) {
        // The decor view is the root from which every CircleUsers search in these tests starts.
        return activity.getWindow().getDecorView();
    }

    /** A followed user's video moment shows on both feeds of the moments tab and plays when tapped. */
    @Test
    public void browsesFeedsAndPlaysVideo() throws Exception {
        Store store = AppRunner.server().store;
        long id = CircleUsers.momentOf("Vera", "my holiday clip");
        JsonObject video = new JsonObject();
        video.addProperty("url", "http://127.0.0.1/upload/video/clip.mp4");
        video.addProperty("width", 1280);
        video.addProperty("height", 720);
        store.moments.get(id).add("video", video);
        // The video record and type 3 are put on the stored moment before any screen loads it.
        store.moments.get(id).addProperty("type", 3);
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        // Wi-Fi is set before the moments tab is opened.
        CircleUsers.onWifi();
        // The signed-in user follows the moment's author; concerns maps a user's talkId to the set
        // of talkIds that user follows.
        store.concerns.computeIfAbsent(me.talkId, k -> ConcurrentHashMap.newKeySet()).add(store.moments.get(id).get("talkId").getAsString());

        Activity main = CircleUsers.momentsTab();
        View row = CircleUsers.row(decor(main), "my holiday clip");
        assertNotNull(AppRunner.screen(main), row);
        GSYBaseVideoPlayer player = row.findViewById(R.id.gsy_video_circle);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fyt_video_circle).getVisibility());
        // The player's own start button is tapped, not the row.
        player.findViewById(R.id.start).performClick();
        AppRunner.follow(main);
        // The video plays full screen; no media engine here: the stand-in player ends preparing in its error state.
        GSYBaseVideoPlayer full = player.getFullWindowPlayer();
        assertNotNull(full);
        assertTrue(full.isShown());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_ERROR, full.getCurrentState());
        // The back button closes the full-screen player before the tab switch.
        full.findViewById(R.id.back).performClick();

        ((TabLayout) CircleUsers.shown(decor(main), R.id.tab_layout_circle)).getTabAt(1).select();
        AppRunner.follow(main);
        // The first and last index differ only when the text appears at least twice on screen,
        // once for each feed; with a single occurrence the two would be equal.
        assertTrue(AppRunner.screen(main), AppRunner.screen(main).indexOf("my holiday clip") != AppRunner.screen(main).lastIndexOf("my holiday clip"));
    }

    /** Tapping like on a moment stores the like on the server and shows the new count. */
    @Test
    public void likesMoment() throws Exception {
        long id = CircleUsers.momentOf("Lena", "like me please");
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        Activity main = CircleUsers.momentsTab();
        View row = CircleUsers.row(decor(main), "like me please");
        row.findViewById(R.id.fl_item_circle_like).performClick();
        AppRunner.follow(main);

        // momentLauds is keyed by moment id and holds the talkIds of the users who liked it.
        assertTrue(AppRunner.server().store.momentLauds.get(id).contains(me.talkId));
        row = CircleUsers.row(decor(main), "like me please");
        // momentOf stores no likes, so one tap should bring the count from none to "1".
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_item_circle_like)).getText().toString());
    }

    /** "see translation" shows the translation the server gives (here the text unchanged). */
    @Test
    public void translatesMoment() throws Exception {
        CircleUsers.momentOf("Toni", "bonjour tout le monde");
        TestAccounts.signIn(TestAccounts.newUser("Ann", 0));
        Activity main = CircleUsers.momentsTab();
        View row = CircleUsers.row(decor(main), "bonjour tout le monde");
        row.findViewById(R.id.tv_item_circle_see_content_trans).performClick();
        AppRunner.follow(main);

        row = CircleUsers.row(decor(main), "bonjour tout le monde");
        android.widget.TextView translation = row.findViewById(R.id.tv_item_circle_content_translation);
        assertEquals(View.VISIBLE, translation.getVisibility());
        // The translation the server returns equals the source text, and the toggle's label
        // changes to the hide-translation string.
        assertEquals("bonjour tout le monde", translation.getText().toString());
        assertEquals(AppRunner.app().getString(R.string.circle_item_hide_translation),
                ((android.widget.TextView) row.findViewById(R.id.tv_item_circle_see_content_trans)).getText().toString());
    }

    /** Tapping a moment opens its detail with the comments the server holds. */
    @Test
    public void opensMomentDetail() throws Exception {
        Store store = AppRunner.server().store;
        long id = CircleUsers.momentOf("Dora", "details inside");
        JsonObject comment = new JsonObject();
        long commentId = store.nextCircleId.incrementAndGet();
        comment.addProperty("id", commentId);
        comment.addProperty("dynamicId", id);
        comment.addProperty("talkId", store.moments.get(id).get("talkId").getAsString());
        comment.addProperty("name", "Dora");
        comment.addProperty("content", "first!");
        comment.addProperty("createTime", System.currentTimeMillis());
        // The comment is stored directly, made by the moment's own author, with status 0.
        comment.addProperty("status", 0);
        store.comments.put(commentId, comment);
        TestAccounts.signIn(TestAccounts.newUser("Ann", 0));
        Activity main = CircleUsers.momentsTab();
        CircleUsers.row(decor(main), "details inside").findViewById(R.id.circle_root).performClick();
        Activity detail = AppRunner.follow(main);

        // The tap on the row's root view opens the detail screen, which the follow call returns.
        assertTrue(detail instanceof CircleDetailActivity);
        String screen = AppRunner.screen(detail);
        assertTrue(screen, screen.contains("details inside") && screen.contains("first!"));
    }
}
