package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.option.emotionalPouring.EmptionPouringOptionActivity;

import app.apollo.GlobalConfig;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 50: the emotional pouring sheet of a chat offers price and duration tiers; the picked one goes to the other side. */
@RunWith(RobolectricTestRunner.class)
public class EmotionPouringTest {

    @Test
    public void picksTierAndSendsIt() throws Exception {
        TestAccounts.signIn("13800000450", "secret12");
        Store.User eve = ChatUsers.newUser("Pouring Eve");
        List<Message> received = new ArrayList<>();
        ChatUsers.peer(eve, received);
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), eve.talkId, "Pouring Eve",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));

        chat.findViewById(R.id.word_chat_count_down_container).performClick();
        Activity sheet = AppRunner.follow(chat);
        assertTrue(sheet instanceof EmptionPouringOptionActivity);
        ViewGroup tiers = sheet.findViewById(R.id.rcv);
        assertEquals(GlobalConfig.chatPrices.size(), tiers.getChildCount());
        tiers.getChildAt(1).performClick();
        sheet.findViewById(R.id.btn_buy).performClick();
        assertEquals(EmptionPouringOptionActivity.RESULT_OK, shadowOf(sheet).getResultCode());

        shadowOf(chat).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        AppRunner.follow(chat);
        List<RongIMCustomMessage> pourings = received.stream().map(Message::getContent)
                .filter(c -> c instanceof RongIMCustomMessage).map(c -> (RongIMCustomMessage) c).collect(Collectors.toList());
        assertEquals(1, pourings.size());
        ChatPriceInfo tier = GlobalConfig.chatPrices.get(1);
        JSONObject data = JSONObject.parseObject(pourings.get(0).getData());
        assertEquals(tier.getSort(), data.getIntValue("type"));
        assertEquals(tier.getDuration(), data.getIntValue("time"));
    }
}
