package com.melnetro.worldtalk.widgets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;
import com.melnetro.worldtalk.widget.dialog.SpinWheelDialog;
import com.melnetro.worldtalk.widget.dialog.SpringFestivalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 104: the pop-ups the main page asks the server for (home tab: award bag; moments tab: wheel or
 * spring festival). Each test signs in its own account, as the home tab keeps its once-a-day flag per account.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagePopupsTest {

    /** A home-page pay activity opens the award bag over the home tab. */
    @Test
    public void homeTabOpensAwardBag() throws Exception {
        JsonObject activity = new JsonObject();
        activity.addProperty("activityType", 1);
        activity.addProperty("popupImage", "promo/pack.png");
        activity.addProperty("productCode", "home_pack");
        AppRunner.server().store.payActivities.add(activity);
        try {
            Activity main = TestAccounts.signInScreen("13800000111", "secret123");

            assertTrue(AppRunner.screen(main), main instanceof MainActivity && AppRunner.dialog() instanceof AwardBagDialog);
        } finally {
            AppRunner.server().store.payActivities.remove(activity);
        }
    }

    /** The lucky-wheel activity (type 1) opens the spin wheel on the moments tab. */
    @Test
    public void momentsTabOpensSpinWheel() throws Exception {
        TestAccounts.signIn("13800000112", "secret123");
        Activity moments = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TO_PAGE, 2)));

        assertTrue(AppRunner.screen(moments), AppRunner.dialog() instanceof SpinWheelDialog);
    }

    /** A type-2 wheel activity opens the spring festival pop-up on the moments tab instead of the wheel. */
    @Test
    public void momentsTabOpensSpringFestival() throws Exception {
        AppRunner.server().store.lotteryActivityType = 2;
        try {
            TestAccounts.signIn("13800000113", "secret123");
            Activity moments = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)
                    .putExtra(MainActivity.EXTRA_TO_PAGE, 2)));

            assertTrue(AppRunner.screen(moments), AppRunner.dialog() instanceof SpringFestivalDialog
                    && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SpinWheelDialog));
        } finally {
            AppRunner.server().store.lotteryActivityType = 1;
        }
    }
}
