package com.melnetro.worldtalk.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.ui.chatter.askfor.AskForBecomeChatterActivity;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.ShareActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.market.lucky.LuckyActivity;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.translate.MineTranslateActivity;
import com.melnetro.worldtalk.ui.vip.MyVipActivity;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.dialog.LuckBagDialog;
import com.melnetro.worldtalk.widget.dialog.SpinWheelDialog;
import com.melnetro.worldtalk.widget.dialog.SpringFestivalDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.picture.style.NewUserValuePackManager;

/**
 * The promotion pop-ups open from the screens that ask the server for them. Each test signs
 * in its own account (the home tab keeps its once-a-day flag per account), so any test may run first.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionPopupsTest {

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

            // The floating recharge button snaps to the left edge; dragged on towards it, it stays on the screen.
            RelativeLayout box = main.findViewById(R.id.content_container);
            View button = box.getChildAt(box.getChildCount() - 1);
            assertTrue(button.findViewById(R.id.mSVGAKninghtood) != null);
            drag(button, 200, 80);
            assertEquals(0f, drag(button, 100, 60), 0f);
        } finally {
            AppRunner.server().store.payActivities.remove(activity);
        }
    }

    /** Drags the view from x to x (by its raw coordinates) and lets it snap; gives where it showed while held. */
    private static float drag(View view, float fromX, float toX) {
        float held = 0;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? fromX : toX, 300, 0);
            view.dispatchTouchEvent(event);
            held = action == MotionEvent.ACTION_MOVE ? view.getLeft() + view.getTranslationX() : held;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return held;
    }

    /** An official "st_02" event the server holds opens its dialog on the main page after sign-in. */
    @Test
    public void officialEventOpensAfterSignIn() throws Exception {
        JsonObject event = new JsonObject();
        event.addProperty("type", "st_02");
        event.addProperty("activityName", "Summer party");
        AppRunner.server().store.officialEvents.add(event);
        try {
            Activity main = TestAccounts.signInScreen("13800000114", "secret123");

            assertTrue(AppRunner.screen(main), main instanceof MainActivity && AppRunner.dialog() instanceof CommonDialog
                    && AppRunner.screen(main).contains("Summer party"));
        } finally {
            AppRunner.server().store.officialEvents.remove(event);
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

    /** After the VIP and translation-pack screens, leaving the become-chatter page 3 minutes later opens the new-user pack on the main page. */
    @Test
    public void newUserPackOpensAfterShopScreens() throws Exception {
        JsonObject pack = new JsonObject();
        pack.addProperty("activityType", 2);
        pack.addProperty("popupImage", "promo/value_pack.png");
        pack.addProperty("productCode", "value_pack");
        AppRunner.server().store.payActivities.add(pack);
        try {
            newUserPackShows();
        } finally {
            AppRunner.server().store.payActivities.remove(pack);
        }
    }

    private static void newUserPackShows() throws Exception {
        TestAccounts.signIn("13800000107", "secret123");
        Activity main = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)));
        Robolectric.buildActivity(MyVipActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(MineTranslateActivity.class).setup().pause().stop().destroy();
        if (AppRunner.dialog() != null) {
            AppRunner.dialog().dismiss();
        }
        // Three minutes pass (the app reads the wall clock): the stored start of the wait moves back four.
        JsonObject state = JsonParser.parseString(AppSettings.getNewUserPackJson()).getAsJsonObject();
        state.addProperty("lastShowTime", state.get("lastShowTime").getAsLong() - 4 * 60_000L);
        AppSettings.setNewUserPackJson(state.toString());
        NewUserValuePackManager.getInstance().reset();

        ActivityController<AskForBecomeChatterActivity> ask = Robolectric.buildActivity(AskForBecomeChatterActivity.class,
                new Intent(main, AskForBecomeChatterActivity.class).putExtra("isMain", true)).setup();
        ask.get().onBackPressed();
        ask.pause().stop().destroy();
        AppRunner.follow(main);

        assertTrue(AppRunner.screen(main), AppRunner.dialog() instanceof AwardBagDialog);
    }

    /** Day one of the lucky package is one share: sharing the invitation after the lucky page has loaded the tasks opens the luck bag. */
    @Test
    public void finishedDayTasksOpenLuckBag() throws Exception {
        String talkId = TestAccounts.signIn("13800000108", "secret123");
        AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), LuckyActivity.class)));

        Activity invite = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), InviteFriendsActivity.class)));
        invite.findViewById(R.id.txt_invite_now).performClick();
        Activity share = AppRunner.follow(invite);
        assertTrue(AppRunner.screen(share), share instanceof ShareActivity);
        ((RecyclerView) share.findViewById(R.id.rcv)).getChildAt(0).performClick();
        AppRunner.follow(share);

        // The share sheet's own dialogs come and go after it; the luck bag stays over the invite screen.
        assertTrue(AppRunner.screen(invite), ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof LuckBagDialog && d.isShowing()));
        assertTrue(AppRunner.server().store.giftTasks.get(talkId).get("dayNum").getAsInt() == 1);
    }
}
