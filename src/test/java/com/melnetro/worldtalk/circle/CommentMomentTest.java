package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.comment.TypeCommentTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 75: a comment typed on a moment is stored on the server and tells the moment's owner. */
@RunWith(RobolectricTestRunner.class)
public class CommentMomentTest {

    @Test
    public void commentsOnMoment() throws Exception {
        long id = CircleUsers.momentOf("Carol", "comment on me");
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        Store store = AppRunner.server().store;
        MomentInfo moment = new com.google.gson.Gson().fromJson(store.moments.get(id), MomentInfo.class);
        TypeCommentTextActivity.startWithMoment(AppRunner.app(), moment);
        Activity screen = AppRunner.follow(AppRunner.start(org.robolectric.Shadows.shadowOf(AppRunner.app()).getNextStartedActivity()));
        ((EditText) screen.findViewById(R.id.et_circle_comment_input)).setText("nice one");
        screen.findViewById(R.id.iv_circle_comment_send).performClick();
        AppRunner.follow(screen);

        assertEquals(1, store.comments.size());
        JsonObject comment = store.comments.values().iterator().next();
        assertEquals("nice one", comment.get("content").getAsString());
        assertEquals(me.talkId, comment.get("talkId").getAsString());
        String owner = store.moments.get(id).get("talkId").getAsString();
        assertEquals(1, store.circleMessages.get(owner).size());
    }
}
