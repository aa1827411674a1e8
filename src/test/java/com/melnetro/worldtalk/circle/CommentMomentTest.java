/*
 * Posts a comment through the typing screen opened for a moment built from the store's JSON, then
 * checks the stored comment and that the moment's owner got one circle message. Two comments by
 * the owner, the second replying to the first, are then added straight to the store, and the
 * moment's detail screen is opened from the moments tab. There the test taps, likes, reports and
 * deletes comments, always finding the row anew by its exact text. Last, a level-2 CommentInfo is
 * added directly to the detail list's adapter to check the colour of its "@" prefix.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.adapter.circle.CircleMultiItem;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Store;

/**
 * A comment typed on a moment is stored on the server and tells the moment's owner; on the
 * detail screen a comment is liked, another's author reported and one's own deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentMomentTest {

    @Test
    public void commentsOnMoment() throws Exception {
        long id = CircleUsers.momentOf("Carol", "comment on me");
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        Store store = AppRunner.server().store;
        // The typing screen takes a MomentInfo, so the stored JSON is turned into one with Gson.
        MomentInfo moment = new com.google.gson.Gson().fromJson(store.moments.get(id), MomentInfo.class);
        TypeCommentTextActivity.startWithMoment(AppRunner.app(), moment);
        // startWithMoment only asks the context to start the screen; Robolectric records that
        // intent, and the test takes it from there and starts the screen itself.
        Activity screen = AppRunner.follow(AppRunner.start(org.robolectric.Shadows.shadowOf(AppRunner.app()).getNextStartedActivity()));
        ((EditText) screen.findViewById(R.id.et_circle_comment_input)).setText("nice one");
        screen.findViewById(R.id.iv_circle_comment_send).performClick();
        AppRunner.follow(screen);

        assertEquals(1, store.comments.size());
        JsonObject comment = store.comments.values().iterator().next();
        assertEquals("nice one", comment.get("content").getAsString());
        assertEquals(me.talkId, comment.get("talkId").getAsString());
        // The owner is the fresh user momentOf made, and circleMessages is keyed by that user's
        // talkId.
        String owner = store.moments.get(id).get("talkId").getAsString();
        assertEquals(1, store.circleMessages.get(owner).size());

        // On the detail screen: the owner's comment shows with its reply and is
        // liked and its author reported; mine is deleted from its long-press menu.
        long carols = comment(store, id, owner, "thanks all", null);
        comment(store, id, owner, "and welcome", carols);
        Activity main = CircleUsers.momentsTab();
        CircleUsers.row(main.getWindow().getDecorView(), "comment on me").findViewById(R.id.circle_root).performClick();
        Activity detail = AppRunner.follow(main);
        assertTrue(AppRunner.screen(detail), AppRunner.screen(detail).contains("and welcome"));
        // A single tap on a comment answers it, the next single tap too: neither likes the moment.
        CircleUsers.row(detail.getWindow().getDecorView(), "thanks all").performClick();
        AppRunner.follow(detail);
        // Sending the reply with nothing typed after its "@Carol: " prefix posts no comment.
        detail.findViewById(R.id.iv_circle_comment_send).performClick();
        AppRunner.follow(detail);
        // Three comments are mine and the owner's two, so sending the bare prefix added no fourth.
        assertEquals(3, store.comments.size());
        CircleUsers.row(detail.getWindow().getDecorView(), "thanks all").performClick();
        AppRunner.follow(detail);
        // getOrDefault with an empty set covers a moment nobody has liked, which has no entry in
        // the map.
        assertFalse(store.momentLauds.getOrDefault(id, java.util.Set.of()).contains(me.talkId));
        CircleUsers.row(detail.getWindow().getDecorView(), "thanks all").findViewById(R.id.iv_item_circle_comment_like).performClick();
        CircleUsers.row(detail.getWindow().getDecorView(), "thanks all").findViewById(R.id.tv_item_circle_comment_content).performLongClick();
        Shadows.shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_comment_report).performClick();
        // Robolectric records the started activity, so the report screen is checked from its
        // intent without being run.
        Intent report = Shadows.shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(owner, report.getStringExtra("talkId"));
        // The oldest comment may lie below the shown rows; row only sees the RecyclerView's
        // current children, so the list is scrolled first.
        RecyclerView comments = detail.findViewById(R.id.rv_circle_detail);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1); // mine is the oldest, last
        AppRunner.follow(detail);
        CircleUsers.row(detail.getWindow().getDecorView(), "nice one").findViewById(R.id.tv_item_circle_comment_content).performLongClick();
        // The report popup was opened earlier, so the latest popup is the menu this long press
        // just opened.
        PopupWindow menu = Shadows.shadowOf(AppRunner.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_popup_comment_delete).performClick();
        AppRunner.follow(detail);

        // The like on the owner's comment must still be stored after the later delete.
        assertTrue(store.commentLauds.get(carols).contains(me.talkId));
        // comment is the object read from the store after the first send, so its id is the one
        // that should be gone.
        assertFalse(store.comments.containsKey(comment.get("id").getAsLong()));
        assertFalse(AppRunner.screen(detail), AppRunner.screen(detail).contains("nice one"));

        // A second-level comment's "@Carol " prefix is drawn in a visible colour.
        CommentInfo reply = new CommentInfo();
        // Level 2 with a receive name makes the row read "@Carol see you", the text the lookup
        // below searches for.
        reply.setLevel(2);
        reply.setReceiveName("Carol");
        reply.setContent("see you");
        reply.setCreateTime(System.currentTimeMillis());
        ((MomentAdapter) comments.getAdapter()).addData(new CircleMultiItem(reply));
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        AppRunner.follow(detail);
        TextView text = CircleUsers.row(detail.getWindow().getDecorView(), "@Carol see you").findViewById(R.id.tv_item_circle_comment_content);
        // Only the first character is examined, and it lies inside the prefix; exactly one colour
        // span with non-zero alpha means the prefix is not transparent.
        ForegroundColorSpan[] spans = ((Spanned) text.getText()).getSpans(0, 1, ForegroundColorSpan.class);
        assertTrue(spans.length == 1 && Color.alpha(spans[0].getForegroundColor()) != 0);
    }

    /** A comment of the user on the moment (a reply to another comment when replyTo is given), on the server stand-in. */
    private static long comment(Store store, long momentId, String talkId, String text, Long replyTo) {
        JsonObject comment = new JsonObject();
        long id = store.nextCircleId.incrementAndGet();
        comment.addProperty("id", id);
        comment.addProperty("dynamicId", momentId);
        comment.addProperty("talkId", talkId);
        comment.addProperty("name", "Carol");
        comment.addProperty("content", text);
        comment.addProperty("createTime", System.currentTimeMillis());
        comment.addProperty("receiveCommentId", replyTo);
        store.comments.put(id, comment);
        return id;
    }
}
