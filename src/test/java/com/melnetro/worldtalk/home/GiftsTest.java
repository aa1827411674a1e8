/*
 * Checks MyPresentActivity's two pages: gifts received and gifts given. The test writes gift
 * trades straight into store.giftTrades through the gift helper, each with a channel and a diamond
 * count. Totals are read from each page's counter, and names are checked once each list is opened.
 * A pull to refresh on the received list must pick up a gift added after the first load.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.present.MyPresentActivity;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** My gifts screen totals and lists the gifts I received (chat, reloaded by a pull) and gave (moments). */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest {

    @Test
    public void listsReceivedAndGivenGifts() throws Exception {
        TestAccounts.signInScreen("13800000057", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000057");
        Store.User gina = TestAccounts.newUser("Gina Giver", 0);
        Store.User ron = TestAccounts.newUser("Ron Receiver", 1);
        Store store = AppRunner.server().store;
        // Channels 14 and 15 both count toward the received chat total, so 30 + 20 gives "50". The
        // channel 12 gift sent to Ron gives the given circle total "10".
        store.giftTrades.add(gift(gina, me, 14, 30));
        store.giftTrades.add(gift(gina, me, 15, 20));
        store.giftTrades.add(gift(me, ron, 12, 10));

        Activity gifts = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MyPresentActivity.class)));
        // Fragment 0 is the received page and fragment 1 the given page, in the order the activity
        // adds them.
        List<Fragment> pages = ((FragmentActivity) gifts).getSupportFragmentManager().getFragments();
        View received = pages.get(0).getView();
        View given = pages.get(1).getView();
        assertEquals("50", ((TextView) received.findViewById(R.id.txt_chat_count)).getText().toString());
        assertEquals("10", ((TextView) given.findViewById(R.id.txt_circle_count)).getText().toString());

        // Clicking the chat row opens the received list, where the sender's name must then show.
        received.findViewById(R.id.lyt_chat).performClick();
        AppRunner.follow(gifts);
        assertTrue(AppRunner.screen(gifts), AppRunner.screen(gifts).contains("Gina Giver"));
        // Pulling down reloads the first page, where a gift that came in since shows.
        store.giftTrades.add(gift(TestAccounts.newUser("Nick Newgift", 1), me, 14, 5));
        SwipeLoadLayout chat = received.findViewById(R.id.swipe_load_layout_chat);
        // autoRefresh starts the same reload a pull-down would. After follow, the new gift must
        // show and the layout must have left its refreshing state.
        chat.autoRefresh();
        AppRunner.follow(gifts);
        assertTrue(AppRunner.screen(gifts), AppRunner.screen(gifts).contains("Nick Newgift") && !chat.isRefreshing());

        // txt_give switches to the given page before its circle row is clicked.
        gifts.findViewById(R.id.txt_give).performClick();
        AppRunner.follow(gifts);
        given.findViewById(R.id.lyt_circle).performClick();
        AppRunner.follow(gifts);
        assertTrue(AppRunner.screen(gifts), AppRunner.screen(gifts).contains("Ron Receiver"));
    }

    /**
     * Builds one trade record as the store holds it: always one "rose", the given channel and
     * diamond count, and the current time as createTime.
     */
    private static JsonObject gift(Store.User from, Store.User to, int channel, int diamonds) {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftCode", "rose");
        gift.addProperty("sendTalkId", from.talkId);
        gift.addProperty("receiveTalkId", to.talkId);
        gift.addProperty("giftNumber", 1);
        gift.addProperty("diaNumber", diamonds);
        gift.addProperty("channel", channel);
        gift.addProperty("createTime", System.currentTimeMillis());
        return gift;
    }
}
