/*
 * Covers spending diamonds: exposure bought from the match tab, the quick-recharge pop-up when the
 * balance is short, unlocking a private photo, and the spending details. Each test seeds balances,
 * consumes or switches in the server store, drives the screens through AppRunner, and checks both
 * the store and the views. Balances are int pairs with pink diamonds at index 0 and blue at index
 * 1, as the exposure and photo tests show. matchTab signs in and opens the exposure purchase, so
 * callers seed the balance before calling it.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.image.ImageScanActivity;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletActivity;
import com.melnetro.worldtalk.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure.ExposureActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SpendTest {

    /**
     * The match tab's exposure button (offered by the super exposure switch) opens the purchase;
     * buying takes its price in pink diamonds, records the spending and puts my card on show; buying
     * again while it runs makes it run longer.
     */
    @Test
    public void buyExposure() throws Exception {
        Store.User me = TestAccounts.newUser("Elsa", 0);
        Store store = AppRunner.server().store;
        // 500 pink covers the price of 100 twice: 500 → 400 → 300.
        store.balances.put(me.talkId, new int[]{500, 0});
        Activity main = matchTab(me);
        Activity exposure = AppRunner.follow(main);
        assertTrue(AppRunner.screen(exposure), exposure instanceof ExposureActivity);
        assertEquals("100", text(exposure, R.id.txt_count));
        exposure.findViewById(R.id.txt_buy).performClick();
        AppRunner.follow(exposure);

        // One purchase at the shown price of 100 takes the pink balance from 500 to 400 and adds
        // one consume with product code EXPOSUCE.
        assertEquals(400, store.balances.get(me.talkId)[0]);
        List<JsonObject> spent = mine(store.consumes, me);
        assertEquals(1, spent.size());
        assertEquals("EXPOSUCE", spent.get(0).get("productCode").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(exposure).getResultCode());
        // The exposure screen's result is handed to the main activity through its shadow, so the
        // match tab reacts as if returning from it and shows the exposure progress.
        shadowOf(main).receiveResult(new Intent(main, ExposureActivity.class), Activity.RESULT_OK, shadowOf(exposure).getResultIntent());
        AppRunner.follow(main);
        long end = store.exposureEnds.get(me.talkId);
        // The stored end must lie in the future for the progress to show.
        assertTrue(end > System.currentTimeMillis());
        assertTrue(main.findViewById(R.id.match_exposure_progress).isShown());

        // A second exposure bought while the first runs is charged too and makes it run 30 minutes longer.
        main.findViewById(R.id.iv_match_exposure).performClick();
        exposure = AppRunner.follow(main);
        exposure.findViewById(R.id.txt_buy).performClick();
        AppRunner.follow(exposure);
        shadowOf(main).receiveResult(new Intent(main, ExposureActivity.class), Activity.RESULT_OK, shadowOf(exposure).getResultIntent());
        AppRunner.follow(main);
        assertEquals(300, store.balances.get(me.talkId)[0]);
        // The second buy moves the stored end exactly 30 minutes past the first end, not 30
        // minutes from now.
        assertEquals(end + 30 * 60_000L, (long) store.exposureEnds.get(me.talkId));
    }

    /** Too few diamonds for exposure opens the quick-recharge pop-up; paying there stays unpaid here. */
    @Test
    public void lowBalanceOpensQuickRecharge() throws Exception {
        Store.User me = TestAccounts.newUser("Enid", 0);
        Store store = AppRunner.server().store;
        // 40 is below the exposure price of 100, so the buy tap opens the quick-recharge dialog
        // instead of charging.
        store.balances.put(me.talkId, new int[]{40, 0});

        Activity exposure = AppRunner.follow(matchTab(me));
        exposure.findViewById(R.id.txt_buy).performClick();
        Activity dialog = AppRunner.follow(exposure);
        assertEquals(RechargeDialogActivity.class, dialog.getClass());
        assertEquals("40", text(dialog, R.id.text_balance));
        // The dialog shows the current 40 and six packages.
        assertEquals(6, ((RecyclerView) dialog.findViewById(R.id.rcv)).getAdapter().getItemCount());

        dialog.findViewById(R.id.txt_recharge).performClick();
        Activity payType = AppRunner.follow(dialog);
        assertEquals(SelectPayTypeActivity.class, payType.getClass());
        payType.findViewById(R.id.txt_pay).performClick();
        AppRunner.follow(payType);

        List<JsonObject> orders = mine(store.payOrders, me);
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).get("status").getAsInt());
        // The payment stays unpaid (status 0), so the pink balance stays 40 and no consume is
        // recorded.
        assertEquals(40, store.balances.get(me.talkId)[0]);
        assertTrue(mine(store.consumes, me).isEmpty());
    }

    /** Unlocking someone's private photo costs its price in blue diamonds, once confirmed. */
    @Test
    public void unlockPrivatePhoto() throws Exception {
        Store.User me = TestAccounts.newUser("Edda", 0);
        TestAccounts.signIn(me);
        WalletUsers.usePayKey();
        Store store = AppRunner.server().store;
        // There are 50 blue diamonds and no pink ones, so the unlock can only draw from the blue
        // side.
        store.balances.put(me.talkId, new int[]{0, 50});
        Store.User owner = store.newUser();
        ImageInfo image = new ImageInfo();
        image.setId(77);
        image.setTalkId(owner.talkId);
        image.setType(2);
        image.setUrl("http://127.0.0.1:1/private.jpg");

        Intent intent = new Intent(AppRunner.app(), ImageScanActivity.class);
        // The image goes in an ArrayList, whose static type matches putExtra's Serializable
        // overload; a plain List would not compile there.
        intent.putExtra("images", new java.util.ArrayList<>(Collections.singletonList(image)));
        intent.putExtra("dynamic_id", 9L);
        Activity scan = AppRunner.follow(AppRunner.start(intent));
        // The lock tap raises a confirm dialog, and nothing is charged until its confirm button is
        // tapped.
        scan.findViewById(R.id.iv_layout_image_scan_lock).performClick();
        AppRunner.follow(scan);
        AppRunner.dialog().findViewById(R.id.txt_confirm).performClick();
        AppRunner.follow(scan);

        // The blue balance goes from 50 to 30, so the unlock cost 20, recorded as one
        // PRIVATE_PHOTO consume.
        assertEquals(30, store.balances.get(me.talkId)[1]);
        List<JsonObject> spent = mine(store.consumes, me);
        assertEquals(1, spent.size());
        assertEquals("PRIVATE_PHOTO", spent.get(0).get("productCode").getAsString());
    }

    /** The spending details list what the user spent under its day, with the total. */
    @Test
    public void spendingDetails() throws Exception {
        Store.User me = TestAccounts.newUser("Erna", 0);
        TestAccounts.signIn(me);
        Store store = AppRunner.server().store;
        Store.User friend = store.newUser();
        friend.profile.addProperty("name", "Fritz");
        long now = System.currentTimeMillis();
        // Pink spending of 30 and 50 today plus 70 from 400 days back totals 150; the 20 entry is
        // switched to blue and stays out of that total.
        store.consumes.add(spent(me, friend, 1, 30, now - 60_000L));
        store.consumes.add(spent(me, friend, 2, 50, now - 30_000L));
        store.consumes.add(spent(me, friend, 1, 70, now - 400L * 86_400_000L));
        JsonObject blue = spent(me, friend, 1, 20, now);
        blue.addProperty("diaType", 2);
        store.consumes.add(blue);

        Activity wallet = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MineWalletActivity.class)));
        wallet.findViewById(R.id.text_consume_record).performClick();
        Activity details = AppRunner.follow(wallet);
        assertEquals(ConsumeDetailActivity.class, details.getClass());
        assertEquals("150", text(details, R.id.text_total_pink_dia));
        // Today's header with its two rows, then the older day's header and row.
        assertEquals(5, ((RecyclerView) details.findViewById(R.id.rcv)).getAdapter().getItemCount());

        // Blue diamonds: the day's header and the chat row with Fritz.
        details.findViewById(R.id.ll_diamond_type).performClick();
        // The diamond-type picker is a popup window, reached through the application shadow's
        // latest popup, and its blue entry switches the list.
        shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_blue_diamond).performClick();
        AppRunner.follow(details);
        RecyclerView rows = details.findViewById(R.id.rcv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The list is scrolled and followed so that row 1 is bound before its holder is looked up.
        rows.scrollToPosition(1);
        AppRunner.follow(details);
        assertEquals("Fritz", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_name)).getText().toString());
    }

    /** With the super exposure switch on, signs in and taps the match tab's exposure button. */
    private static Activity matchTab(Store.User me) throws Exception {
        // The switch is added to the store before signing in, and the exposure button is then
        // expected on the match tab.
        JsonObject superExposure = new JsonObject();
        superExposure.addProperty("type", 10);
        superExposure.addProperty("memo", "{\"chaojibaoguang\": 1}");
        AppRunner.server().store.functionSwitches.add(superExposure);
        Activity main = TestAccounts.signIn(me);
        WalletUsers.usePayKey();
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(3).select();
        AppRunner.follow(main);
        assertTrue(main.findViewById(R.id.iv_match_exposure).isShown());
        main.findViewById(R.id.iv_match_exposure).performClick();
        // Returns the main activity after the click, and callers follow it to reach the exposure
        // screen.
        return main;
    }

    /**
     * Builds a pink spending (diaType 1) by user toward to, with chatType, dia and time as given;
     * callers overwrite diaType to make a blue one.
     */
    private static JsonObject spent(Store.User user, Store.User to, int chatType, int dia, long time) {
        JsonObject spent = new JsonObject();
        spent.addProperty("talkId", user.talkId);
        spent.addProperty("toTalkId", to.talkId);
        spent.addProperty("diaType", 1);
        spent.addProperty("chatType", chatType);
        spent.addProperty("dia", dia);
        spent.addProperty("createTime", time);
        return spent;
    }

    /**
     * Holds the list's lock while streaming and keeps the entries whose talkId string equals the
     * user's, returning a new list.
     */
    private static List<JsonObject> mine(List<JsonObject> entries, Store.User user) {
        synchronized (entries) {
            return entries.stream().filter(e -> e.get("talkId").getAsString().equals(user.talkId)).collect(Collectors.toList());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
