/*
 * Checks the VIP screen against a VIP record seeded into the server store reached through
 * AppRunner. A new user gets a record whose expiration falls in 2031 and a profile vip flag of 1,
 * then signs in. The screen opened afterwards must show that year and list three levels.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.vip.MyVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /** A VIP member sees when the membership ends and the three VIP levels on sale. */
    @Test
    public void myVipShowsExpiryAndLevels() throws Exception {
        Store.User me = TestAccounts.newUser("Vera", 0);
        Calendar end = Calendar.getInstance();
        // The expiry is fixed in a known far-off year, so the check only needs the year to appear
        // in the text, not any particular date format.
        end.set(2031, Calendar.JUNE, 15, 12, 0);
        JsonObject vip = new JsonObject();
        vip.addProperty("createTime", System.currentTimeMillis());
        vip.addProperty("expirationTime", end.getTimeInMillis());
        vip.addProperty("month", 12);
        // The record is keyed by the user's talkId and stored before the screen opens, so its
        // first load already finds it.
        AppRunner.server().store.vips.put(me.talkId, vip);
        me.profile.addProperty("vip", 1);
        TestAccounts.signIn(me);

        // follow returns the activity that ends up on top after the start; the cast is needed
        // because the test reads this screen's own views.
        MyVipActivity screen = (MyVipActivity) AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MyVipActivity.class)));

        String info = ((TextView) screen.findViewById(R.id.tv_vip_info)).getText().toString();
        // The shown text is also the assertion message, so a failure reports what the screen
        // actually printed.
        assertTrue(info, info.contains("2031"));
        // The level list's adapter must hold exactly three rows; this test seeds no levels, so
        // they come from the screen or the server.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rcv_vip_level)).getAdapter().getItemCount());
    }
}
