package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.widget.dialog.EndVideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.CallsHandler;
import server.Store;

/** Job 58: a paid video call; the anchor answers on her own IM and engine, the caller hangs up and is billed per minute. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Test
    public void anchorAnswersAndHangingUpBillsEveryStartedMinute() throws Exception {
        Store store = AppRunner.server().store;
        CallPeer anchor = CallPeer.anchor("Anchor Ann", 10);
        Activity main = TestAccounts.signInScreen("13900000058", "secret58");
        String me = store.findByPhone("13900000058").talkId;
        store.balances.put(me, new int[] {0, 100});
        RecyclerView cards = main.findViewById(R.id.rv_home);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_home_item_call).performClick();
        Activity call = AppRunner.follow(main);
        assertTrue(call instanceof VideoCallActivity4);

        String orderNo = anchor.command("CALL_DIALING").getString("orderNum");
        anchor.join(orderNo);
        anchor.post("pay/v2/call_video_order", "type=1&talkId=" + anchor.user.talkId + "&orderNo=" + orderNo);
        anchor.send(me, "CALL_ACCEPT", "{\"channelId\":\"" + orderNo + "\"}");
        AppRunner.follow(call);
        String screen = AppRunner.screen(call);
        assertTrue(screen, screen.matches(".*\\b\\d\\d:\\d\\d:\\d\\d\\b.*")); // the talk time runs

        call.findViewById(R.id.iv_video_call_hangup).performClick();
        AppRunner.follow(call);
        CallsHandler.Order order = store.callOrders.get(orderNo);
        assertEquals(CallsHandler.ORDER_ENDED, order.status);
        assertTrue(order.charged >= 10);
        assertEquals(100 - order.charged, store.balances.get(me)[1]);
        assertEquals(order.charged, anchor.command("CALL_HANGUP").getIntValue("blueDia"));
        Dialog summary = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EndVideoDialog && d.isShowing()).findFirst().get();
        TextView billed = summary.findViewById(R.id.text_num);
        assertEquals(String.valueOf(order.charged), billed.getText().toString());
    }
}
