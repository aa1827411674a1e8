/*
 * Opens the translation package screen for a signed-in user who has no package and checks the
 * no-package notice and the three packages on sale. It then goes on to payment and pays, and
 * checks the stored order and that no package was granted.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.translate.MineTranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class TranslatePackageTest {

    /** A user without a package sees the packages on sale; buying one makes an unpaid order and no package. */
    @Test
    public void buyingTranslationPackageMakesUnpaidOrder() throws Exception {
        Store.User me = TestAccounts.newUser("Tina", 0);
        TestAccounts.signIn(me);
        WalletUsers.usePayKey();
        Store store = AppRunner.server().store;

        Activity screen = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MineTranslateActivity.class)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_notVIP).getVisibility());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rcv_translate_recharge_sort)).getAdapter().getItemCount());

        screen.findViewById(R.id.text_go).performClick();
        Activity payType = AppRunner.follow(screen);
        assertEquals(SelectPayTypeActivity.class, payType.getClass());
        payType.findViewById(R.id.txt_pay).performClick();
        AppRunner.follow(payType);

        // orElseThrow fails the test with NoSuchElementException if the user has no order at all.
        JsonObject order = store.payOrders.stream().filter(o -> o.get("talkId").getAsString().equals(me.talkId))
                .findFirst().orElseThrow();
        // Order type 5 sets this order apart from the paid diamond order the records test builds
        // with orderType 1; status 0 marks it unpaid.
        assertEquals(5, order.get("orderType").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertFalse(SelectPayTypeActivity.isRechargeSuccess(org.robolectric.Shadows.shadowOf(payType).getResultIntent()));
        // No translations entry exists for the user, so the unpaid order granted nothing.
        assertNull(store.translations.get(me.talkId));
    }
}
