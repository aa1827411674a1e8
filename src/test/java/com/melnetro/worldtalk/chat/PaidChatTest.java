/*
 * Gives the user 100 in the balance's second slot and has a new anchor peer write first. It reads
 * the free count and the text price from the store's project config, sends one text more than
 * free, and checks that every text arrived, one price was charged and one chat order opened.
 * Reopening the chat must show the countdown. With the balance zeroed, a further text shows a tip
 * whose link opens the recharge dialog. EmotionPouringTest also uses openFirstConversation.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * Texts to an anchor past the free ones open a paid word-chat order, each paid from blue
 * diamonds; the chat shows the order's countdown when opened again from the message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidChatTest {

    @Test
    public void paysForTextsPastTheFreeOnes() throws Exception {
        Store store = AppRunner.server().store;
        store.balances.put(TestAccounts.account("13800000449", "secret12").talkId, new int[]{0, 100});
        Activity main = TestAccounts.signInScreen("13800000449", "secret12");
        Store.User me = store.findByPhone("13800000449");
        Store.User ada = ChatUsers.newUser("Anchor Ada");
        ada.profile.addProperty("userType", 2);
        List<Message> received = new ArrayList<>();
        ChatUsers.peer(ada, received).sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, TextMessage.obtain("hi there"), null, null, null);
        // Both numbers come from the config the app itself reads, so the test follows whatever
        // values it holds.
        int free = store.projectConfig.getAsJsonObject("config").get("Number_of_free_chats_for_men").getAsInt();
        int price = store.projectConfig.getAsJsonObject("config").get("Text_chat_price").getAsInt();

        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);
        Activity chat = openFirstConversation(main);
        assertFalse(chat.findViewById(R.id.word_chat_count_down_container).isShown());
        // The loop runs free + 1 times, with i from 0 to free inclusive. With 3 free, for example,
        // messages 0 to 3 make four sends, and the last is the first paid one.
        for (int i = 0; i <= free; i++) {
            ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("message " + i);
            chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
            AppRunner.follow(chat);
        }

        assertEquals(free + 1, received.stream().filter(m -> m.getContent() instanceof TextMessage).count());
        // Exactly one price is charged because only the last text passes the free count, and the
        // order's chatNum of 1 counts that one paid text.
        assertEquals(100 - price, store.balances.get(me.talkId)[1]);
        assertEquals(1, store.chatOrders.get(0).get("chatNum").getAsInt());
        assertEquals(ada.talkId, store.chatOrders.get(0).get("anchorTalkId").getAsString());

        chat.finish();
        // The countdown was hidden on the first opening, before any order existed, and must show
        // once the chat is opened again.
        chat = openFirstConversation(main);
        assertTrue(AppRunner.screen(chat), chat.findViewById(R.id.word_chat_count_down_container).isShown());

        // Out of diamonds, a text fails with the "Please recharge" tip, whose link opens the recharge.
        store.balances.get(me.talkId)[1] = 0;
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("one more");
        // The balance array was zeroed in place in the store, so this send finds nothing to pay
        // with.
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        // The failure tip lands in this view, and its first clickable span is the recharge link.
        TextView tip = chat.findViewById(R.id.tv_add_frinend);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        assertTrue(AppRunner.follow(chat) instanceof RechargeDialogActivity);
    }

    /** Taps the first conversation of the message tab (below the system notice row); returns the chat. */
    static Activity openFirstConversation(Activity main) {
        ((RecyclerView) main.findViewById(R.id.rcv_msg)).getChildAt(1).findViewById(R.id.cyt_container).performClick();
        // Needs at least one conversation already listed; otherwise getChildAt(1) is null and the
        // tap fails.
        return AppRunner.follow(main);
    }
}
