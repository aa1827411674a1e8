/*
 * A Robolectric test of rewarding someone else's moment with a gift. It signs in through the login
 * screen, gives the user 100 in the balance, opens the reward screen from the moment row and sends
 * the first gift. It then checks the balance, the reward fields of the moment in the feed adapter,
 * and the single gift trade the store recorded. The pay key must be set before the gift is sent.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter2;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardActivity;

import app.util.RsaUtil;

import java.io.InputStream;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * Another's moment rewarded with a gift from the moments tab (CircleRewardActivity): the
 * gift's price is paid through trade_gateway and counts for the moment; the gift's animation is a GIF (its
 * decoder can't run here: ShadowGifInfoHandle), and the screen's spinner ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentRewardTest {

    @Test
    public void rewardsMomentWithGift() throws Exception {
        Store store = AppRunner.server().store;
        long id = CircleUsers.momentOf("Rhea", "reward me");
        TestAccounts.signInScreen("13800007801", "reward78");
        // The access token is used as the user's id. It keys the balance and is matched against
        // sendTalkId.
        String me = MyApp.getInstance().getAccessToken();
        // Trades are encrypted for this server stand-in's key.
        RsaUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(store.payKeys.getPublic().getEncoded());
        // Only the first slot is checked later: 100 minus the 10-diamond gift must leave 90.
        store.balances.put(me, new int[]{100, 0});

        Activity main = CircleUsers.momentsTab();
        CircleUsers.row(main.getWindow().getDecorView(), "reward me").findViewById(R.id.fl_item_circle_reward).performClick();
        Activity reward = AppRunner.follow(main);
        assertTrue(AppRunner.screen(reward), reward instanceof CircleRewardActivity);
        // The first gift of the grid is chosen (gift11, 10 diamonds, past the three animations).
        reward.findViewById(R.id.txt_reward).performClick();
        AppRunner.follow(reward);
        // The gift's raw resource must start with the "GIF8" header bytes, which confirms the
        // animation is a GIF even though it is not decoded here.
        try (InputStream gif = reward.getResources().openRawResource(RewardGiftInfo.getPresentID("gift11"))) {
            assertEquals("GIF8", new String(gif.readNBytes(4), "US-ASCII"));
        }
        // No dialog left showing means the spinner was dismissed; the screen text is the failure
        // message.
        assertNull(AppRunner.screen(reward), AppRunner.dialog());

        assertEquals(90, store.balances.get(me)[0]);
        RecyclerView list = (RecyclerView) CircleUsers.shown(main.getWindow().getDecorView(), R.id.rv_fragment_circle);
        // The moment is looked up in the feed adapter's data, and get() throws if the feed no
        // longer holds it.
        MomentInfo moment = ((MomentAdapter2) list.getAdapter()).getData().stream().filter(m -> m.getId() == id).findFirst().get();
        assertEquals(1, moment.getIsReward());
        assertEquals(10, moment.getRewardNum());
        List<JsonObject> gifts;
        // The list's lock is held while streaming, so the read cannot interleave with other code
        // that locks giftTrades.
        synchronized (store.giftTrades) {
            gifts = store.giftTrades.stream().filter(g -> g.get("sendTalkId").getAsString().equals(me)).collect(Collectors.toList());
        }
        assertEquals(1, gifts.size());
        // The trade must name this moment and, at 244, the moment's owner as receiver.
        assertEquals(id, gifts.get(0).get("dynamicId").getAsLong());
        assertEquals(store.moments.get(id).get("talkId").getAsString(), gifts.get(0).get("receiveTalkId").getAsString());
    }
}
