package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.audio1.Audio1CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.Store;

/** Job 59: a voice call from another user rings on this app and is answered; the caller hangs up. */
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

        caller.send(me, "CALL_HANGUP", null);
        AppRunner.follow(call);
        assertTrue(call.isFinishing());
    }
}
