package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.dialog.EndVideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.CallsHandler;
import server.Store;

/**
 * A paid video call to an anchor (from her home card); she answers on her own IM
 * and engine. Hanging up bills every started minute; during the call the user can top up or report her.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private final Store store;
    private CallPeer anchor;
    private String me;
    private String orderNo;

    public VideoCallTest() throws Exception {
        store = AppRunner.server().store;
    }

    /** Signs in with 100 blue diamonds, calls the anchor from her card; she answers. Returns the call screen. */
    private Activity connectedCall(String phone) throws Exception {
        anchor = CallPeer.anchor("Anchor Ann", 10);
        Activity main = TestAccounts.signInScreen(phone, "secret58");
        me = store.findByPhone(phone).talkId;
        store.balances.put(me, new int[] {0, 100});
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the call screen's pulse animation restarts itself
        RecyclerView cards = main.findViewById(R.id.rv_home);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_home_item_call).performClick();
        Activity call = AppRunner.follow(main);
        assertTrue(call instanceof VideoCallActivity4);

        orderNo = anchor.command("CALL_DIALING").getString("orderNum");
        anchor.join(orderNo);
        anchor.post("pay/v2/call_video_order", "type=1&talkId=" + anchor.user.talkId + "&orderNo=" + orderNo);
        anchor.send(me, "CALL_ACCEPT", "{\"channelId\":\"" + orderNo + "\"}");
        AppRunner.follow(call);
        return call;
    }

    @Test
    public void anchorAnswersAndHangingUpBillsEveryStartedMinute() throws Exception {
        Activity call = connectedCall("13900000058");
        String screen = AppRunner.screen(call);
        assertTrue(screen, screen.matches(".*\\b\\d\\d:\\d\\d:\\d\\d\\b.*")); // the talk time runs
        assertFalse(screen, screen.contains(call.getString(R.string.video_call_calling_out)));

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
        TextView duration = summary.findViewById(R.id.text_duration);
        assertEquals(String.format("00:%02d", order.talkTime / 1000), duration.getText().toString());

        // The call's record in the chat with her calls her again when tapped.
        Activity again = anchor.tapCallRecord(2);
        assertTrue(AppRunner.screen(again), again instanceof VideoCallActivity4 && again != call);
    }

    /** The renew button of the call opens the quick recharge over it. */
    @Test
    public void renewDuringTheCallOpensTheRechargeDialog() throws Exception {
        Activity call = connectedCall("13900000063");
        call.findViewById(R.id.iv_video_call_renew).performClick();
        Intent recharge = shadowOf(call).getNextStartedActivityForResult().intent;
        assertEquals(RechargeDialogActivity.class.getName(), recharge.getComponent().getClassName());
    }

    /** The report button sends a screenshot of the call and the anchor's id to the server. */
    @Test
    public void reportDuringTheCallSendsAScreenshot() throws Exception {
        Activity call = connectedCall("13900000065");
        call.findViewById(R.id.iv_video_call_report).performClick();
        AppRunner.follow(call);
        List<JsonObject> reports = store.reports;
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals(anchor.user.talkId, report.get("impeachTalkId").getAsString());
        assertTrue(report.toString(), report.get("impeachImage").getAsString().contains("/upload/"));
    }
}
