/*
 * Drives a video call from the home feed. The first card's call button opens the outgoing call
 * screen, and the anchor receives CALL_DIALING with the order number. The order must link the
 * signed-in caller and the anchor. Her refusal, sent both as a post to the server and as a
 * CALL_REJECT command, must close the screen and leave the order refused.
 */
package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.CallsHandler;
import server.Store;

/** The call button of an anchor's home card creates a video order and rings her; she refuses. */
@RunWith(RobolectricTestRunner.class)
public class HomeCallTest {

    @Test
    public void homeCardRingsTheAnchorWhoRefuses() throws Exception {
        Store store = AppRunner.server().store;
        CallPeer anchor = CallPeer.anchor("Anchor Amy", 10);
        Activity main = TestAccounts.signInScreen("13900000024", "secret24");
        String me = store.findByPhone("13900000024").talkId;
        // Index 1 holds the diamonds the call is paid from; 50 is above the anchor's price of 10.
        store.balances.put(me, new int[] {0, 50});
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the call screen's pulse animation restarts itself
        RecyclerView cards = main.findViewById(R.id.rv_home);
        // Card 0 is expected to be the new anchor, and the screen check below confirms it by her
        // name.
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_home_item_call).performClick();
        Activity call = AppRunner.follow(main);
        String screen = AppRunner.screen(call);
        assertTrue(screen, call instanceof VideoCallActivity4 && screen.contains("Anchor Amy")
                && screen.contains(call.getString(R.string.video_call_calling_out)));

        String orderNo = anchor.command("CALL_DIALING").getString("orderNum");
        CallsHandler.Order order = store.callOrders.get(orderNo);
        assertEquals(me, order.callerTalkId);
        assertEquals(anchor.user.talkId, order.anchorTalkId);
        // The post changes the order on the server, and the command is what reaches the ringing
        // screen.
        anchor.post("pay/v2/refuse_video_order", "type=11&talkId=" + anchor.user.talkId + "&orderNo=" + orderNo);
        anchor.send(me, "CALL_REJECT", null);
        AppRunner.follow(call);
        assertTrue(call.isFinishing());
        assertEquals(CallsHandler.ORDER_REFUSED, order.status);
    }
}
