package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Turning translation on during a voice call tells the other side and shows its subtitles.
 * No speech service is here: recognition of this side's voice gives nothing, and the call goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTranslationTest {

    @Test
    public void translationShowsTheOtherSidesSubtitles() throws Exception {
        CallPeer caller = VoiceCallTest.voiceBob();
        Activity call = VoiceCallTest.answeredCall(caller, "13900000061");
        String me = AppRunner.server().store.findByPhone("13900000061").talkId;
        call.findViewById(R.id.iv_video_call_trans).performClick();
        AppRunner.follow(call);
        assertTrue(caller.command("CALL_VIDEO_SWITCH_TRANS").getBooleanValue("switchTrans"));

        caller.send(me, "CALL_VIDEO_SUBTITLE", "{\"recognition\":\"hola amigo\",\"translation\":\"hello friend\"}");
        AppRunner.follow(call);
        String screen = AppRunner.screen(call);
        assertTrue(screen, screen.contains("hello friend") && !call.isFinishing());
    }
}
