package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.rongim.exposure.ChatExposureActivity;
import com.melnetro.worldtalk.ui.chat.rongim.exposure.ChatExposureAdapter;

import app.util.RsaUtil;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * Chat exposure is bought with pink diamonds from the exposure sheet of the message tab;
 * the tab then shows the exposure running and me first in the exposure strip, which showed another user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExposureTest {

    @Test
    public void buysExposure() throws Exception {
        Store store = AppRunner.server().store;
        store.balances.put(TestAccounts.account("13800000454", "secret12").talkId, new int[]{100, 0});
        // Someone else's exposure runs already, so the strip shows a user before the buy.
        JsonObject other = new JsonObject();
        other.addProperty("talkId", ChatUsers.newUser("Strip Eve").talkId);
        other.addProperty("productCode", "CHAT_EXPOSUCE");
        other.addProperty("createTime", System.currentTimeMillis() - 60_000L);
        store.consumes.add(other);
        Activity main = TestAccounts.signInScreen("13800000454", "secret12");
        Store.User me = store.findByPhone("13800000454");
        // The app encrypts pay requests with the server's public key (this server stand-in's).
        RsaUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(store.payKeys.getPublic().getEncoded());

        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        RecyclerView strip = main.findViewById(R.id.rcv_exposure);
        assertEquals(1, strip.getAdapter().getItemCount());
        // No exposure runs: the plain icon shows, beside the strip, and opens the purchase.
        View icon = main.findViewById(R.id.img_exposure_normal);
        assertTrue(icon.isShown());
        assertTrue(strip.getLeft() >= icon.getRight());
        icon.performClick();
        Activity sheet = AppRunner.follow(main);
        assertTrue(AppRunner.screen(sheet), sheet instanceof ChatExposureActivity);
        int price = store.productPrices.stream().filter(p -> p.get("code").getAsString().equals("CHAT_EXPOSUCE"))
                .findFirst().get().get("unitPrice").getAsInt();
        assertTrue(AppRunner.screen(sheet), AppRunner.screen(sheet).contains(String.valueOf(price)));

        sheet.findViewById(R.id.tv_chat_exposure_buy).performClick();
        AppRunner.follow(sheet);
        assertEquals(100 - price, store.balances.get(me.talkId)[0]);
        assertTrue(store.consumes.stream().anyMatch(c -> c.get("talkId").getAsString().equals(me.talkId)
                && c.get("productCode").getAsString().equals("CHAT_EXPOSUCE")));
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());

        shadowOf(main).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        AppRunner.follow(main);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(0, ((ChatExposureAdapter) strip.getAdapter()).indexOfTalkId(me.talkId));
        // The shown row flipped over to its new user.
        assertEquals(360f, strip.getChildAt(0).findViewById(R.id.img).getRotationX(), 0f);
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_exposure).getVisibility());
    }
}
