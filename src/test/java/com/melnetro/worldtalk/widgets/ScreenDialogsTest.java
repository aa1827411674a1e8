/*
 * Opens dialogs and pop-ups from the screens that own them and presses one button in each. It then
 * checks what that click leads to: a dismissal, a started activity and its extras, a changed
 * filter total, the clipboard, or the signed-in talkId. Before opening its screen, each test seeds
 * the server store reached through AppRunner (users, visitors, spending, moments, notices, ticket
 * users) or local AppSettings, each under its own phone number. Dialogs are found through
 * AppRunner.dialog or Robolectric's list of shown dialogs, and pop-ups through the latest
 * PopupWindow. Started activities are read from the shadow of the activity without being run.
 */
package com.melnetro.worldtalk.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.SayHiHistoryInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;
import com.melnetro.worldtalk.ui.circleMsg.CircleMsgActivity;
import com.melnetro.worldtalk.ui.friends.MessageListActivity;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.main.ticket.TicketActivity;
import com.melnetro.worldtalk.ui.market.lucky.LuckyActivity;
import com.melnetro.worldtalk.ui.market.turntableLottery.TurntableLotteryActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.worldtalk.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.dialog.AwardSuccessDialog;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;
import com.melnetro.worldtalk.widget.dialog.LuckDayTaskDialog;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;
import com.melnetro.worldtalk.widget.dialog.SayHiTipsDialog;
import com.melnetro.worldtalk.widget.dialog.TicketDialog;
import com.melnetro.worldtalk.widget.popup.ChatTypePopupWindow;
import com.melnetro.worldtalk.widget.popup.CircleMsgPopupWindow;
import com.melnetro.worldtalk.widget.popup.CommentPopupWindow;
import com.melnetro.worldtalk.widget.popup.ConsumeChatTypePopupWindow;

import app.apollo.UserAccessRules;
import app.chat.dialog.PublishDialog;

import io.rong.imlib.model.Conversation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import server.Store;

/** More of the part's dialogs and pop-ups, each opened from its screen, with the button the screen's code handles. */
@RunWith(RobolectricTestRunner.class)
public class ScreenDialogsTest {

