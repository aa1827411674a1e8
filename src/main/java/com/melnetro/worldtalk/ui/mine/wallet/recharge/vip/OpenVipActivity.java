/*
 * Shows the VIP purchase screen: a feature banner that advances on its own, a horizontal row of
 * plan options, and a help line whose online-service phrase is a clickable span. initView wires
 * the two lists. afterInitView reads the entry index, starts the banner loop and asks the
 * presenter for plans. When showSortList receives exactly three plans, it builds the level adapter
 * and shows the price of the default plan. buyVIP stamps the selected plan with a channel code
 * picked by the entry index and opens the payment screen. onActivityResult marks the user as VIP
 * once payment reports success.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.apollo.FuncSwitchManager;
import app.chat.event.OpenVipSuccessEvent;
import app.util.AvatarUtil;
import app.util.DensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.banner.BannerItemDecoration;
import com.melnetro.worldtalk.widget.grapchat.ControlScrollSpeedLayoutManager;

import java.lang.ref.SoftReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenVipActivity extends MvpActivity<OpenVipContracts.OpenVipView, OpenVipPresenter> implements OpenVipContracts.OpenVipView {

    /**
     * Request code for the payment screen; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_PAY = 1001;
    protected static final int REQUEST_RESULT = 1002;
    /**
     * Delay before the first banner step and between later steps.
     */
    protected static final long SCROLL_INTERVAL_MS = 3000;
    @BindView(R.id.rcv_banner)
    RecyclerView mRcvBanner;
    @BindView(R.id.rcv_vip_level)
    RecyclerView mRcvVipLevel;

    @BindView(R.id.txt_vip_buy)
    TextView mTxtVipBuy;
    @BindView(R.id.tv_dialog_open_vip_or)
    TextView mTvDialogOpenVipOr;
    @BindView(R.id.text_ask_help)
    TextView mTextAskHelp;

    /**
     * These three price views are bound optionally, so they are null when the layout lacks them,
     * and showPrice then does nothing.
     */
    @BindView(R.id.tv_vip_name)
    @Nullable
    TextView tvVipName;
    @BindView(R.id.tv_vip_pre_price)
    @Nullable
    TextView tvVipPrePrice;
    @BindView(R.id.tv_vip_price)
    @Nullable
    TextView tvVipPrice;

    protected static final String BUNDLE_INDEX = "bundle_index";
    /**
     * Entry index from BUNDLE_INDEX, 0 when absent; it picks both the banner start page and the
     * channel code in buyVIP.
     */
    protected int index;
    protected ToolbarView toolbar;

    protected ControlScrollSpeedLayoutManager layoutManager;
    /**
     * Compared with SCROLL_STATE_DRAGGING so the auto-scroll does not fight a user's drag.
     */
    protected int scrollState;
    /**
     * Set by onPause and cleared by onResume; the banner runnable keeps reposting while paused but
     * skips the scroll step.
     */
    protected boolean paused;
    private VipLevelAdapter levelAdapter;

    @Override
    public void initView() {
        // May be null if the layout has no toolbar, in which case the window background and title
        // setup are skipped.
        toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        // The banner stays GONE on this screen, yet it still gets a layout manager, adapter and
        // scroll loop below.
        mRcvBanner.setVisibility(View.GONE);
        if (null != toolbar) {
            getWindow().setBackgroundDrawable(null);
            toolbar.initTitle(this, R.string.dialog_vip_title);
        }
        initAskHelpText();

        layoutManager = new ControlScrollSpeedLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        layoutManager.setSpeedFactor(0.25f);
        mRcvBanner.setLayoutManager(layoutManager);
        // Snapping makes each auto-scroll step settle on exactly one page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRcvBanner);

        // Change animations are turned off just below, so rebinding a plan when the selection
        // changes updates it in place instead of cross-fading.
        mRcvVipLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) mRcvVipLevel.getItemAnimator()).setSupportsChangeAnimations(false);
        mRcvVipLevel.addItemDecoration(new OpenVipItemDecoration(this));
    }

    protected void initAskHelpText() {
        mTextAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        String format = getString(R.string.recharge_ask_help_full);
        String serviceText = getString(R.string.Online_service);
        // The resource holds a #1 placeholder that becomes the service phrase, which indexOf
        // locates below.
        format = format.replace("#1", serviceText);
        SpannableString text = new SpannableString(format);

        Drawable drawable = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtils.dip2px(this, 11), DensityUtils.dip2px(this, 11));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        // Characters 0 and 1 are drawn as an 11dp square icon, so the resource text must start
        // with at least two characters.
        text.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Finds the inserted phrase so only it becomes clickable; if the resource had no #1,
        // indexOf gives -1 and setSpan rejects that range.
        int questionIndex = format.indexOf(serviceText);
        text.setSpan(new OpenVipChatSpan(this), questionIndex, questionIndex + serviceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextAskHelp.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void afterInitView() {
        index = getIntent().getIntExtra(BUNDLE_INDEX, 0);
        mRcvBanner.addItemDecoration(new BannerItemDecoration(this, com.luck.picture.lib.R.color.white_50, com.luck.picture.lib.R.color.white, 4));
        mRcvBanner.setAdapter(new VipBannerAdapter());
        // The banner adapter reports Integer.MAX_VALUE items and wraps positions, so index 2
        // starts on feature 2 modulo the feature count.
        mRcvBanner.scrollToPosition(index);
        // The runnable reposts itself, so this single call keeps the banner advancing every three
        // seconds until the activity finishes.
        mRcvBanner.postDelayed(new TaskRunnableBanner(mRcvBanner), SCROLL_INTERVAL_MS);
        // Asks for plans with 2, the same value buyVIP writes into orderType.
        presenter.requestRecharge(2);
    }

    @Override
    public void initData() {
        mRcvBanner.addOnScrollListener(new OpenVipScrollListener(this));
    }

    @OnClick(R.id.lyt_vip_buy_free)
    public void buyFreeVIP() {
        InviteFriendsActivity.start(this);
    }

    @OnClick(R.id.txt_vip_buy)
    public void buyVIP() {
        // No-op until showSortList has built a non-empty level adapter.
        if (null != levelAdapter&&levelAdapter.getItemCount()>0) {
            RechargeSortInfo sortInfo = levelAdapter.getSelectedInfo();
            // pay channel code by entry index; some entries also count the paid click
            int localVipStatus = 5;
            switch (index) {
                case 0:
                    localVipStatus = 9;
                    break;
                case 1:
                    localVipStatus = 11;
                    break;
                case 2:
                    localVipStatus = 6;
                    AppCountInfoManage.addBackoutVipPayCount();
                    break;
                case 3:
                    AppCountInfoManage.addMatchLikePaidCount();
                    break;
                case 4:
                    localVipStatus = 8;
                    AppCountInfoManage.addPrivatePaidCount();
                    break;
                case 5:
                    localVipStatus = 7;
                    AppCountInfoManage.addLightVipPayCount();
                    break;
            }
            // These three fields mark the plan as a VIP order for the payment screen; the selected
            // info object is changed in place.
            sortInfo.orderType = 2;
            sortInfo.channelLocal = localVipStatus;
            sortInfo.localBuyVip = true;
            SelectPayTypeActivity.start(this, sortInfo, REQUEST_PAY);
        }
    }

    @Override
    public void showSortList(List<RechargeSortInfo> list) {
        // Acts only on a list of exactly three plans; any other size leaves the screen without
        // plans, so buyVIP stays inert.
        if (list.size() > 0 && list.size() == 3) {
            boolean selectedOne = false;
            RechargeSortInfo selectedInfo = list.get(0);
            // The first plan whose number is 1 becomes the default; for numbers 12, 1, 3 the
            // middle entry is selected and priced, otherwise entry 0 is used.
            for (RechargeSortInfo sortInfo : list) {
                if (sortInfo.number == 1) {
                    sortInfo.selected = true;
                    selectedOne = true;
                    selectedInfo = sortInfo;
                    break;
                }
            }
            if (!selectedOne) {
                list.get(0).selected = true;
            }
            levelAdapter = new VipLevelAdapter(list);
            mRcvVipLevel.setAdapter(levelAdapter);
            // Later selection changes from the adapter are passed to OpenVipInfoConsumer bound to
            // this activity.
            levelAdapter.getSelectSubject().subscribe(new OpenVipInfoConsumer(this));
            showPrice(selectedInfo);
        }
    }

    void showPrice(RechargeSortInfo sortInfo) {
        if (tvVipName == null || tvVipPrePrice == null || tvVipPrice == null) {
            return;
        }
        int currency;
        // Chooses between the two currency format resources according to the user's isChinese
        // flag.
        if (MyApp.getInstance().getUserInfo().isChinese()) {
            currency = R.string.unit_dollar_input_chinese;
        } else {
            currency = R.string.unit_dollar_input;
        }
        tvVipName.setText(MyApp.getInstance().getString(R.string.dialog_vip_input_month, sortInfo.number));
        // Prices are compared as parsed floats, so "9.9" and "9.90" count as equal; text that is
        // not a number makes Float.valueOf throw.
        if (Float.valueOf(sortInfo.getPrePrice()).floatValue() == Float.valueOf(sortInfo.getPrice()).floatValue()) {
            tvVipPrePrice.setVisibility(View.INVISIBLE);
        } else {
            tvVipPrePrice.setVisibility(View.INVISIBLE);
            String string = tvVipName.getContext().getString(currency, sortInfo.getPrePrice());
            tvVipPrePrice.setText("（" + string + "）");
            // setFlags replaces the whole flag set and clears anti-aliasing, which the next line
            // restores.
            tvVipPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvVipPrePrice.getPaint().setAntiAlias(true);
        }
        // The current price comes from the price field, while the struck-out price uses
        // getPrePrice().
        tvVipPrice.setText(MyApp.getInstance().getString(currency, String.valueOf(sortInfo.price)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Both a matching request code and a success flag inside the returned data are
            // required; a cancelled or failed payment leaves the user unchanged.
            if (requestCode == REQUEST_PAY && SelectPayTypeActivity.isRechargeSuccess(data)) {
                UserInfo userInfo = MyApp.getInstance().getUserInfo();
                // The cached user is marked VIP, feature overrides are applied, the profile is
                // saved, and listeners are notified before the screen closes.
                userInfo.setVip(1);
                FuncSwitchManager.applyVipOverrides();
                AvatarUtil.saveUserInfo(userInfo);
                EventBus.getDefault().post(new OpenVipSuccessEvent());
                // The result is set before finish so the caller that opened this screen receives
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
                // The result screen is launched from this finishing activity.
                RechargeResultNewUserActivity.start(this, REQUEST_RESULT, true);
                NewAppCountInfoManage.addVipMyOpevip();
            }
        }
    }


    @Override
    public void showWallet(MineWalletInfo wallet) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Banner auto-advance loop; it keeps only a soft reference to the list and runs on the view's
     * handler.
     */
    class TaskRunnableBanner implements Runnable {

        private SoftReference<RecyclerView> viewRef;

        TaskRunnableBanner(RecyclerView view) {
            viewRef = new SoftReference<>(view);
        }

        @Override
        public void run() {
            // The loop ends for good once the reference is cleared or the activity is finishing,
            // because no further post is made.
            if (null != viewRef && null != viewRef.get() && !OpenVipActivity.this.isFinishing()) {
                if (!paused && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Moves one position past the first visible item; with the pager snap helper,
                    // this is the next page.
                    viewRef.get().smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
                }
                // Reposts even when the step was skipped, so scrolling resumes after onResume or
                // once the drag ends.
                viewRef.get().postDelayed(this, SCROLL_INTERVAL_MS);
            }
        }
    }


    /**
     * Both starters differ only in which component receives the result; the context is used only
     * to build the intent.
     */
    public static void startFromFragment(Fragment from, Context context, int requestCode, int index) {
        from.startActivityForResult(newIntent(context, index), requestCode);
    }

    public static void startFromActivity(Activity from, Context context, int requestCode, int index) {
        from.startActivityForResult(newIntent(context, index), requestCode);
    }

    @NonNull
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra(BUNDLE_INDEX, index);
        return intent;
    }

    @NonNull
    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

}
