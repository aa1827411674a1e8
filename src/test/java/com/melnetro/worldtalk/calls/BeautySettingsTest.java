/*
 * Checks the beauty settings screen. A whitening level set on its seek bar must still be there
 * when the screen is opened again. A call that arrives while the screen is open must be answered
 * busy. The slider change is completed through the shadow's listener. A peer then dials the
 * signed-in user through the server and must receive CALL_BUSY.
 */
package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.video.MeiYanSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beauty levels for the video camera are kept; while the screen is open a call is answered busy. */
@RunWith(RobolectricTestRunner.class)
public class BeautySettingsTest {

    @Test
    public void keepsTheLevelsAndAnswersCallsBusy() throws Exception {
        String me = TestAccounts.signIn("13900000064", "secret64");
        // follow lets the screen finish starting before its views are used.
        Activity beauty = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MeiYanSettingActivity.class)));
        SeekBar whitening = beauty.findViewById(R.id.sb_meiyan_whitening);
        whitening.setProgress(80);
        // setProgress does not call onStopTrackingTouch, so the test calls it through the shadow
        // to run the screen's release handling.
        shadowOf(whitening).getOnSeekBarChangeListener().onStopTrackingTouch(whitening);

        CallPeer caller = new CallPeer(AppRunner.server().store.newUser());
        // The dial payload is built by hand, with the caller's own talkId in it.
        caller.send(me, "CALL_DIALING", "{\"talkId\":\"" + caller.user.talkId + "\",\"name\":\"Caller\",\"headPortrait\":\"\"}");
        AppRunner.follow(beauty);
        // The busy reply comes back to the caller's peer through the server.
        assertNotNull(caller.command("CALL_BUSY"));

        beauty.finish();
        // A fresh instance, so reading 80 shows the value was kept outside the first screen's
        // views.
        Activity again = AppRunner.start(new Intent(AppRunner.app(), MeiYanSettingActivity.class));
        assertEquals(80, ((SeekBar) again.findViewById(R.id.sb_meiyan_whitening)).getProgress());
    }
}
