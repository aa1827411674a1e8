/*
 * Builds a paid chat by hand: a balance of 1000 in the second slot, a peer who has written first,
 * and a chat order with an hour left. It opens that conversation from the message tab, taps the
 * countdown to reach the tier sheet, buys the second tier, and hands the sheet's result back to
 * the chat. The checks then read the peer's received custom messages, the store's balance and the
 * order's end time.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.ui.chat.option.emotionalPouring.EmptionPouringOptionActivity;

import app.apollo.GlobalConfig;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * The countdown of a paid chat opens the emotional pouring tiers; buying one renews the
 * chat order (its price paid, its minutes added) and the tier goes to the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionPouringTest {

    @Test
    public void picksTierAndSendsIt() throws Exception {
        Store store = AppRunner.server().store;
        // The account is registered before sign-in so its talk id can key the balance. The tier's
        // price is taken from the second entry (1000), as the later check on index 1 shows.
        store.balances.put(TestAccounts.account("13800000450", "secret12").talkId, new int[]{0, 1000});
        Activity main = TestAccounts.signInScreen("13800000450", "secret12");
        Store.User me = store.findByPhone("13800000450");
        Store.User eve = ChatUsers.newUser("Pouring Eve");
        List<Message> received = new ArrayList<>();
        // The peer's text makes a conversation row exist, which openFirstConversation needs in
        // order to open the chat.
        ChatUsers.peer(eve, received).sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("hi there"), null, null, null);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "W1");
        order.addProperty("talkId", me.talkId);
        order.addProperty("anchorTalkId", eve.talkId);
        // An end time one hour ahead keeps the countdown visible. The final check expects the
        // tier's minutes to be added to exactly this value: a 30-minute tier, for example, moves
        // it by 1,800,000 ms.
        long end = System.currentTimeMillis() + 3_600_000L;
        order.addProperty("endTime", end);
        // The last assertion reads endTime from this same object, so it relies on the server
        // updating the stored order in place.
        store.chatOrders.add(order);

        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        Activity chat = PaidChatTest.openFirstConversation(main);
        assertTrue(AppRunner.screen(chat), chat.findViewById(R.id.word_chat_count_down_container).isShown());
        chat.findViewById(R.id.word_chat_count_down_container).performClick();
        Activity sheet = AppRunner.follow(chat);
        assertTrue(sheet instanceof EmptionPouringOptionActivity);
        ViewGroup tiers = sheet.findViewById(R.id.rcv);
        // There is one row per configured price tier. The row tapped at child 1 is matched to
        // GlobalConfig.chatPrices.get(1) below, so row order and list order must agree.
        assertEquals(GlobalConfig.chatPrices.size(), tiers.getChildCount());
        tiers.getChildAt(1).performClick();
        sheet.findViewById(R.id.btn_buy).performClick();
        assertEquals(EmptionPouringOptionActivity.RESULT_OK, shadowOf(sheet).getResultCode());

        // The sheet's result code and intent are handed to the chat through receiveResult. The
        // chat's handling of that result is what sends the tier to the peer, which is counted
        // below.
        shadowOf(chat).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        AppRunner.follow(chat);
        List<RongIMCustomMessage> pourings = received.stream().map(Message::getContent)
                .filter(c -> c instanceof RongIMCustomMessage).map(c -> (RongIMCustomMessage) c).collect(Collectors.toList());
        assertEquals(1, pourings.size());
        ChatPriceInfo tier = GlobalConfig.chatPrices.get(1);
        assertEquals(1000 - tier.getPrice(), store.balances.get(me.talkId)[1]);
        assertEquals(end + tier.getDuration() * 60_000L, order.get("endTime").getAsLong());
        // The custom message's data is JSON: its type field carries the tier's sort value, and its
        // time field carries the tier's duration.
        JSONObject data = JSONObject.parseObject(pourings.get(0).getData());
        assertEquals(tier.getSort(), data.getIntValue("type"));
        assertEquals(tier.getDuration(), data.getIntValue("time"));
    }
}
