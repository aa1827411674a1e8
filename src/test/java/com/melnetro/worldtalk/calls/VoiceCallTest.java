package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.audio.AudioCallActivity;
import com.melnetro.worldtalk.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.CallsHandler;
import server.Store;

/**
 * A voice call from another user rings on this app and is answered; the caller hangs up.
 * A voice call from a profile to a paid user runs on her balance and bills every started minute.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    /** Bob calls the signed-in user (phone), who answers; Bob's engine joins the channel given with the answer. */
    static Activity answeredCall(CallPeer caller, String phone) throws Exception {
        Store.User bob = caller.user;
        Activity main = TestAccounts.signInScreen(phone, "secret59");
        String me = AppRunner.server().store.findByPhone(phone).talkId;

        ShadowChoreographer.setPaused(true); // frames wait for the clock: the call screen's pulse animation restarts itself
        caller.send(me, "CALL_AUDIO_DIALING", "{\"talkId\":\"" + bob.talkId + "\",\"name\":\"Voice Bob\",\"headPortrait\":\"\","
                + "\"language\":\"en\",\"country\":\"US\",\"userType\":1}");
        Activity call = AppRunner.follow(main);
        String screen = AppRunner.screen(call);
        assertTrue(screen, call instanceof Audio1CallActivity && screen.contains("Voice Bob"));

        call.findViewById(R.id.iv_video_call_accept).performClick();
        AppRunner.follow(call);
        JSONObject accept = caller.command("CALL_ACCEPT");
        assertNotNull(accept);
        caller.join(accept.getString("channelId"));
        AppRunner.follow(call);
        return call;
    }

    static CallPeer voiceBob() throws Exception {
        Store.User bob = AppRunner.server().store.newUser();
        bob.profile.addProperty("name", "Voice Bob");
        return new CallPeer(bob);
    }

    @Test
    public void answersAnIncomingVoiceCall() throws Exception {
        CallPeer caller = voiceBob();
        Activity call = answeredCall(caller, "13900000059");
        String me = AppRunner.server().store.findByPhone("13900000059").talkId;
        String screen = AppRunner.screen(call);
        assertTrue(screen, screen.matches(".*\\b\\d\\d:\\d\\d\\b.*"));

        // A tap on the call screen hides the transcript and a second tap shows it again.
        call.findViewById(R.id.video_call_view).performClick();
        call.findViewById(R.id.video_call_view).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_call_trans).getVisibility());

        caller.send(me, "CALL_HANGUP", null);
        AppRunner.follow(call);
        assertTrue(call.isFinishing());

        // The call's record in the chat with Bob calls him back when tapped.
        Activity back = caller.tapCallRecord(1);
        assertTrue(AppRunner.screen(back), back instanceof Audio1CallActivity && back != call);
    }

    @Test
    public void paidVoiceCallFromAProfileRunsOnTheBalanceAndBillsByTheMinute() throws Exception {
        Store store = AppRunner.server().store;
        CallPeer vera = CallPeer.anchor("Voice Vera", 12);
        TestAccounts.signInScreen("13900000159", "secret59");
        String me = store.findByPhone("13900000159").talkId;
        store.balances.put(me, new int[] {0, 100});
        Activity profile = AppRunner.follow(AppRunner.start(
                PersonalInfoActivity.createIntent(AppRunner.app(), vera.user.talkId, 0, "", null, null)));
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the call screen's pulse animation restarts itself
        profile.findViewById(R.id.fl_say_hi_give_gift).performClick();
        Activity sheet = AppRunner.follow(profile);
        sheet.findViewById(R.id.ll_left).performClick();
        shadowOf(profile).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), new Intent());
        Activity call = AppRunner.follow(profile);
        assertTrue(AppRunner.screen(call), call instanceof AudioCallActivity);

        String orderNo = vera.command("CALL_AUDIO_DIALING").getString("orderNum");
        vera.join(orderNo);
        vera.post("pay/v2/call_voice_order", "type=2&talkId=" + vera.user.talkId + "&orderNo=" + orderNo);
        vera.send(me, "CALL_ACCEPT", "{\"channelId\":\"" + orderNo + "\"}");
        AppRunner.follow(call);
        CallsHandler.Order order = store.callOrders.get(orderNo);
        String screen = AppRunner.screen(call);
        assertEquals(screen, CallsHandler.ORDER_CALLED, order.status); // still talking past the first ticks, on 8 minutes of balance
        assertTrue(screen, screen.matches(".*\\b00:00:0[1-9]\\b.*"));

        call.findViewById(R.id.iv_video_call_hangup).performClick();
        AppRunner.follow(call);
        assertEquals(12, order.charged); // one started minute
        assertEquals(88, store.balances.get(me)[1]);
        Dialog summary = AppRunner.dialog();
        TextView duration = summary.findViewById(R.id.text_duration);
        assertEquals(String.format("00:%02d", order.talkTime / 1000), duration.getText().toString());
        summary.onBackPressed(); // closes the summary and leaves the call, which no longer counts as busy
        AppRunner.follow(call);
        assertTrue(call.isFinishing());
    }
}
