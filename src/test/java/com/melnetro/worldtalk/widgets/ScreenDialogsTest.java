package com.melnetro.worldtalk.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.friends.MessageListActivity;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.main.ticket.TicketActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;
import com.melnetro.worldtalk.widget.dialog.TicketDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.Conversation;
import server.Store;

/** More of the part's dialogs and pop-ups, each opened from its screen, with the button the screen's code handles. */
@RunWith(RobolectricTestRunner.class)
public class ScreenDialogsTest {

    /** Logging in with the agreement box unticked asks with the contract dialog first; "agree" ticks it and logs in. */
    @Test
    public void loginContractDialogAgreesAndLogsIn() throws Exception {
        Store.User me = TestAccounts.account("13800000205", "secret123");
        Activity login = TestAccounts.startApp();
        if (!(login instanceof LoginUmengActivity)) {
            login = AppRunner.start(new Intent(AppRunner.app(), LoginUmengActivity.class));
        }
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13800000205");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret123");
        assertFalse(login.findViewById(R.id.image_contract_is_selected).isSelected());

        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRunner.dialog() instanceof ContractDialog);
        AppRunner.click(login, login.getString(R.string.contract_agree));
        Activity top = AppRunner.follow(login);

        assertTrue(login.findViewById(R.id.image_contract_is_selected).isSelected());
        assertEquals(me.talkId, MyApp.getInstance().getTalkId());
        assertTrue(AppRunner.screen(top), top instanceof MainActivity);
    }

    /** With today's free translations used up, the chat's translate button offers the packages; "buy now" goes to the pay-type choice with a translation order. */
    @Test
    public void buyTranslationDialogFromChat() throws Exception {
        TestAccounts.signIn("13800000206", "secret123");
        Store.User bob = AppRunner.server().store.newUser();
        for (int i = 0; i < AppSettings.FREE_TRANSLATIONS_PER_DAY; i++) {
            AppSettings.put(AppSettings.KEY_TRANSLATE_CONSUMED, true);
        }
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), bob.talkId, "Bob",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));

        chat.findViewById(R.id.iv_layout_chat_input_trans).performClick();
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(chat), dialog instanceof BuyTranslationDialog);
        dialog.findViewById(R.id.text_buy_now).performClick();

        Intent pay = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(SelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5, new JSONObject(pay.getStringExtra("bundle_all")).getInt("orderType"));
    }

    /** A non-VIP tapping a visitor gets the VIP-or-video dialog; "open VIP" opens the VIP offer. */
    @Test
    public void openVipDialogFromLockedVisitor() throws Exception {
        String me = TestAccounts.signIn("13800000207", "secret123");
        Store.User visitor = AppRunner.server().store.newUser();
        AppRunner.server().store.visitors.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).put(visitor.talkId, System.currentTimeMillis());
        Activity list = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MessageListActivity.class)));

        RecyclerView rows = list.findViewById(R.id.rcv_my_friends_search);
        rows.getChildAt(0).findViewById(R.id.view_container).performClick();
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(list), dialog instanceof OpenVipOrVideoDialog);
        dialog.findViewById(R.id.tv_open_vip).performClick();

        assertFalse(dialog.isShowing());
        Intent vip = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(OpenVipDialogActivity.class.getName(), vip.getComponent().getClassName());
    }

    /** The question icon of the ticket page opens the ticket dialog; its close icon closes it and the page stays. */
    @Test
    public void ticketDialogOpensAndCloses() throws Exception {
        String me = TestAccounts.signIn("13800000208", "secret123");
        AppRunner.server().store.ticketRequired.add(me);
        Activity ticket = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TicketActivity.class)));

        ticket.findViewById(R.id.right_icon).performClick();
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(ticket), dialog instanceof TicketDialog);
        dialog.findViewById(R.id.iv_close).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(ticket.isFinishing());
    }
}
