/*
 * Exercises three gift paths against the store's two-slot balances, where index 1 pays chat gifts
 * and index 0 pays profile gifts. From a chat, it picks a gift, checks the deduction and gift
 * order, and passes the picker's result back to get the animation; then the peer blocks the user
 * and the chat must refuse to send. From a profile, it picks and confirms, then checks the trade,
 * the balance and the delivered message. With nothing to pay, the picker must open the recharge
 * dialog and charge nothing.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.SvgaGiftActivity;
import com.melnetro.worldtalk.ui.chat.reward.ChatRewardActivity2;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.gift.PersonalRewardActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import app.util.RsaUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * A gift picked in a chat is paid from blue diamonds, sent to the other side and animated;
 * without enough diamonds the recharge opens. The gift icon of a profile sends one for gold.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * Opens a chat with the given user straight from an intent and taps its gift icon. It returns
     * whatever activity the app shows next, which is the gift picker when all goes well.
     */
    private static Activity openPicker(Store.User other) {
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), other.talkId, other.get("name"),
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        chat.findViewById(R.id.iv_layout_chat_input_gift).performClick();
        return AppRunner.follow(chat);
    }

    @Test
    public void sendsGiftFromChat() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000456", "secret12"));
        Store store = AppRunner.server().store;
        // The second slot starts at 100, so the gift picked below leaves 100 − 30 = 70, the value
        // checked after the pick.
        store.balances.put(me.talkId, new int[]{0, 100});
        Store.User gina = ChatUsers.newUser("Gift Gina");
        List<Message> received = new ArrayList<>();
        RongIMClient peer = ChatUsers.peer(gina, received);
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), gina.talkId, "Gift Gina",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        chat.findViewById(R.id.iv_layout_chat_input_gift).performClick();
        Activity picker = AppRunner.follow(chat);
        assertTrue(picker instanceof ChatRewardActivity2);

        // The second gift of the list: "Kiss" (gift12) for 30 blue diamonds.
        ((ViewGroup) picker.findViewById(R.id.rcv)).getChildAt(1).performClick();
        AppRunner.follow(picker);
        assertEquals(70, store.balances.get(me.talkId)[1]);
        assertEquals(gina.talkId, store.giftOrders.get(0).get("receiveTalkId").getAsString());
        // The picker finishes itself after a paid pick, before its result is handed back to the
        // chat.
        assertTrue(picker.isFinishing());

        // Handing the picker's result to the chat is what opens the animation activity, with the
        // gift's svga file name as extra.
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Activity top = AppRunner.follow(chat);
        assertTrue(top instanceof SvgaGiftActivity);
        assertEquals("balloon.svga", top.getIntent().getStringExtra("svga_name"));
        // Exactly one custom message, the gift, has reached the peer at this point.
        assertEquals(1, received.stream().filter(m -> m.getContent() instanceof RongIMCustomMessage).count());

        // She blocks me as I open the gift page again: the page closes and the chat, marked blocked, sends her nothing more.
        chat.findViewById(R.id.iv_layout_chat_input_gift).performClick();
        // The block is added after the tap but before follow lets the app run. The picker
        // therefore opens with the block already in place, and it closes itself.
        peer.addToBlacklist(me.talkId, null);
        picker = AppRunner.follow(chat);
        assertTrue(picker instanceof ChatRewardActivity2 && picker.isFinishing());
        EditText input = chat.findViewById(R.id.et_layout_chat_input_text);
        input.setText("still there?");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        // The text stays in the input because the send did not go through, and the screen shows
        // the blocked notice instead.
        assertEquals("still there?", input.getText().toString());
        assertTrue(AppRunner.screen(chat), AppRunner.screen(chat).contains(chat.getString(R.string.chat_blocked_by_other)));
    }

    @Test
    public void sendsGiftFromProfile() throws Exception {
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800002456", "secret12"));
        Store store = AppRunner.server().store;
        // The first slot starts at 1000, and the profile gift draws from there.
        store.balances.put(me.talkId, new int[]{1000, 0});
        // The app encrypts pay requests with the server's public key (this server stand-in's).
        RsaUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(store.payKeys.getPublic().getEncoded());
        Store.User gwen = ChatUsers.newUser("Gift Gwen");
        List<Message> received = new ArrayList<>();
        ChatUsers.peer(gwen, received);

        Activity profile = AppRunner.follow(AppRunner.start(PersonalInfoActivity.createIntent(AppRunner.app(), gwen.talkId, 0, "", null, null)));
        profile.findViewById(R.id.fl_say_hi_give_view).performClick();
        Activity picker = AppRunner.follow(profile);
        assertTrue(AppRunner.screen(picker), picker instanceof PersonalRewardActivity);
        ((ViewGroup) picker.findViewById(R.id.rcv)).getChildAt(1).performClick();
        // Unlike the chat picker, this picker needs an explicit confirm after the pick. The next
        // activity should then be the animation.
        picker.findViewById(R.id.txt_reward).performClick();
        assertTrue(AppRunner.follow(picker) instanceof SvgaGiftActivity);
        assertEquals(gwen.talkId, store.giftTrades.get(0).get("receiveTalkId").getAsString());
        // The deduction is checked against the diaNumber the trade recorded rather than a fixed
        // price: for example, a trade of 20 leaves 980.
        assertEquals(1000 - store.giftTrades.get(0).get("diaNumber").getAsInt(), store.balances.get(me.talkId)[0]);
        assertEquals(1, received.stream().filter(m -> m.getContent() instanceof RongIMCustomMessage).count());
    }

    @Test
    public void poorSenderIsSentToRecharge() throws Exception {
        // No balance is put for this account, and the last check expects its second slot at 0, so
        // any gift is out of reach.
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800001456", "secret12"));
        Store.User gus = ChatUsers.newUser("Gift Gus");
        Activity picker = openPicker(gus);
        ((ViewGroup) picker.findViewById(R.id.rcv)).getChildAt(0).performClick();
        // With nothing to pay, picking the first gift goes straight to the recharge dialog.
        assertTrue(AppRunner.follow(picker) instanceof RechargeDialogActivity);
        // No gift order names this user as sender, and the balance was not touched.
        assertTrue(AppRunner.server().store.giftOrders.stream().noneMatch(o -> o.get("sendTalkId").getAsString().equals(me.talkId)));
        assertEquals(0, AppRunner.server().store.balances.get(me.talkId)[1]);
    }
}
