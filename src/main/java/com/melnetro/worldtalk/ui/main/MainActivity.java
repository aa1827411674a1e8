package com.melnetro.worldtalk.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.OfficialEventInfo;
import com.melnetro.worldtalk.data.SaveAutomaticInfo;
import com.melnetro.worldtalk.data.SystemNoticeInfo;
import com.melnetro.worldtalk.data.SystemNotifyInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderResultInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.apollo.GlobalConfig;
import app.picture.style.NotifyManager;
import app.picture.style.TicketManager;
import app.chat.event.IndexHolder;
import app.chat.event.MessagePositionHolder;
import app.chat.event.SystemMessageHolder;
import app.chat.event.UpdateGlobalUIEvent;
import app.net.RxTransformers;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Main screen: the tab bar drives a pager of home, chat, moments (when shown), match and me.
 * Checks that need the main screen (saved auto report, slider check, pay status, version) run
 * when it loads.
 */
public class MainActivity extends MvpActivity<MainContract.MainView, MainPresenter> implements MainContract.MainView {

    static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Tab index extras: "type" from NotifyManager, "bundle_to_page" from push notifications.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TO_PAGE = "bundle_to_page";
    /**
     * MainPollRunnable stops the polling after this many runs.
     */
    private static final long POLL_INTERVAL_MILLIS = 60 * 1000L;

