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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 104: the promotion pop-ups open from the screens that ask the server for them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionPopupsTest {

    /** A pay activity for the home page opens the award bag over the home tab after sign-in. */
    @Test
    public void homePayActivityOpensAwardBag() throws Exception {
        JsonObject activity = new JsonObject();
        activity.addProperty("activityType", 1);
        activity.addProperty("popupImage", "promo/pack.png");
        activity.addProperty("closeImage", "promo/close.png");
        activity.addProperty("productCode", "new_user_pack");
        activity.addProperty("price", 0.99f);
        AppRunner.server().store.payActivities.add(activity);

        Activity main = TestAccounts.signInScreen("13800000104", "secret123");

        assertTrue(AppRunner.screen(main), main instanceof MainActivity && AppRunner.dialog() instanceof AwardBagDialog);
    }

    /** The lucky-wheel activity opens the spin wheel when the main page opens on the moments tab. */
    @Test
    public void momentsTabOpensSpinWheel() throws Exception {
        TestAccounts.signIn("13800000105", "secret123");

        Activity moments = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TO_PAGE, 2)));

        assertTrue(AppRunner.screen(moments), AppRunner.dialog() instanceof SpinWheelDialog);
    }
}
