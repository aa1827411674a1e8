package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calsarix.openset.WelcomeActivity;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.market.turntableLottery.TurntableLotteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With no ad to show (the ad stand-in), the ad screens get out of the way and give no reward. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void noAdClosesTheSplashAndAddsNoSpin() throws Exception {
        TestAccounts.signIn("13900000105", "secret105");

        // The splash ad shown on coming back to the app: the load error closes it at once.
        Activity welcome = AppRunner.start(new Intent(AppRunner.app(), WelcomeActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());

        // A rewarded video for an extra spin of the wheel: no video, so no extra spin.
        Activity wheel = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TurntableLotteryActivity.class)));
        wheel.findViewById(R.id.tv_see_video).performClick();
        AppRunner.follow(wheel);
        Activity again = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TurntableLotteryActivity.class)));
        String screen = AppRunner.screen(again);
        assertTrue(screen, screen.contains("Spins left:, 1,"));
    }
}