    /** Logging in with the agreement box unticked asks with the contract dialog first; "agree" ticks it and logs in. */
    @Test
    public void loginContractDialogAgreesAndLogsIn() throws Exception {
        // The account is created before the app starts so the login form can use it; its talkId is
        // compared with the session at the end.
        Store.User me = TestAccounts.account("13800000205", "secret123");
        Activity login = TestAccounts.startApp();
        // startApp may land on another screen first. The login activity is then started directly,
        // so the rest of the test always works on it.
        if (!(login instanceof LoginUmengActivity)) {
            login = AppRunner.start(new Intent(AppRunner.app(), LoginUmengActivity.class));
        }
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13800000205");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret123");
        // The agreement box starts unticked, which is the condition under which login asks with
        // the contract dialog.
        assertFalse(login.findViewById(R.id.image_contract_is_selected).isSelected());

        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRunner.dialog() instanceof ContractDialog);
        // AppRunner.click presses the view showing the agree string. The dialog's handler must
        // both tick the box and go on with the login.
        AppRunner.click(login, login.getString(R.string.contract_agree));
        Activity top = AppRunner.follow(login);

        assertTrue(login.findViewById(R.id.image_contract_is_selected).isSelected());
        // The app's talkId equal to the seeded account's shows that the login completed with those
        // credentials.
        assertEquals(me.talkId, MyApp.getInstance().getTalkId());
        assertTrue(AppRunner.screen(top), top instanceof MainActivity);
    }

    /** With today's free translations used up, the chat's translate button offers the packages; "buy now" goes to the pay-type choice with a translation order. */
    @Test
    public void buyTranslationDialogFromChat() throws Exception {
        // The helper leaves the day's free translations used up, so the translate button offers
        // packages instead of translating.
        Activity chat = chatWithTranslationsUsedUp("13800000206");
        chat.findViewById(R.id.iv_layout_chat_input_trans).performClick();
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(chat), dialog instanceof BuyTranslationDialog);
        dialog.findViewById(R.id.text_buy_now).performClick();

        // peek reads the intent started for a result without removing it; the pay-type screen
        // itself is never run.
        Intent pay = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(SelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        // The order travels as JSON in the "bundle_all" extra; the test expects orderType 5 for
        // the translation order.
        assertEquals(5, new JSONObject(pay.getStringExtra("bundle_all")).getInt("orderType"));
    }

    /** With no translation package on offer, the chat's translate button still opens the (empty) package dialog. */
    @Test
    public void buyTranslationDialogWithoutPackages() throws Exception {
        // The price list is copied before clearing so the finally block can put it back for the
        // tests that run later.
        List<JsonObject> prices = new ArrayList<>(AppRunner.server().store.payPrices);
        AppRunner.server().store.payPrices.clear();
        try {
            Activity chat = chatWithTranslationsUsedUp("13800000217");
            chat.findViewById(R.id.iv_layout_chat_input_trans).performClick();
            assertTrue(AppRunner.screen(chat), AppRunner.dialog() instanceof BuyTranslationDialog);
        } finally {
            AppRunner.server().store.payPrices.addAll(prices);
        }
    }

    /**
     * Signs in, creates a chat partner, marks today's free translations as used, then opens a
     * private chat with that partner and returns it.
     */
    private static Activity chatWithTranslationsUsedUp(String phone) throws Exception {
        TestAccounts.signIn(phone, "secret123");
        Store.User bob = AppRunner.server().store.newUser();
        // The consumed key is written once per free translation, FREE_TRANSLATIONS_PER_DAY times
        // in all, before the chat opens and reads it.
        for (int i = 0; i < AppSettings.FREE_TRANSLATIONS_PER_DAY; i++) {
            AppSettings.put(AppSettings.KEY_TRANSLATE_CONSUMED, true);
        }
        // Only the partner's talkId ties the chat to the new user; follow returns the chat
        // activity left on top.
        return AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), bob.talkId, "Bob",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
    }

    /** A non-VIP tapping a visitor gets the VIP-or-video dialog; "open VIP" opens the VIP offer. */
    @Test
    public void openVipDialogFromLockedVisitor() throws Exception {
        String me = TestAccounts.signIn("13800000207", "secret123");
        Store.User visitor = AppRunner.server().store.newUser();
        // Visitors are stored per user as a map from visitor talkId to visit time. computeIfAbsent
        // creates this user's map on first use, so the put never meets a missing map.
        AppRunner.server().store.visitors.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).put(visitor.talkId, System.currentTimeMillis());
        Activity list = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MessageListActivity.class)));

        RecyclerView rows = list.findViewById(R.id.rcv_my_friends_search);
        // The first row is the single seeded visitor. For a non-VIP the tap offers the dialog
        // instead of opening the profile.
        rows.getChildAt(0).findViewById(R.id.view_container).performClick();
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(list), dialog instanceof OpenVipOrVideoDialog);
        dialog.findViewById(R.id.tv_open_vip).performClick();

        assertFalse(dialog.isShowing());
        // The VIP offer is started for a result; its intent is only inspected.
        Intent vip = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(OpenVipDialogActivity.class.getName(), vip.getComponent().getClassName());
    }

    /** The question icon of the ticket page opens the ticket dialog; its close icon closes it and the page stays. */
    @Test
    public void ticketDialogOpensAndCloses() throws Exception {
        String me = TestAccounts.signIn("13800000208", "secret123");
        // The user's talkId goes into the store's ticketRequired set before the page opens, so the
        // page's first load already sees it.
        AppRunner.server().store.ticketRequired.add(me);
        Activity ticket = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TicketActivity.class)));

        ticket.findViewById(R.id.right_icon).performClick();
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(ticket), dialog instanceof TicketDialog);
        dialog.findViewById(R.id.iv_close).performClick();

        assertFalse(dialog.isShowing());
        // Closing the dialog must leave the ticket page running behind it.
        assertFalse(ticket.isFinishing());
    }

    /** Tapping day 7 of the lucky package shows its rewards in the day-task dialog; its close icon closes it. */
    @Test
    public void luckDayTaskDialogShowsDaySevenRewards() throws Exception {
        TestAccounts.signIn("13800000209", "secret123");
        Activity lucky = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), LuckyActivity.class)));

        ((RecyclerView) lucky.findViewById(R.id.rv_day)).getChildAt(6).performClick();
        // The tap went to child index 6 of the day list, the seventh day, and the dialog is the
        // latest one shown.
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(lucky), dialog instanceof LuckDayTaskDialog);
        String shown = AppRunner.screen(lucky);
        // The screen dump must contain the gift-detail heading and the pink-diamond reward of 100,
        // both as literal Chinese text.
        assertTrue(shown, shown.contains("礼包详情") && shown.contains("粉钻*100"));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** On the spending details, after switching to blue diamonds, the chat-type pop-up's "gifts" shows only the gift spending. */
    @Test
    public void consumeChatTypePopupShowsGiftSpending() throws Exception {
        Store store = AppRunner.server().store;
        Store.User me = TestAccounts.account("13800000210", "secret123");
        Store.User to = store.newUser();
        // Two blue spendings made today, 40 on chats and 25 on gifts, give each chat-type filter a
        // distinct total.
        store.consumes.add(spent(me, to, 2, 1, 40));
        store.consumes.add(spent(me, to, 2, 2, 25));
        TestAccounts.signIn("13800000210", "secret123");
        Activity details = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), ConsumeDetailActivity.class)));
        details.findViewById(R.id.ll_diamond_type).performClick();
        // Blue is chosen first because the chat-type filter below narrows the spending within the
        // chosen diamond type.
        shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_blue_diamond).performClick();
        AppRunner.follow(details);

        details.findViewById(R.id.ll_chat_type).performClick();
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup instanceof ConsumeChatTypePopupWindow);
        // Although its id reads rl_audio, the choice in this pop-up must yield the chatType 2
        // total, 25, not the chat total of 40.
        popup.getContentView().findViewById(R.id.rl_audio).performClick();
        AppRunner.follow(details);

        assertFalse(popup.isShowing());
        // The total field keeps its pink id even while it shows blue amounts.
        assertEquals("25", ((TextView) details.findViewById(R.id.text_total_pink_dia)).getText().toString());
    }

    /** A long press on a moment notice offers its menu; "comment" opens that moment. */
    @Test
    public void circleMsgPopupOpensTheMoment() throws Exception {
        Store store = AppRunner.server().store;
        String me = TestAccounts.signIn("13800000211", "secret123");
        Store.User carol = store.newUser();
        // The moment and the notice draw their ids from the same counter, one after the other, so
        // the two never share an id.
        long moment = store.nextCircleId.incrementAndGet();
        JsonObject notice = new JsonObject();
        notice.addProperty("id", store.nextCircleId.incrementAndGet());
        notice.addProperty("type", 6);
        // dynamicId links the notice to the moment; that value is what the started detail screen
        // must receive.
        notice.addProperty("dynamicId", moment);
        notice.addProperty("content", "lovely");
        notice.addProperty("talkId", carol.talkId);
        notice.addProperty("receiveTalkId", me);
        notice.addProperty("createTime", System.currentTimeMillis());
        // Notices are listed per receiving user. The synchronized list is created on first use, so
        // the add never meets a missing list.
        store.circleMessages.computeIfAbsent(me, k -> Collections.synchronizedList(new ArrayList<>())).add(notice);
        Activity notices = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), CircleMsgActivity.class)));

        ((RecyclerView) notices.findViewById(R.id.rv_circle_msg)).getChildAt(0).performLongClick();
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup instanceof CircleMsgPopupWindow);
        popup.getContentView().findViewById(R.id.tv_popup_circle_msg_comment).performClick();

        assertFalse(popup.isShowing());
        // getNextStartedActivity takes the intent off the queue of the shadow; the detail screen
        // is not run.
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra must carry the moment's id, not the notice's id.
        assertEquals(moment, next.getLongExtra("dynamic_id", 0));
    }

    /** A long press on a moment's text in the feed offers "copy", which puts the text on the clipboard. */
    @Test
    public void commentPopupCopiesMomentText() throws Exception {
        Store store = AppRunner.server().store;
        Store.User hugo = store.newUser();
        JsonObject moment = new JsonObject();
        long id = store.nextCircleId.incrementAndGet();
        moment.addProperty("id", id);
        moment.addProperty("talkId", hugo.talkId);
        moment.addProperty("content", "copy this moment");
        moment.addProperty("type", 1);
        moment.addProperty("createTime", System.currentTimeMillis());
        moment.addProperty("hotDynamic", 0);
        // The moment is stored before sign-in, so the feed that loads after sign-in can include
        // it.
        store.moments.put(id, moment);
        Activity main = TestAccounts.signInScreen("13800000212", "secret123");
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(2).select();
        // follow runs the work posted by the tab switch, so the feed rows exist before the text is
        // searched.
        AppRunner.follow(main);

        // AppRunner.find may return an inner view that shows the text. The loop climbs parents
        // until the view with id expandable_text_view, which is the one the long press goes to.
        View text = AppRunner.find(main.getWindow().getDecorView(), "copy this moment");
        while (text.getId() != R.id.expandable_text_view) {
            text = (View) text.getParent();
        }
        text.performLongClick();
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup instanceof CommentPopupWindow);
        popup.getContentView().findViewById(R.id.tv_popup_comment_copy).performClick();

        assertFalse(popup.isShowing());
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must match the moment's content exactly.
        assertEquals("copy this moment", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** An empty photo tile of the profile editor asks camera or album; "album" opens the picture picker. */
    @Test
    public void publishDialogOfProfileEditorOpensAlbum() throws Exception {
        TestAccounts.signIn("13800000213", "secret123");
        // Storage, camera and media permissions are granted beforehand, so neither the tile nor
        // the album choice stops at a permission request.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity editor = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), EditPersonalInformationActivity.class)));

        ((ViewGroup) editor.findViewById(R.id.drag_squire)).getChildAt(5).performClick();
        // Child 5 of the photo grid is the empty tile clicked here, and it opens the publish
        // dialog.
        assertTrue(AppRunner.dialog() instanceof PublishDialog);
        AppRunner.click(editor, editor.getString(R.string.publish_dialog_album));
        AppRunner.follow(editor);

        Intent picker = shadowOf(editor).peekNextStartedActivityForResult().intent;
        // The album choice starts a GET_CONTENT picker for a result; only its action is checked.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    }

    /** Past the day's free greetings, the first "say hi" on a profile shows the say-hi tips instead of sending; its close icon closes them. */
    @Test
    public void sayHiTipsDialogAfterFreeGreetings() throws Exception {
        TestAccounts.signIn("13800000214", "secret123");
        Store.User hana = AppRunner.server().store.newUser();
        // Today's say-hi record is saved with the free count already at the default quota, so the
        // next greeting falls past the free ones.
        SayHiHistoryInfo today = new SayHiHistoryInfo(System.currentTimeMillis());
        today.setFreeUsedCount(UserAccessRules.getDefaultQuota());
        AppSettings.saveSayHiHistory(today);
        Activity profile = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), PersonalInfoActivity.class)
                .putExtra(PersonalInfoActivity.EXTRA_TALK_ID, hana.talkId)));

        // follow runs what the say-hi tap posts, so the dialog is in place before it is read.
        profile.findViewById(R.id.img_type_hi).performClick();
        AppRunner.follow(profile);
        Dialog dialog = AppRunner.dialog();
        assertTrue(AppRunner.screen(profile), dialog instanceof SayHiTipsDialog);
        dialog.findViewById(R.id.image_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** On the blue income details (from the income overview), the chat-type pop-up's "audio" closes it and shows the audio filter. */
    @Test
    public void incomeChatTypePopupPicksAudio() throws Exception {
        TestAccounts.signIn("13800000215", "secret123");
        Activity preview = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), IncomePreviewActivity.class)));
        // The blue can-withdraw entry of the overview leads on to the income details.
        preview.findViewById(R.id.tv_show_can_withdrawal_blue).performClick();
        Activity details = AppRunner.follow(preview);
        assertTrue(AppRunner.screen(details), details instanceof IncomeDetailActivity);

        details.findViewById(R.id.ll_chat_type).performClick();
        PopupWindow popup = shadowOf(AppRunner.app()).getLatestPopupWindow();
        assertTrue(popup instanceof ChatTypePopupWindow);
        // Here rl_audio is the audio choice; afterwards the chat-type label must read the audio
        // option string.
        popup.getContentView().findViewById(R.id.rl_audio).performClick();
        AppRunner.follow(details);

        assertFalse(popup.isShowing());
        assertEquals(details.getString(R.string.chat_type_option_chat_audio), ((TextView) details.findViewById(R.id.text_chat_type)).getText().toString());
    }

    /** The prize of a lottery spin shows in the award dialog; its "sure" button closes it. */
    @Test
    public void awardSuccessDialogClosesOnSure() throws Exception {
        String me = TestAccounts.signIn("13800000216", "secret123");
        Activity wheel = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), TurntableLotteryActivity.class)));
        ((ViewGroup) wheel.findViewById(R.id.wheelSurfView)).getChildAt(1).performClick();
        // Child 1 of the wheel view is the spin control tapped here. follow runs the spin's
        // request and the reloads that come after it.
        AppRunner.follow(wheel);

        // The reloads after the spin show loading dialogs over it, so the award dialog is looked up by type.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AwardSuccessDialog && d.isShowing())
                .findFirst().orElseThrow(() -> new AssertionError(AppRunner.screen(wheel)));
        // The server records each prize with the winner's talkId; this user's first record is the
        // prize the dialog must name.
        JsonObject won = AppRunner.server().store.lotteryRecords.stream()
                .filter(r -> me.equals(r.get("talkId").getAsString())).findFirst().orElseThrow();
        // The dialog's description must be exactly the gift name stored on the server.
        assertEquals(won.get("giftName").getAsString(), ((TextView) dialog.findViewById(R.id.tv_award_des)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
    }

    /** What the user spent today on the server: blue (diaType 2) chats (chatType 1) or gifts (2). */
    private static JsonObject spent(Store.User user, Store.User to, int diaType, int chatType, int dia) {
        // Builds one spending record in the form the server store keeps, with dia as the amount.
        // createTime is one second back, so the record falls on today unless the test runs right
        // at midnight.
        JsonObject spent = new JsonObject();
        spent.addProperty("talkId", user.talkId);
        spent.addProperty("toTalkId", to.talkId);
        spent.addProperty("diaType", diaType);
        spent.addProperty("chatType", chatType);
        spent.addProperty("dia", dia);
        spent.addProperty("createTime", System.currentTimeMillis() - 1000L);
        return spent;
    }
}
