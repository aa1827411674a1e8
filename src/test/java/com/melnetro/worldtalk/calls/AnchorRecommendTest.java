/*
 * Accepts a recommended anchor's video-call offer. The test creates an anchor peer at price 10,
 * gives the signed-in caller a balance in the store, and opens the recommendation screen with an
 * AnchorInfo for her. Tapping accept must open the video call screen. The dialing command the
 * anchor receives carries an order number, and that number must name a store order with this
 * caller and price.
 */
package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.video.recommend.AnchorRecommendActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.CallsHandler;
import server.Store;

/** Accepting an anchor's offer (with enough blue diamonds) creates a video order and rings her. */
@RunWith(RobolectricTestRunner.class)
public class AnchorRecommendTest {

    @Test
    public void acceptingTheOfferCallsTheAnchor() throws Exception {
        Store store = AppRunner.server().store;
        CallPeer anchor = CallPeer.anchor("Anchor Rita", 10);
        String me = TestAccounts.signIn("13900000066", "secret66");
        // Sets the caller's balance array to {0, 30}; with the offer priced at 10, accepting is
        // expected to go through.
        store.balances.put(me, new int[] {0, 30});
        // Granted before accept is tapped, since the call screen that follows uses the camera and
        // audio.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AnchorInfo offer = new AnchorInfo();
        offer.setTalkId(anchor.user.talkId);
        offer.setName("Anchor Rita");
        // This price must match the orderPrice the server records on the order.
        offer.setOrderPrice(10);
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the offer's pulse animation restarts itself
        Activity recommend = AppRunner.start(new Intent(AppRunner.app(), AnchorRecommendActivity.class)
                .putExtra(AnchorRecommendActivity.EXTRA_USER, offer));
        recommend.findViewById(R.id.iv_video_call_accept).performClick();
        Activity call = AppRunner.follow(recommend);

        assertTrue(AppRunner.screen(call), call instanceof VideoCallActivity4);
        // The order number is taken from the anchor's received CALL_DIALING, which shows the dial
        // reached her; it then keys the store lookup.
        String orderNo = anchor.command("CALL_DIALING").getString("orderNum");
        CallsHandler.Order order = store.callOrders.get(orderNo);
        assertEquals(me, order.callerTalkId);
        assertEquals(10, order.orderPrice);
    }
}
