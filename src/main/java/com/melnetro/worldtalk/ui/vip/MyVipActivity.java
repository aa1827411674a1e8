/*
 * Shows the VIP screen: the user's avatar, name and feature list, the current VIP term for
 * members, a three-column grid of levels to buy, and a help line with a tappable service link.
 * afterInitView asks the presenter for levels, which come back through showSortList; that method
 * preselects one level and installs levelAdapter. buyVIP reads the selection from that adapter, so
 * it does nothing until the list has arrived. buyVIP opens SelectPayTypeActivity, and a successful
 * result reloads the term through loadVipInfo, whose VipInfoSubscriber passes the reply to
 * parseVipResponse.
 */
package com.melnetro.worldtalk.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.adapter.VipFuncAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VipFuncInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipContracts;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.VipLevelDialogAdapter;
import com.melnetro.worldtalk.widget.CenteredImageSpan2;
import com.melnetro.worldtalk.widget.ListDividerDecoration;

import app.picture.style.NewUserValuePackManager;
import app.net.RxTransformers;
import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.VipFuncBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyVipActivity extends MvpActivity<OpenVipContracts.OpenVipView, OpenVipPresenter> implements OpenVipContracts.OpenVipView {

    public static final int REQUEST_CODE_SELECT_PAY = 1001;
    /**
     * Request code for SelectPayTypeActivity; onActivityResult reloads the term only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Intent extra key read by getBundleIndex; startForResult writes 4 into it, start writes
     * nothing, so reads default to 0.
     */
    private static final String EXTRA_BUNDLE_INDEX = "bundle_index";
    @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
    TextView textView;
    @BindView(R.id.scroll_view_my_vip)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_my_vip_func)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_head_portait)
    ImageView ivHeadPortait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip_state_icon)
    ImageView ivVipStateIcon;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.rcv_vip_level)
    RecyclerView mRcvVipLevel;
    @BindView(R.id.text_ask_help)
    TextView mTextAskHelp;

    /**
     * Chooses the counter and channelLocal in buyVIP; nothing in this class assigns it, so it
     * stays 0 (channel 9) unless set from outside.
     */
    protected int vipType;
    /**
     * Set only by showSortList once a three-level list arrives; while null, buyVIP ignores clicks.
     */
    private VipLevelDialogAdapter levelAdapter;

    @Override
    protected void afterInitView() {
        // Asks the presenter for levels with argument 2; the answer arrives through showSortList.
        super.presenter.requestRecharge(2);
    }

    /**
     * Substitutes the online-service label for the #1 placeholder, draws an 11 dp warning icon in
     * place of the first two characters, and makes the label clickable through
     * CustomerServiceSpan.
     */
    protected void setupAskHelpText() {
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        mTextAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        String warnInfo = getString(R.string.recharge_ask_help_full);
        String chatLink = getString(R.string.Online_service);
        String finalText = warnInfo.replace("#1", chatLink);
        SpannableString ss = new SpannableString(finalText);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtils.dipToPx(this, 11.0F), DensityUtils.dipToPx(this, 11.0F));///这里设置图片的大小
        CenteredImageSpan2 span = new CenteredImageSpan2(drawable, 2);
        // The icon spans characters 0 to 2, so the text needs at least two characters or setSpan
        // throws.
        ss.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // indexOf finds the first occurrence of the label; if the label is absent, begin is -1 and
        // setSpan throws.
        int begin = finalText.indexOf(chatLink);
        int end = begin + chatLink.length();
        ss.setSpan(new CustomerServiceSpan(this), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextAskHelp.setText(ss);
    }

    @Override
    protected void initView() {
        init();
        setTransparentStatusBar();
        setupAskHelpText();
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.txt_vip_buy)
    public void buyVIP() {
        // Before showSortList installs an adapter with items, the click is ignored.
        if (levelAdapter != null && levelAdapter.getItemCount() > 0) {
            RechargeSortInfo sortInfo = levelAdapter.getSelectedInfo();
            // Channel 5 remains for vipType 3 and any value not listed below.
            int channelLocal = 5;
            switch (vipType) {
                case 3:
                    AppCountInfoManage.addMatchLikePaidCount();
                    break;
                case 2:
                    channelLocal = 6;
                    AppCountInfoManage.addBackoutVipPayCount();
                    break;
                // Case 5 has no break: it calls addLightVipPayCount and falls through to case 6,
                // so both types use channel 27.
                case 5:
                    AppCountInfoManage.addLightVipPayCount();
                case 6:
                    channelLocal = 27;
                    break;
                case 4:
                    channelLocal = 8;
                    AppCountInfoManage.addPrivatePaidCount();
                    break;
                case 0:
                    channelLocal = 9;
                    break;
                case 1:
                    channelLocal = 11;
                    break;
                default:
                    break;
            }
            // orderType 2 and localBuyVip true are set on every purchase; only channelLocal
            // depends on vipType.
            sortInfo.orderType = 2;
            sortInfo.channelLocal = channelLocal;
            sortInfo.localBuyVip = true;
            SelectPayTypeActivity.start(this, sortInfo, REQUEST_CODE_PAY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pay result refreshes the term; any other result leaves the screen
        // unchanged.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            loadVipInfo();
        }

    }

    @OnClick({R.id.iv_toolbar_back})
    public void onBack() {
        finish();
    }

    /**
     * Opens the screen without the bundle index extra, so getBundleIndex returns 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyVipActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @NotNull
    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    @Override
    public void showWallet(MineWalletInfo mineWalletInfo) {

    }

    /**
     * Tag used by VipInfoSubscriber for its debug log.
     */
    static String getLogTag() {
        return BaseActivity.className;
    }

    private int getBundleIndex() {
        return getIntent().getIntExtra(EXTRA_BUNDLE_INDEX, 0);
    }

    /**
     * Adds bundle index 4 before launching, so getBundleIndex returns 4 for screens opened this
     * way.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MyVipActivity.class);
        intent.putExtra(EXTRA_BUNDLE_INDEX, 4);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setTransparentStatusBar() {
        // Below API 23 the status bar is left unchanged; from API 23 the content draws under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void init() {
        // Loads the avatar as a circle-cropped bitmap.
        Glide.with(this).asBitmap().circleCrop().load(MyApp.getInstance().getUserInfo().getHeadPortrait()).
                into(ivHeadPortait);
        tvName.setText(MyApp.getInstance().getUserInfo().getName());
        textView.setText(R.string.me_item_vip);
        List<VipFuncInfo> list = VipFuncBuilder.getStrokeFuncs(this);
        VipFuncAdapter adapter = new VipFuncAdapter(R.layout.item_like_list_vip_func, list);
        new ListDividerDecoration(this).setPaddingRes(R.dimen.margin_default, R.dimen.margin_default);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with the enclosing NestedScrollView instead of
        // scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        getWindow().setBackgroundDrawable(null);
        //新用户礼包
        NewUserValuePackManager.getInstance().recordCondition(NewUserValuePackManager.ConditionPos.VipUI);

        // Only members have a term to show; for others, tvVipInfo and the state icon are not
        // filled here.
        if (isVip())
            loadVipInfo();

        // Three columns match the three levels that showSortList accepts and the three positions
        // that VipLevelItemDecoration spaces.
        mRcvVipLevel.setLayoutManager(new GridLayoutManager(this, 3));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRcvVipLevel.getItemAnimator();
        // With change animations off, a selection change redraws the item without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        mRcvVipLevel.addItemDecoration(new VipLevelItemDecoration(this));
    }

    private boolean isVip() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Any nonzero vip value counts as a member; a missing user counts as not a member.
        return userInfo != null && userInfo.getVip() != 0;
    }

    private void loadVipInfo() {
        // VipInfoSubscriber hides this indicator on both success and failure.
        showLoading3();
        String token = MyApp.getInstance().getAccessToken();
        addDisposable(ApiClient.getService().queryVipByTalkId(token)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new VipInfoSubscriber(this)));
    }

    /**
     * Expects a JSON object with a vip object holding createTime and expirationTime timestamps and
     * a month count. If any of the three is missing, nothing is shown. A missing vip object or
     * malformed text throws inside the try, and the exception is only printed.
     */
    final void parseVipResponse(String response) {
        try {
            JSONObject root = JSON.parseObject(response);
            JSONObject vip = root.getJSONObject("vip");
            Long createTime = vip.getLong("createTime");
            Long expirationTime = vip.getLong("expirationTime");
            Integer month = vip.getInteger("month");
            if (createTime == null || expirationTime == null || month == null) {
                return;
            }
            // Both timestamps are formatted as yyyy/MM/dd before showVipDates passes them through
            // DateFormatter.
            showVipDates(DateUtils.formatTimestamp(createTime, "yyyy/MM/dd"), DateUtils.formatTimestamp(expirationTime, "yyyy/MM/dd"), month);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showVipDates(String fromDate, String endDate, Integer month) {
        DateFormatter.formatDate(fromDate);
        String dateExpired = DateFormatter.formatDate(endDate);
        // A term of 12 months or more gets the yearly badge: month 12 gives the year icon, month 6
        // the normal icon.
        if (month >= 12) {
            ivVipStateIcon.setImageResource(R.mipmap.ic_vip_user_flag_year);
        } else {
            ivVipStateIcon.setImageResource(R.mipmap.ic_vip_user_flag_normal);
        }
        // The label and the date are joined with a full-width colon.
        String expireInfo = MyApp.getInstance().getResources().getString(R.string.vip_to_date) + "：" + dateExpired;
        tvVipInfo.setText(expireInfo);
    }

    @Override
    public void showSortList(List<RechargeSortInfo> list) {
        // Any list that does not hold exactly three levels is ignored, so levelAdapter stays as it
        // was and, on the first load, buyVIP stays inactive.
        if (list.size() == 3) {
            // Preselect the level numbered 1, otherwise the first one
            boolean selected = false;
            // For number values 3, 1, 2 the second item is selected; for 3, 2, 4 none matches, so
            // the first is selected.
            for (RechargeSortInfo sortInfo : list) {
                if (sortInfo.number == 1) {
                    sortInfo.selected = true;
                    selected = true;
                    // The break keeps at most one level marked, even if several have number 1.
                    break;
                }
            }
            if (!selected) {
                list.get(0).selected = true;
            }
            // A new adapter is built on each call, so any earlier selection is discarded.
            levelAdapter = new VipLevelDialogAdapter(list);
            mRcvVipLevel.setAdapter(levelAdapter);
        }
    }
}
