/*
 * Two tests of the turntable lottery screen, each with its own account. The first taps the wheel's
 * middle button and checks that the server recorded a prize for this account, and that the screen
 * shows the prize with no spins left. The second registers a sharing app as installed, shares from
 * the wheel and checks that the spin count rises to two.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.market.turntableLottery.TurntableLotteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily free spin draws a prize, records it on the server and shows it. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Test
    public void spinsTheWheel() throws Exception {
        String me = TestAccounts.signIn("13900000103", "secret103");
        Activity wheel = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TurntableLotteryActivity.class)));
        ViewGroup wheelView = wheel.findViewById(R.id.wheelSurfView);
        // Child index 1 depends on the wheel view's child order; a different order would click
        // another view.
        wheelView.getChildAt(1).performClick(); // the "go" button in the middle
        AppRunner.follow(wheel);

        // Index 0 assumes this spin is the first lottery record in the store, and the talkId check
        // ties that record to this account.
        JsonObject won = AppRunner.server().store.lotteryRecords.get(0);
        assertEquals(me, won.get("talkId").getAsString());
        // "My prizes" lists the new prize; the free spin is used up.
        String screen = AppRunner.screen(wheel);
        // The spin count is matched as the literal "Spins left:, 0," in the screen text, which
        // shows the single free spin was used.
        assertTrue(screen, screen.contains(won.get("giftName").getAsString()) && screen.contains("Spins left:, 0,"));
    }

    @Test
    public void sharingTheWheelAddsASpin() throws Exception {
        TestAccounts.signIn("13900001103", "secret103");
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Robolectric's package manager shadow registers a package under that name, so the app
        // sees that platform as installed.
        shadowOf(AppRunner.app().getPackageManager()).installPackage(facebook);
        Activity wheel = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TurntableLotteryActivity.class)));
        AppRunner.click(wheel, wheel.getString(R.string.turntable_shared));
        Activity share = AppRunner.follow(wheel);
        RecyclerView platforms = share.findViewById(R.id.rcv);
        // Position 0 is the first platform in the share sheet's list.
        platforms.getLayoutManager().findViewByPosition(0).performClick(); // Facebook
        AppRunner.follow(share);

        String screen = AppRunner.screen(wheel);
        // Two spins: the one free spin plus one earned by sharing, and the share sheet has closed.
        assertTrue(screen, share.isFinishing() && screen.contains("Spins left:, 2,"));
    }
}
