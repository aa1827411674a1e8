/*
 * Seeds two diamond balances on the server for a new signed-in user, then checks that the wallet
 * screen shows each one in its own text field.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The wallet shows the pink and blue diamond balances the server holds. */
    @Test
    public void walletShowsBothBalances() throws Exception {
        Store.User me = TestAccounts.newUser("Wanda", 0);
        TestAccounts.signIn(me);
        // The array's first entry (120) must show in the red field and the second (45) in the blue
        // one. The balances are set after sign-in but before the wallet opens.
        AppRunner.server().store.balances.put(me.talkId, new int[]{120, 45});

        Activity wallet = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MineWalletActivity.class)));

        // The expected strings are the bare numbers, so any grouping, unit or prefix the screen
        // added would fail these checks.
        assertEquals("120", ((TextView) wallet.findViewById(R.id.text_red_balance)).getText().toString());
        assertEquals("45", ((TextView) wallet.findViewById(R.id.text_blue_balance)).getText().toString());
    }
}