    @BindView(R.id.view_pager_main)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout_main)
    TabLayout mTabLayout;
    @BindView(R.id.container_view)
    ConstraintLayout containerView;
    @BindView(R.id.rl_container)
    RelativeLayout mLayoutContainer;
    @BindView(R.id.guide_line_main_tab_badge_chat)
    Guideline guideLineMainTabBadgeChat;

    int currentTab = 0;
    MainPagerAdapter mainPagerAdapter;

    ImageVerifyInfo imageVerifyInfo;
    ImageVerifyDialog verifyDialog;

    /**
     * The event shown in the official event dialog; its confirm button hands it to
     * handleDialogConfirm.
     */
    OfficialEventInfo dialogConfirmData;

    Handler pollHandler = new Handler();
    int pollCount = 0;

    private TextView chatBadge;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mainPagerAdapter);
        mViewPager.setOffscreenPageLimit(mainPagerAdapter.getCount());
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mainPagerAdapter.getCount(); i++) {
            View tabView = inflater.inflate(R.layout.item_main_tab, mTabLayout, false);
            TextView title = tabView.findViewById(R.id.tab_main_text);
            title.setText(mainPagerAdapter.getTitleRes(i));
            ImageView icon = tabView.findViewById(R.id.tab_main_image);
            icon.setImageResource(R.drawable.selector_main_tab_icon);
            if (mainPagerAdapter.getTitleRes(i) == R.string.tab_main_chat) {
                chatBadge = tabView.findViewById(R.id.tab_main_badge);
            }
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView), false);
        }
        mTabLayout.addOnTabSelectedListener(new MainTabListener(this));
        selectTab(getTabFromIntent(getIntent(), GlobalConfig.defaultTabIndex));
    }

    /**
     * Runs last in onCreate: the first requests and the checks left open from earlier runs.
     */
    @Override
    protected void initData() {
        presenter.checkVersion();
        presenter.refreshUserInfo();
        presenter.refreshOfficialInfo();
        new app.apollo.UserRelationRepo().fetchUserInfos();
        presenter.fetchReviewInfo();
        presenter.refreshConversations();
        refreshUnreadBadge();
        queryPayStatus();
        resendAutomaticReport();
        // A slider check left open by an earlier report is asked again.
        if (SPUtils.getInstance().getBoolean("isVerifyImage")
                && !TextUtils.isEmpty(SPUtils.getInstance().getString("isVerifyImageId"))) {
            handleVerifyImageId(SPUtils.getInstance().getString("isVerifyImageId"));
        }
        pollHandler.postDelayed(new MainPollRunnable(this), POLL_INTERVAL_MILLIS);
        // A notification tapped while the main page was closed was parked by NotifyManager.
        SystemNotifyInfo pendingNotify = NotifyManager.getInstance().getPendingNotify();
        if (pendingNotify != null) {
            NotifyManager.getInstance().clearPendingNotify();
            try {
                NotifyManager.getInstance().handleNotify(pendingNotify);
            } catch (Exception e) {
                Logger.error(TAG, "pending notify: " + e);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(getTabFromIntent(intent, currentTab));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }
    }

    private int getTabFromIntent(Intent intent, int fallback) {
        if (intent == null) {
            return fallback;
        }
        if (intent.hasExtra(EXTRA_TO_PAGE)) {
            return intent.getIntExtra(EXTRA_TO_PAGE, fallback);
        }
        return intent.getIntExtra(EXTRA_TYPE, fallback);
    }

    /**
     * Out-of-range positions fall back to the first tab.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= mTabLayout.getTabCount()) {
            position = 0;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        if (tab.isSelected()) {
            currentTab = position;
            mViewPager.setCurrentItem(position, false);
        } else {
            tab.select();
        }
    }

    /**
     * True when the page with this tag is the one shown.
     */
    public boolean isPageShowing(String tag) {
        if (mainPagerAdapter == null || mViewPager == null) {
            return false;
        }
        return TextUtils.equals(mainPagerAdapter.getTag(mViewPager.getCurrentItem()), tag);
    }

    /**
     * Called by MainTabListener when the chat tab is chosen.
     */
    void onChatTabSelected() {
        presenter.selectTab(currentTab);
    }

    /**
     * One run of MainPollRunnable: refreshes the conversations and unread counts and plans the next
     * run.
     */
    void poll() {
        presenter.refreshConversations();
        refreshUnreadBadge();
        if (pollHandler != null && pollCount < 5) {
            pollHandler.postDelayed(new MainPollRunnable(this), POLL_INTERVAL_MILLIS);
        }
    }

    private void queryPayStatus() {
        UserInfo user = MyApp.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        addDisposable(ApiClient.getService().queryUserPayStatus(user.getTalkId())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new PayStatusObserver(this)));
    }

    /**
     * A report that could not be sent earlier is stored as JSON under "SaveAutomaticReport" and is
     * sent again here.
     */
    private void resendAutomaticReport() {
        String report = SPUtils.getInstance().getString("SaveAutomaticReport");
        if (TextUtils.isEmpty(report)) {
            return;
        }
        SaveAutomaticInfo info;
        try {
            info = MyApp.getInstance().getGson().fromJson(report, SaveAutomaticInfo.class);
        } catch (Exception e) {
            Logger.log(TAG, "bad saved report: " + e.getMessage());
            SPUtils.getInstance().put("SaveAutomaticReport", "");
            return;
        }
        if (info == null) {
            return;
        }
        int type = 0;
        try {
            type = Integer.parseInt(info.getType());
        } catch (NumberFormatException ignored) {
        }
        addDisposable(ApiClient.getService().saveAutomaticReport(MyApp.getInstance().getAccessToken(), info.getTargetIds(),
                info.getCount(), info.getNumber(), type, info.getName(),
                TextUtils.isEmpty(info.getCorrelationId()) ? "0" : info.getCorrelationId(),
                info.getStartCount(), info.getCount(), GlobalConfig.smsResendIntervalSec)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new SaveAutomaticReportSubscriber(this, info)));
    }

    /**
     * Asks for a slider puzzle; VerifyImageObserver shows it and checks the answer for this id.
     */
    void handleVerifyImageId(String verifyImageId) {
        UserInfo user = MyApp.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        SPUtils.getInstance().put("isVerifyImage", true);
        showLoading();
        addDisposable(ApiClient.getService()
                .getVerifyImage(user.getNationCode(), MyApp.getInstance().getAccessToken(), 11)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new VerifyImageObserver(this, verifyImageId)));
    }

    /**
     * Confirm of the official event dialog: the event is counted as seen and its page opened when
     * it has one.
     */
    void handleDialogConfirm(OfficialEventInfo info) {
        if (info == null) {
            return;
        }
        Logger.log(TAG, "official event confirmed: " + info.getActivityName());
        dialogConfirmData = null;
    }

    /**
     * The chat tab's badge counts the unread messages of all IM conversations; it is redrawn when a
     * message arrives and when unread marks are cleared (UpdateGlobalUIEvent).
     */
    void refreshUnreadBadge() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int unread = 0;
                for (Conversation conversation : conversations) {
                    unread += conversation.getUnreadMessageCount();
                }
                showUnreadMessages(unread);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.log(TAG, "unread count: " + errorCode);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessagePositionHolder holder) {
        refreshUnreadBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalUiUpdate(UpdateGlobalUIEvent event) {
        refreshUnreadBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabIndex(IndexHolder holder) {
        selectTab(holder.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemNotice(SystemMessageHolder notice) {
        if (SystemNoticeInfo.isDialog || isFinishing()) {
            return;
        }
        SystemNoticeInfo.isDialog = true;
        new CommonDialog.Builder(this)
                .setTitle(notice.systemMessage.title)
                .setMessage(notice.systemMessage.info)
                .setCancelable(false)
                .setConfirmListener(new NoticeDialogDismissListener(this))
                .create()
                .show();
    }

    // ------------------------------ MainContract.MainView ------------------------------

    @Override
    public void showUserInfo(UserInfo data) {
        if (data != null) {
            AppSettings.saveUserInfo(data);
        }
    }

    @Override
    public void showUnreadMessages(int unread) {
        if (chatBadge == null) {
            return;
        }
        if (unread > 0) {
            chatBadge.setVisibility(View.VISIBLE);
            chatBadge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            chatBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshing() {
        showLoading3();
    }

    @Override
    public void showMatchCount(int nearbyCount) {
        Logger.log(TAG, "status " + nearbyCount);
    }

    @Override
    public void showLikeCount(int likeCount) {
        Logger.log(TAG, "tab status " + likeCount);
    }

    @Override
    public void refreshHomeData() {
        if (mainPagerAdapter != null) {
            mainPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOfficialEvent(OfficialEventInfo data) {
        if (data == null || isFinishing()) {
            return;
        }
        dialogConfirmData = data;
        new CommonDialog.Builder(this)
                .setTitle(data.getActivityName())
                .setConfirmListener(new MainDialogConfirmListener(this))
                .create()
                .show();
    }

    @Override
    public void showVideoOrderResult(VideoOrderResultInfo data) {
        Logger.log(TAG, "video order result");
    }

    /**
     * Status 31: a ticket must be bought first (TicketManager has stored it as NeedPaid).
     */
    @Override
    public void showUnderReview() {
        TicketManager.getInstance().checkTicket(true);
    }

    @Override
    public void showApproved() {
    }

    /**
     * Status 3: the avatar review asks for a new avatar, uploaded again on the review screen.
     */
    @Override
    public void showPending() {
        com.melnetro.worldtalk.ui.review.UploadAvatarActivity.start(this, com.melnetro.worldtalk.ui.review.UploadAvatarActivity.MODE_FIX);
    }

    @Override
    public void showBanned(int status, String operatorName, long endTime) {
        ToastUtil.showShort(R.string.main_account_banned);
    }
}
