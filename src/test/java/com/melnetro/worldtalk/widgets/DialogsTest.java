package com.melnetro.worldtalk.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.google.gson.JsonArray;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;
import com.melnetro.worldtalk.ui.mine.wallet.consume.ConsumeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The part's dialogs and pop-ups, each opened from the screen that opens it, with its main button. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** The "+" of the message tab opens the add pop-up; "add friends" goes on to the add-friend screen. */
    @Test
    public void chatAddPopupOpensAddFriend() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000201", "secret123");
        AppRunner.click(main, main.getString(R.string.tab_main_chat));
        AppRunner.follow(main);

        main.findViewById(R.id.iv_fragment_chat_add).performClick();
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.fl_popup_chat_add).performClick();

        assertFalse(popup.isShowing());
        Activity top = AppRunner.follow(main);
        assertTrue(AppRunner.screen(top), top instanceof AddFriendActivity);
    }

    /** The diamond pop-up of the spending details: blue reloads the details with the blue spending (its total shows in the one total field). */
    @Test
    public void diamondTypePopupShowsBlueSpending() throws Exception {
        Activity details = spendingDetails("13800000202");

        details.findViewById(R.id.ll_diamond_type).performClick();
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rl_blue_diamond).performClick();
        AppRunner.follow(details);

        assertFalse(popup.isShowing());
        assertEquals(details.getString(R.string.income_detail_blue_diamond), ((TextView) details.findViewById(R.id.text_diamond_type)).getText().toString());
        // The chat-type filter starts on chats (1): the blue chat spending.
        assertEquals("40", ((TextView) details.findViewById(R.id.text_total_pink_dia)).getText().toString());
    }

    /** The date range picker of the spending details: confirming today keeps only today's spending. */
    @Test
    public void dateRangePickerFiltersSpending() throws Exception {
        Activity details = spendingDetails("13800000203");
        assertEquals("100", ((TextView) details.findViewById(R.id.text_total_pink_dia)).getText().toString());

        details.findViewById(R.id.ll_time_filter).performClick();
        AlertDialog picker = (AlertDialog) AppRunner.dialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.follow(details);

        assertFalse(picker.isShowing());
        assertEquals("30", ((TextView) details.findViewById(R.id.text_total_pink_dia)).getText().toString());
    }

    /** An official account (remote config) long-pressing a profile's ID gets the action menu; "report" opens the report of that user. */
    @Test
    public void userActionDialogReportsUser() throws Exception {
        Store store = AppRunner.server().store;
        Store.User me = TestAccounts.account("13800000204", "secret123");
        Store.User other = store.newUser();
        JsonArray officials = new JsonArray();
        officials.add(me.talkId);
        store.projectConfig.getAsJsonObject("config").add("Official_configuration", officials);
        try {
            TestAccounts.signIn("13800000204", "secret123");
            Activity profile = AppRunner.follow(AppRunner.start(PersonalInfoActivity.createIntent(AppRunner.app(), other.talkId, 0, "", null, null)));

            profile.findViewById(R.id.tv_personal_talk_id).performLongClick();
            AppRunner.click(profile, profile.getString(R.string.user_action_report));

            Intent report = shadowOf(profile).getNextStartedActivity();
            assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
            assertEquals(other.talkId, report.getStringExtra("talkId"));
        } finally {
            store.projectConfig.getAsJsonObject("config").remove("Official_configuration");
        }
    }

    /** Signs in a user who spent 30 pink today, 70 pink long ago, 40 blue on chats and 25 blue on gifts today; opens the spending details. */
    private static Activity spendingDetails(String phone) throws Exception {
        Store store = AppRunner.server().store;
        Store.User me = TestAccounts.account(phone, "secret123");
        Store.User to = store.newUser();
        long now = System.currentTimeMillis();
        store.consumes.add(spent(me, to, 1, 1, 30, now - 1000L));
        store.consumes.add(spent(me, to, 1, 1, 70, now - 400L * 86_400_000L));
        store.consumes.add(spent(me, to, 2, 1, 40, now - 1000L));
        store.consumes.add(spent(me, to, 2, 2, 25, now - 1000L));
        TestAccounts.signIn(phone, "secret123");
        return AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), ConsumeDetailActivity.class)));
    }

    private static JsonObject spent(Store.User user, Store.User to, int diaType, int chatType, int dia, long time) {
        JsonObject spent = new JsonObject();
        spent.addProperty("talkId", user.talkId);
        spent.addProperty("toTalkId", to.talkId);
        spent.addProperty("diaType", diaType);
        spent.addProperty("chatType", chatType);
        spent.addProperty("dia", dia);
        spent.addProperty("createTime", time);
        return spent;
    }
}
