/*
 * Puts two paid orders for a signed-in user into the server store and opens the recharge records.
 * It checks that both appear with the newer one first, then deletes that row and checks both the
 * list and the stored order.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.record.RechargeRecordActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.record.RechargeRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RechargeRecordTest {

    /** The records list shows the paid orders; deleting a row removes it on the server too. */
    @Test
    public void recordsListPaidOrdersAndDeleteOne() throws Exception {
        Store.User me = TestAccounts.newUser("Rosa", 0);
        TestAccounts.signIn(me);
        Store store = AppRunner.server().store;
        // 400L keeps the product a long: 400 days is 34,560,000,000 ms, far beyond the int range.
        JsonObject older = paidOrder(me, "OLD1", 60, 0.99f, System.currentTimeMillis() - 400L * 24 * 3600 * 1000);
        JsonObject newer = paidOrder(me, "NEW1", 300, 4.99f, System.currentTimeMillis());
        store.payOrders.add(older);
        store.payOrders.add(newer);

        RechargeRecordActivity records = (RechargeRecordActivity) AppRunner.follow(
                AppRunner.start(new Intent(AppRunner.app(), RechargeRecordActivity.class)));
        RecyclerView list = records.findViewById(R.id.rcv);
        RechargeRecordAdapter adapter = (RechargeRecordAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        // Child 0 is the newer order, so its count shows 300, not 60.
        View first = list.getChildAt(0);
        assertEquals("300", ((TextView) first.findViewById(R.id.txt_count)).getText().toString());

        first.findViewById(R.id.fyt_delete).performClick();
        AppRunner.follow(records);
        assertEquals(1, adapter.getData().size());
        // The order stays in the store, marked with a "deleted" property, and the one row left has
        // the older order number as its id.
        assertTrue(newer.has("deleted"));
        assertEquals("OLD1", adapter.getData().get(0).id);
    }

    /**
     * Builds an order with code dia0001, status 1 and the given number, price and time; the other
     * fields are fixed.
     */
    private static JsonObject paidOrder(Store.User user, String orderNo, int number, float price, long time) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("talkId", user.talkId);
        order.addProperty("code", "dia0001");
        order.addProperty("type", 1);
        order.addProperty("number", number);
        order.addProperty("price", price);
        order.addProperty("payType", 6);
        order.addProperty("orderType", 1);
        order.addProperty("status", 1);
        order.addProperty("createTime", time);
        return order;
    }
}
