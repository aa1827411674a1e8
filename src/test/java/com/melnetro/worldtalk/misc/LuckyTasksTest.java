/*
 * Three tests of the lucky-package tasks. The first follows the day-one task button to the main
 * pager, then shares from the share sheet and checks that the server counts day 1 done, logs a
 * reward, and that the still-open package screen shows one finished day. The second seeds a
 * finished seven-day package whose last day was yesterday, claims it, and checks that the account
 * moves to the next task type with no days done. The third seeds two reward records one year apart
 * and checks the record list's indicator on its second row.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.ShareInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.ShareActivity;
import com.melnetro.worldtalk.ui.market.lucky.LuckyActivity;
import com.melnetro.worldtalk.ui.market.lucky.record.LuckyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The first day's lucky-package task (share once) leads to the moments tab; done from the share sheet it completes day 1 and gives its reward. */
@RunWith(RobolectricTestRunner.class)
public class LuckyTasksTest {

    @Test
    public void sharingCompletesTheFirstDay() throws Exception {
        Activity main = TestAccounts.signInScreen("13900000102", "secret102");
        // The talkId is looked up from the store by phone, because signInScreen returns the main
        // activity, not the id.
        String me = AppRunner.server().store.findByPhone("13900000102").talkId;
        Activity lucky = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), LuckyActivity.class)));
        String screen = AppRunner.screen(lucky);
        assertTrue(screen, screen.contains("分享1次动态") && screen.contains("去完成"));
        AppRunner.click(lucky, "去完成");
        AppRunner.follow(lucky);
        assertTrue(lucky.isFinishing());
        // Page index 2 of the main view pager is the tab the task button switches to, and the
        // package screen finishes after the switch.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager_main)).getCurrentItem());

        ShareInfo info = new ShareInfo("A moment", "WorldTalk", "Look at this", "https://worldtalk.example/moment/1", "");
        Activity share = AppRunner.start(new Intent(AppRunner.app(), ShareActivity.class)
                .putExtra("bundle_share_info", new Gson().toJson(info)));
        ((RecyclerView) share.findViewById(R.id.rcv)).getLayoutManager().findViewByPosition(0).performClick();
        AppRunner.follow(share);

        Store store = AppRunner.server().store;
        assertEquals(1, store.giftTasks.get(me).get("dayNum").getAsInt());
        assertEquals(me, store.giftTaskRewards.get(0).get("talkId").getAsString());
        // The package screen was left open behind the share sheet and is read without reopening,
        // so it has to pick up the completion by itself.
        assertEquals("1", ((TextView) lucky.findViewById(R.id.tv_has_done_days)).getText().toString());
        screen = AppRunner.screen(lucky);
        assertTrue(screen, screen.contains("已完成"));
    }

    @Test
    public void aFinishedPackageLetsTheNextOneBeTaken() throws Exception {
        String me = TestAccounts.signIn("13900001102", "secret1102");
        // All seven days of the new-user package were done, the last one yesterday.
        com.google.gson.JsonObject state = new com.google.gson.JsonObject();
        state.addProperty("taskType", 1);
        state.addProperty("dayNum", 7);
        // lastDay is an epoch-day count set to yesterday; for example, if today is day 20000, it
        // stores 19999.
        state.addProperty("lastDay", java.time.LocalDate.now().toEpochDay() - 1);
        AppRunner.server().store.giftTasks.put(me, state);

        Activity lucky = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), LuckyActivity.class)));
        TextView takeDiamonds = lucky.findViewById(R.id.tv_rev_zhuanshi);
        assertEquals("可领取", takeDiamonds.getText().toString());
        takeDiamonds.performClick();
        AppRunner.follow(lucky);
        // These read the state object seeded above, so they pass only if the server changes that
        // object in place.
        assertEquals(2, state.get("taskType").getAsInt());
        assertEquals(0, state.get("dayNum").getAsInt());
        assertEquals("待领取", takeDiamonds.getText().toString());
    }

    @Test
    public void recordsHeadTheSameMonthOfAnOlderYear() throws Exception {
        String me = TestAccounts.signIn("13900002102", "secret2102");
        long now = System.currentTimeMillis();
        // Two timestamps, now and the same moment one year earlier, so both fall in the same month
        // of different years.
        for (long time : new long[]{now, java.time.ZonedDateTime.now().minusYears(1).toInstant().toEpochMilli()}) {
            com.google.gson.JsonObject record = new com.google.gson.JsonObject();
            record.addProperty("talkId", me);
            record.addProperty("taskType", 1);
            record.addProperty("taskCode", "1-1");
            record.addProperty("rewardType", 1);
            record.addProperty("rewardCode", "");
            record.addProperty("rewardNumber", 10);
            record.addProperty("createTime", time);
            AppRunner.server().store.giftTaskRewards.add(record);
        }

        Activity records = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), LuckyRecordActivity.class)));
        RecyclerView list = records.findViewById(R.id.rcv);
        // Child 1 is the list's second row, and the test expects its indicator to be visible, so
        // the same month in a different year still gets its own marker.
        assertEquals(android.view.View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_indicator).getVisibility());
    }
}
