/*
 * Gives a signed-in user a stored balance and goes from the wallet through the recharge screen and
 * the payment-type choice to paying. It checks that one order is stored unpaid while the balance
 * stays the same, both in the store and on screen.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** Picking a pink package and paying makes an order; the store answers unpaid, so nothing is credited. */
    @Test
    public void unpaidRechargeLeavesBalanceUnchanged() throws Exception {
        Store.User me = TestAccounts.newUser("Rita", 0);
        TestAccounts.signIn(me);
        WalletUsers.usePayKey();
        Store store = AppRunner.server().store;
        // Index 0 is the balance the recharge screen shows, so text_balance reads 7; index 1 is
        // left untouched.
        store.balances.put(me.talkId, new int[]{7, 3});

        Activity wallet = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MineWalletActivity.class)));
        wallet.findViewById(R.id.text_red_recharge).performClick();
        Activity recharge = AppRunner.follow(wallet);
        assertEquals(RechargeActivity.class, recharge.getClass());
        assertEquals("7", ((TextView) recharge.findViewById(R.id.text_balance)).getText().toString());

        recharge.findViewById(R.id.txt_recharge).performClick();
        Activity payType = AppRunner.follow(recharge);
        assertEquals(SelectPayTypeActivity.class, payType.getClass());
        payType.findViewById(R.id.txt_pay).performClick();
        AppRunner.follow(payType);

        List<JsonObject> mine = store.payOrders.stream()
                .filter(o -> o.get("talkId").getAsString().equals(me.talkId)).collect(Collectors.toList());
        assertEquals(1, mine.size());
        assertEquals("dia0001", mine.get(0).get("code").getAsString());
        // Status 0 marks the order unpaid, which matches the false success read from the payment
        // screen's result intent.
        assertEquals(0, mine.get(0).get("status").getAsInt());
        assertFalse(SelectPayTypeActivity.isRechargeSuccess(org.robolectric.Shadows.shadowOf(payType).getResultIntent()));
        assertEquals(7, store.balances.get(me.talkId)[0]);
        // The recharge screen is still alive behind the payment flow, so its balance is read again
        // without reopening it.
        assertEquals("7", ((TextView) recharge.findViewById(R.id.text_balance)).getText().toString());
    }
}
