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

import server.Store;

/** Job 59: a voice call from another user rings on this app; answering joins the channel, the caller hangs up. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    @Test
    public void answersAnIncomingVoiceCall() throws Exception {
        Store.User bob = AppRunner.server().store.newUser();
        bob.profile.addProperty("name", "Voice Bob");
        CallPeer caller = new CallPeer(bob);
        Activity main = TestAccounts.signInScreen("13900000059", "secret59");
        String me = AppRunner.server().store.findByPhone("13900000059").talkId;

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
        screen = AppRunner.screen(call);
        assertTrue(screen, screen.matches(".*\\b\\d\\d:\\d\\d\\b.*"));

        caller.send(me, "CALL_HANGUP", null);
        AppRunner.follow(call);
        assertTrue(call.isFinishing());
    }
}
