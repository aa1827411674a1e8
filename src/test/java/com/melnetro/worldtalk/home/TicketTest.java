package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.ticket.TicketActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** An account that must buy a ticket (status 31) is shown the ticket page with its price; paying opens the pay-type choice, and a paid ticket closes the page. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Test
    public void showsTicketPageAndPays() throws Exception {
        Store store = AppRunner.server().store;
        JsonObject ticket = new JsonObject();
        ticket.addProperty("type", 31);
        ticket.addProperty("code", "ticket01");
        ticket.addProperty("number", 1);
        ticket.addProperty("price", 6.0f);
        store.payPrices.add(ticket);
        Store.User me = TestAccounts.account("13800000037", "secret12");
        store.ticketRequired.add(me.talkId);

        Activity top = TestAccounts.signIn(me);
        assertEquals(AppRunner.screen(top), TicketActivity.class, top.getClass());
        assertTrue(AppRunner.screen(top), AppRunner.screen(top).contains("6元即刻开启"));

        top.findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(top).peekNextStartedActivityForResult().intent;
        assertEquals(SelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());

        // The ticket order is paid (set by the test: the billing stand-ins never pay); back on the
        // ticket page the status is checked again and the page closes.
        JsonObject order = new JsonObject();
        order.addProperty("talkId", me.talkId);
        order.addProperty("type", 31);
        order.addProperty("status", 1);
        store.payOrders.add(order);
        shadowOf(top).receiveResult(pay, Activity.RESULT_OK, null);
        AppRunner.follow(top);
        assertTrue(top.isFinishing());
    }
}
