package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job 49: texts to an anchor past the free ones open a paid word-chat order, each paid from blue diamonds. */
@RunWith(RobolectricTestRunner.class)
public class PaidChatTest {

    @Test
    public void paysForTextsPastTheFreeOnes() throws Exception {
        Store store = AppRunner.server().store;
        store.balances.put(TestAccounts.account("13800000449", "secret12").talkId, new int[]{0, 100});
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000449", "secret12"));
        Store.User ada = ChatUsers.newUser("Anchor Ada");
        ada.profile.addProperty("userType", 2);
        List<Message> received = new ArrayList<>();
        ChatUsers.peer(ada, received);
        int free = store.projectConfig.getAsJsonObject("config").get("Number_of_free_chats_for_men").getAsInt();
        int price = store.projectConfig.getAsJsonObject("config").get("Text_chat_price").getAsInt();

        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), ada.talkId, "Anchor Ada",
                "", "en", "US", "", -1, 2, Conversation.ConversationType.PRIVATE)));
        for (int i = 0; i <= free; i++) {
            ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("message " + i);
            chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
            AppRunner.follow(chat);
        }

        assertEquals(free + 1, received.stream().filter(m -> m.getContent() instanceof TextMessage).count());
        assertEquals(100 - price, store.balances.get(me.talkId)[1]);
        assertEquals(1, store.chatOrders.get(0).get("chatNum").getAsInt());
        assertEquals(ada.talkId, store.chatOrders.get(0).get("anchorTalkId").getAsString());
    }
}
