/*
 * Drives the wallet's income screens against the test server. Each test puts income, gift or
 * withdrawal records straight into AppRunner.server().store, signs a user in, opens a screen and
 * follows taps through to the next activity, then reads the views or the store. anchorWithIncome
 * gives three tests the same start of 20$ withdrawable, and their expected amounts are derived
 * from it. The withdrawal tests load the remote config first, since that config names the
 * withdrawal methods and the tests expect PayPal as the method name.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.history.HistoryIncomeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.today.TodayIncomeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.WithdrawalActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import app.apollo.ApolloModel;
import app.apollo.GlobalConfig;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /** The income overview, opened from the wallet, shows the blue income, and its details list each earning under its day. */
    @Test
    public void overviewAndBlueDetails() throws Exception {
        // Blue income here is 15 + 5 = 20, shown with two decimals as "20.00$", both as income and
        // as withdrawable.
        anchorWithIncome("Ines");

        Activity wallet = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MineWalletActivity.class)));
        wallet.findViewById(R.id.text_income_preview).performClick();
        Activity preview = AppRunner.follow(wallet);
        assertEquals("20.00$", text(preview, R.id.tv_blue_income));
        assertEquals("20.00$", text(preview, R.id.tv_can_withdrawal_blue));

        preview.findViewById(R.id.tv_show_can_withdrawal_blue).performClick();
        Activity details = AppRunner.follow(preview);
        assertEquals(IncomeDetailActivity.class, details.getClass());
        assertEquals("20.00$", text(details, R.id.text_total_pink_dia));
        // One day header and the two earnings of that day.
        RecyclerView rows = details.findViewById(R.id.rcv);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 1 is the first earning below the day header at position 0; both earnings come from
        // the same fan, so either row carries this name.
        assertEquals("Fan of Ines", ((TextView) row(rows, 1).findViewById(R.id.text_name)).getText().toString());
        // A tap on a row's delete area brings up its delete text.
        View earning = row(rows, 1);
        earning.findViewById(R.id.fyt_delete).performClick();
        assertEquals(View.VISIBLE, earning.findViewById(R.id.txt_delete).getVisibility());
        // Deleting it removes the row from the first day.
        earning.findViewById(R.id.txt_delete).performClick();
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** Today's income sums the gifts received today by channel; the history lists each day's total under its month. */
    @Test
    public void todayAndHistoryIncome() throws Exception {
        Store.User me = TestAccounts.newUser("Isla", 0);
        TestAccounts.signIn(me);
        Store store = AppRunner.server().store;
        Store.User fan = store.newUser();
        long now = System.currentTimeMillis();
        // The three gifts today, on channels 12, 14 and 15, sum to 30 + 50 + 20 = 100. The fourth
        // lies 40 days back, more than any month's length, so it falls outside today and into
        // another history month.
        store.giftTrades.add(gift(fan, me, 12, 30, now - 60_000L));
        store.giftTrades.add(gift(fan, me, 14, 50, now - 30_000L));
        store.giftTrades.add(gift(fan, me, 15, 20, now));
        store.giftTrades.add(gift(fan, me, 14, 70, now - 40L * 86_400_000L));

        Activity wallet = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MineWalletActivity.class)));
        wallet.findViewById(R.id.text_income_today).performClick();
        Activity today = AppRunner.follow(wallet);
        assertEquals(TodayIncomeActivity.class, today.getClass());
        RecyclerView channels = today.findViewById(R.id.rcv);
        // The three channel rows together show 0 + 30 + 70 = 100, the sum of today's gifts, so the
        // 40-day-old gift of 70 is not counted here.
        assertEquals("0", ((TextView) row(channels, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("30", ((TextView) row(channels, 1).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("70", ((TextView) row(channels, 2).findViewById(R.id.tv_count)).getText().toString());

        // The wallet activity is still alive behind the today screen, so its button is clicked
        // directly instead of navigating back.
        wallet.findViewById(R.id.text_income_history).performClick();
        Activity history = AppRunner.follow(wallet);
        assertEquals(HistoryIncomeActivity.class, history.getClass());
        RecyclerView days = history.findViewById(R.id.rcv);
        // There is one row per day with income: today's total of 100 first, then the older day's
        // 70, whose month label is visible because it starts another month.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("100", ((TextView) row(days, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("70", ((TextView) row(days, 1).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, row(days, 1).findViewById(R.id.tv_month).getVisibility());
    }

    /** An amount over the withdrawable income is refused on the screen; a right one is applied for. */
    @Test
    public void withdrawRefusesTooMuchThenApplies() throws Exception {
        Store.User me = anchorWithIncome("Irma");
        Store store = AppRunner.server().store;
        // The config is loaded before the preview opens, and the preview's withdraw button is
        // expected to be visible right after.
        loadRemoteConfig();

        Activity preview = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), IncomePreviewActivity.class)));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_goto_withdrawal_ui).getVisibility());
        preview.findViewById(R.id.tv_goto_withdrawal_ui).performClick();
        Activity withdrawal = AppRunner.follow(preview);
        assertEquals(WithdrawalActivity.class, withdrawal.getClass());

        ((EditText) withdrawal.findViewById(R.id.et_user_real_name)).setText("Irma Ortega");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("irma@example.com");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_money)).setText("25");
        // 25 exceeds the 20 withdrawable, so the screen shows the "≤20.0$" limit hint and nothing
        // reaches the server's withdrawals.
        withdrawal.findViewById(R.id.tv_withdrawal).performClick();
        AppRunner.follow(withdrawal);
        assertTrue(text(withdrawal, R.id.tv_can_withdrawal_money_tips).contains("≤20.0$"));
        assertTrue(mine(store.withdrawals, me).isEmpty());

        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_money)).setText("12");
        // 12 is within the limit, so exactly one withdrawal of 12 is stored with the PayPal method
        // name, and the screen finishes.
        withdrawal.findViewById(R.id.tv_withdrawal).performClick();
        AppRunner.follow(withdrawal);
        List<JsonObject> applied = mine(store.withdrawals, me);
        assertEquals(1, applied.size());
        assertEquals(12f, applied.get(0).get("withdrawalMoney").getAsFloat(), 0.001f);
        assertEquals("PayPal", applied.get(0).get("withdrawalTypeName").getAsString());
        assertTrue(withdrawal.isFinishing());

        // The withdrawal screen's result code and intent are passed to the preview through its
        // shadow, as if it had returned, so that the preview reloads with the new amounts.
        shadowOf(preview).receiveResult(new Intent(preview, WithdrawalActivity.class),
                shadowOf(withdrawal).getResultCode(), shadowOf(withdrawal).getResultIntent());
        AppRunner.follow(preview);
        // After the withdrawal of 12, 20 − 12 = 8 remains withdrawable, and the 12 shows as under
        // withdrawal.
        assertEquals("8.00$", text(preview, R.id.tv_can_withdrawal_blue));
        assertTrue(text(preview, R.id.tv_under_withdraw).contains("12.00"));
    }

    /** The withdrawal records list each withdrawal with its method, amount and state. */
    @Test
    public void withdrawalRecordsShowStates() throws Exception {
        Store.User me = anchorWithIncome("Iris");
        Store store = AppRunner.server().store;
        loadRemoteConfig();
        // Two withdrawals of 10 and 5 are stored a day apart with states 2 and 3; both are
        // subtracted, leaving 20 − 10 − 5 = 5.
        store.withdrawals.add(withdrawal(me, 10f, 2, System.currentTimeMillis() - 86_400_000L));
        store.withdrawals.add(withdrawal(me, 5f, 3, System.currentTimeMillis()));

        Activity preview = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), IncomePreviewActivity.class)));
        assertEquals("5.00$", text(preview, R.id.tv_can_withdrawal_blue));
        preview.findViewById(R.id.tv_goto_withdrawal_ui).performClick();
        Activity withdrawal = AppRunner.follow(preview);
        // The payout details of the last withdrawal are filled in.
        assertEquals("Iris Ortega", text(withdrawal, R.id.et_user_real_name));
        withdrawal.findViewById(R.id.tv_withdrawal_history).performClick();
        Activity records = AppRunner.follow(withdrawal);
        assertEquals(WithdrawRecordActivity.class, records.getClass());

        RecyclerView list = records.findViewById(R.id.rcv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the newest (5, state 3, "Withdrawal in progress"). Child 1 is the day-older
        // one (10, state 2, "Has payment"), which also shows its end time.
        View newest = list.getChildAt(0);
        assertEquals("5.00$", ((TextView) newest.findViewById(R.id.tv_withdraw_money)).getText().toString());
        assertEquals("Withdrawal in progress", ((TextView) newest.findViewById(R.id.tv_withdraw_state)).getText().toString());
        View paid = list.getChildAt(1);
        assertEquals("Has payment", ((TextView) paid.findViewById(R.id.tv_withdraw_state)).getText().toString());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_end_time).getVisibility());
    }

    /** A signed-in anchor (user type 2, a broker that may withdraw) who earned 15$ and 5$ of blue income today. */
    private static Store.User anchorWithIncome(String name) throws Exception {
        Store.User me = TestAccounts.newUser(name, 0);
        // The profile fields are set before signing in, so they are in place when the user signs
        // in.
        me.profile.addProperty("userType", 2);
        me.profile.addProperty("brokerId", "1001");
        TestAccounts.signIn(me);
        Store store = AppRunner.server().store;
        Store.User fan = store.newUser();
        fan.profile.addProperty("name", "Fan of " + name);
        long now = System.currentTimeMillis();
        // Earnings from a minute and half a minute ago keep both on today. Their usPrice values of
        // 15 and 5 sum to the 20$ the tests expect, with 1500 and 500 in dia alongside.
        store.incomes.add(income(me, fan, 1, 1500, 15f, now - 60_000L));
        store.incomes.add(income(me, fan, 4, 500, 5f, now - 30_000L));
        return me;
    }

    /** The app's remote config names the withdrawal methods and the brokers whose anchors may withdraw. */
    private static void loadRemoteConfig() throws InterruptedException {
        ApolloModel.getInstance().refresh();
        // Polls at most 100 times. Each try idles the main looper so that posted callbacks run,
        // then sleeps 20 ms, which bounds the wait near two seconds. It stops once withdrawal
        // types arrive and returns without failing if they never do.
        for (int i = 0; i < 100 && GlobalConfig.withdrawalTypes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Builds an income entry for to, earned from from; diaType is always 2, and videoTime is 600
     * only for orderType 1 and 0 otherwise.
     */
    private static JsonObject income(Store.User to, Store.User from, int orderType, int dia, float usPrice, long time) {
        JsonObject income = new JsonObject();
        income.addProperty("talkId", to.talkId);
        income.addProperty("fromTalkId", from.talkId);
        income.addProperty("diaType", 2);
        income.addProperty("orderType", orderType);
        income.addProperty("dia", dia);
        income.addProperty("usPrice", usPrice);
        income.addProperty("videoTime", orderType == 1 ? 600 : 0);
        income.addProperty("createTime", time);
        return income;
    }

    /**
     * Builds a gift from from to to with a fixed gift code and the given diamonds and channel.
     */
    private static JsonObject gift(Store.User from, Store.User to, int channel, int dia, long time) {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftCode", "rose");
        gift.addProperty("sendTalkId", from.talkId);
        gift.addProperty("receiveTalkId", to.talkId);
        gift.addProperty("diaNumber", dia);
        gift.addProperty("channel", channel);
        gift.addProperty("createTime", time);
        return gift;
    }

    /**
     * Builds a PayPal withdrawal (type 5) to a fixed account, with the real name made from the
     * user's name plus " Ortega". The order number is "W" plus the time, so entries made in the
     * same millisecond share one, and endTime is one hour after createTime.
     */
    private static JsonObject withdrawal(Store.User user, float money, int settleStatus, long time) {
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("orderNo", "W" + time);
        withdrawal.addProperty("talkId", user.talkId);
        withdrawal.addProperty("realName", user.get("name") + " Ortega");
        withdrawal.addProperty("withdrawalAccount", "paypal@example.com");
        withdrawal.addProperty("withdrawalType", 5);
        withdrawal.addProperty("withdrawalTypeName", "PayPal");
        withdrawal.addProperty("withdrawalMoney", money);
        withdrawal.addProperty("settleStatus", settleStatus);
        withdrawal.addProperty("createTime", time);
        withdrawal.addProperty("endTime", time + 3_600_000L);
        return withdrawal;
    }

    /**
     * Holds the list's own lock while streaming and returns a new list of the entries whose talkId
     * string equals the user's. An entry without a talkId makes get return null, and the call
     * throws.
     */
    private static List<JsonObject> mine(List<JsonObject> entries, Store.User user) {
        synchronized (entries) {
            return entries.stream().filter(e -> e.get("talkId").getAsString().equals(user.talkId)).collect(Collectors.toList());
        }
    }

    /** The view of a list's row, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // The row must be scrolled to and the main looper idled so that it gets laid out;
        // findViewHolderForAdapterPosition returns null for an unbound position, which would throw
        // on the next step.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes the id names a TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
