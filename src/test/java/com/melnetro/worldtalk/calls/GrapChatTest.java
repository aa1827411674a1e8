/*
 * Checks grab-chat end to end. An anchor is online on her own IM client, and a signed-in user with
 * a complete profile taps grab. The anchor receives the grab command and answers with the same
 * command carrying her user info. The grab screen then gives way to the recommendation screen,
 * which shows her.
 */
package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.grapChat.GrapChatActivity;
import com.melnetro.worldtalk.ui.chat.video.recommend.AnchorRecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Grab-chat asks the waiting anchors; the first to grab is offered in the recommendation screen. */
@RunWith(RobolectricTestRunner.class)
public class GrapChatTest {

    @Test
    public void anAnchorWhoGrabsIsOffered() throws Exception {
        // Created first so that her IM client is already connected when the grab goes out.
        CallPeer anchor = CallPeer.anchor("Anchor Gina", 10);
        TestAccounts.account("13900000067", "secret67").profile.addProperty("birthday", 800000000000L); // a complete profile
        TestAccounts.signIn("13900000067", "secret67");
        Activity grab = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), GrapChatActivity.class)));
        grab.findViewById(R.id.tv_grap_chat).performClick();
        AppRunner.follow(grab);
        assertNotNull(anchor.command("MSG_RECEIVE_MSG_GRAP_CHAT"));

        ShadowChoreographer.setPaused(true); // frames wait for the clock: the offer's pulse animation restarts itself
        // The grab command is the last message she received, so its sender is the id to answer.
        String from = anchor.received.get(anchor.received.size() - 1).getSenderUserId();
        // The reply's talkId is the anchor's own, so the offer names her.
        anchor.send(from, "MSG_RECEIVE_MSG_GRAP_CHAT", "{\"userInfo\":{\"talkId\":\"" + anchor.user.talkId
                + "\",\"name\":\"Anchor Gina\",\"orderPrice\":10,\"userType\":2,\"sex\":0}}");
        Activity offer = AppRunner.follow(grab);
        String screen = AppRunner.screen(offer);
        assertTrue(screen, offer instanceof AnchorRecommendActivity && screen.contains("Anchor Gina"));
        assertTrue(grab.isFinishing());
    }
}
