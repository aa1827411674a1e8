/*
 * Drives the recharge page's help text the way a user would. After sign-in it starts the recharge
 * activity and fires the first clickable span of the help text. It then checks that the next
 * activity is a chat whose target id extra belongs to the pay service account.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "online service" link of the recharge page opens a chat with the pay service account. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void serviceLinkOpensServiceChat() throws Exception {
        TestAccounts.signIn("13800000455", "secret12");
        Activity recharge = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), RechargeActivity.class)));
        TextView help = recharge.findViewById(R.id.text_ask_help);
        // The link lives inside a Spanned text, so its span is looked up and invoked directly
        // instead of tapped. links[0] requires at least one ClickableSpan in the text; otherwise
        // the test fails with an index error.
        ClickableSpan[] links = ((Spanned) help.getText()).getSpans(0, help.getText().length(), ClickableSpan.class);
        links[0].onClick(help);

        Activity chat = AppRunner.follow(recharge);
        assertTrue(AppRunner.screen(chat), chat instanceof ChatActivity);
        // official_pay of the remote config.
        assertEquals("10004", chat.getIntent().getStringExtra("targetId"));
    }
}
