/*
 * Shows a prize-wheel lottery screen. It asks its presenter for wheel data, draw records, a winner
 * ticker and a pay offer, and the presenter answers through the View callbacks. showPanInfo stores
 * panInfo and the wheel slices, then calls refreshView, which rebuilds the wheel, the activity
 * period and the action buttons and counts the remaining spins. A prize fetched by the presenter
 * waits in prizeInfo until showSpinSuccess displays it in a dialog, and then the prize, wheel and
 * records are reloaded. Button clicks open sharing, a pay dialog or a reward video, or post an
 * index and close the screen; a share-start event on the EventBus reports action type 3.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.adapter.LotteryRecordAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.GiftsInfo;
import com.melnetro.worldtalk.data.LotteryRecordInfo;
import com.melnetro.worldtalk.data.PanInfo;
import com.melnetro.worldtalk.data.PanSingleInfo;
import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.melnetro.worldtalk.data.PrizeInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.loActionsInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.PanSharedActivity;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;
import com.melnetro.worldtalk.widget.dialog.AwardSuccessDialog;
import com.melnetro.worldtalk.widget.luckpan.LuckPan;

import app.apollo.GlobalConfig;
import app.chat.event.PanShareStartEvent;
import app.chat.event.IndexHolder;
import app.picture.style.ShareHelper;
import app.util.ClickThrottle;
import app.util.DateUtils;

import com.alibaba.fastjson.JSON;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurntableLotteryActivity extends BaseMvpActivity<TurntableLotteryPresenter> implements TurntableLotteryContract.View {

    /**
     * Extra key that start() fills with panInfo serialized by fastjson.
     */
    private static final String KEY_INFO = "bundle_key";
    private static final String KEY_INDEX = "bundle_index";

    @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
    TextView textView;
    @BindView(R.id.scroll_view_my_vip)
    NestedScrollView mScrollView;

    @BindView(R.id.wheelSurfView)
    WheelSurfView wheelSurfView;
    @BindView(R.id.fl_luck_pan)
    LuckPan flLuckPan;
    @BindView(R.id.hit_user_tv)
    TextView hitUser;
    @BindView(R.id.rv_get_award)
    RecyclerView recyclerView;
    private LotteryRecordAdapter recordAdapter;
    @BindView(R.id.rc_empty)
    View rcEmpty;
    /**
     * Wheel slices from the last showPanInfo call whose list was non-null; their count sets the
     * number of wheel sections.
     */
    ArrayList<PanSingleInfo> panSingleList = new ArrayList<>();
    private PanInfo panInfo;
    @BindView(R.id.tv_last_times)
    TextView tvLastTimes;
    @BindView(R.id.tv_join1)
    TextView tvJoin1;
    @BindView(R.id.tv_join2)
    TextView tvJoin2;
    @BindView(R.id.tv_join3)
    TextView tvJoin3;
    @BindView(R.id.tv_see_video)
    TextView tvSeeVideo;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_rule_des)
    TextView tvRuleDes;
    @BindView(R.id.ll_ad_container)
    View llAdContainer;

    /**
     * refreshView only ever sets onlyShareAction and allTimesUsed to true, so once set they stay
     * set for the life of this activity.
     */
    boolean onlyShareAction = false;
    boolean allTimesUsed = false;
    boolean bonusFlag = false;
    /**
     * Number of actions with status 1 found by the last full refreshView; reset to 0 at its start
     * and shown in tvLastTimes.
     */
    int remainingTimes;

    private static final int REQUEST_CODE_PAY = 1001;
    private static final int REQUEST_CODE_SHARE = 1001;
    /**
     * Built on the first tv_join3 click after showPayActivity has stored an offer, then reused;
     * its image URL is fixed at build time.
     */
    private AwardBagDialog popupDialog;
    PayactivitysInfo payActivityInfo;
    private ArrayList<LotteryRecordInfo> recordList = new ArrayList<>();
    private ArrayList<GiftsInfo> giftList = new ArrayList<>();
    /**
     * Created lazily as a non-cancelable dialog and reused for every prize display, both after a
     * spin and from a record click.
     */
    private AwardSuccessDialog prizeDialog = null;
    /**
     * Latest prize from showPrize; showPrizeResult consumes and clears it, and does nothing while
     * it is null.
     */
    PrizeInfo prizeInfo;

    @OnClick(R.id.iv_toolbar_back)
    public void onBack() {
        finish();
    }

    @Override
    public void showSpinSuccess() {
        showPrizeResult();
    }
    @Override
    public void showRewardReported() {
        super.presenter.loadPanInfo();
        super.presenter.fetchPrize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_shared, R.id.tv_join1, R.id.tv_join2, R.id.tv_join3, R.id.tv_see_video})
    public void onClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
        if (panInfo == null) return;

        switch (view.getId()) {
            case R.id.tv_join2:
                // Posts IndexHolder(2) on the EventBus and closes this screen; whatever receives
                // the event acts on the index.
                EventBus.getDefault().post(new IndexHolder(2));
                finish();
                break;
            case R.id.tv_join3:
                try {
                    // When no pay offer has arrived yet, showPopupDialog returns without showing
                    // anything.
                    showPopupDialog();
                } catch (Exception e) {
                    // a failing pay dialog is ignored
                }
                break;
            case R.id.tv_see_video:
                // A loading indicator is shown before the ad load starts; RewardVideoListener
                // receives this activity.
                showLoading();
                KsAdManager.getInstance().loadRewardVideoSlotC(this, new RewardVideoListener(this));
                break;
            case R.id.tv_join1:
            case R.id.tv_shared:
                // tv_join1 and tv_shared both open the share screen, passing panInfo serialized
                // with the app's Gson, unless ShareHelper reports sharing as blocked.
                if (!ShareHelper.isShareBlocked() && panInfo != null) {
                    PanSharedActivity.start(this, REQUEST_CODE_SHARE,
                            MyApp.getInstance().getGson().toJson(panInfo));
                } else {
                    ToastUtil.showShort(R.string.cant_shared_title);
                }
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second registration from happening if onCreate runs
        // registration again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        init();
        setStatusBarTransparent();
        loadLotteryData();

        // refreshView returns at once while panInfo is null; it does its full work once
        // showPanInfo has stored data.
        refreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests wheel data, the user's records, the winner ticker data and the pay offer; results
     * arrive through the View callbacks.
     */
    private void loadLotteryData() {
        super.presenter.loadPanInfo();
        super.presenter.loadRecords();
        super.presenter.loadMoreRecords();
        super.presenter.loadPayActivity();
    }

    /**
     * On API 23 and later, lays the content out under the status bar and makes the bar
     * transparent; older versions keep the default bar.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(flag);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void init() {
        textView.setText(R.string.luck_pan_title);
        textView.setTextColor(Color.WHITE);
        getWindow().setBackgroundDrawable(null);
        wheelSurfView.setRotateListener(new WheelRotateListener(this));
    }

    private void initView() {
        // The adapter wraps recordList itself, which is why showRecords refills that same list
        // instead of replacing it.
        recordAdapter = new LotteryRecordAdapter(recordList);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LotteryRecordInfo lotteryRecordInfo = (LotteryRecordInfo) adapter.getData().get(position);
                // Only records with sendStatus 1 reopen the prize dialog, and they always pass
                // showOffLayout = true.
                if (lotteryRecordInfo.getSendStatus() == 1) {
                    showPrizeDialog(lotteryRecordInfo.getGiftName(), true);
                }
            }
        });
    }
    /**
     * Runs on the main thread and reports action type 3 to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSheardPanStartEvent(PanShareStartEvent aa) {
        Logger.d("onSheardPanStartEvent", "活动分享成功");
        super.presenter.reportWin(3);
    }


    @Override
    public void showRecords(List<LotteryRecordInfo> list) {
        // Refills the shared list, then shows the empty view only when no records came back.
        recordList.clear();
        recordList.addAll(list);
        recordAdapter.setNewData(recordList);
        if (recordList.size() > 0) {
            rcEmpty.setVisibility(View.GONE);
        } else {
            rcEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreRecords(List<LotteryRecordInfo> list) {
        // Joins each record that has a non-empty name into one ticker line; records (A, gift X)
        // and (B, gift Y) give the greeting, A, the gained phrase, X and a wide gap, then the same
        // for B. Nameless records are skipped, and an empty list sets empty text.
        StringBuilder sb = new StringBuilder();
        for (LotteryRecordInfo item : list) {
            String name = item.getName();
            if (TextUtils.isEmpty(name)) continue;
            sb.append("恭喜");
            sb.append(name);
            sb.append("  获得");
            sb.append(item.getGiftName());
            sb.append("          ");
        }
        hitUser.setText(sb.toString());
    }

    @Override
    protected TurntableLotteryPresenter initPresenter() {
        return new TurntableLotteryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turnable_lottery;
    }

    /**
     * The activity loads its own data through the presenter rather than reading this extra in the
     * code shown here.
     */
    public static void start(Context context, PanInfo panInfo) {
        Intent starter = new Intent(context, TurntableLotteryActivity.class);
        starter.putExtra(KEY_INFO, JSON.toJSONString(panInfo));
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        // Reloads wheel data and the pending prize each time the screen returns, for example after
        // the share or pay screens close; on first launch this repeats onCreate's loadPanInfo
        // request.
        super.onResume();
        super.presenter.loadPanInfo();
        super.presenter.fetchPrize();
    }

    private void showPopupDialog() {
        // The close button is shown only when the user's sex field is 1.
        if (popupDialog == null) {
            if (payActivityInfo == null) return;
            popupDialog = new AwardBagDialog.Builder(TurntableLotteryActivity.this)
                    .setCancelable(true)
                    .setShowClose(MyApp.getInstance().getUserInfo().getSex() == 1)
                    .setActivityImageUrl(payActivityInfo.getPopupImage())
                    .build();
            popupDialog.setClickListener(new AwardBagDialog.OnClickLisenter() {
                @Override
                public void onClick() {
                    // Builds a pay request with order type 6, type 6 and local channel 26, copying
                    // the price and product code from the current offer, and starts the pay screen
                    // with REQUEST_CODE_PAY.
                    if (ClickThrottle.isRapidClick()) return;
                    if (payActivityInfo != null) {
                        RechargeSortInfo info = new RechargeSortInfo();
                        info.usPrice = payActivityInfo.getUsPrice();
                        info.price = payActivityInfo.getPrice();
                        info.code = payActivityInfo.getProductCode();
                        info.orderType = 6;
                        info.type = 6;
                        info.channelLocal = 26;
                        SelectPayTypeActivity.start(TurntableLotteryActivity.this, info, REQUEST_CODE_PAY);
                    }
                }
            });
        }
        popupDialog.show();
    }

    private void showPrizeResult() {
        if (prizeInfo == null) return;
        boolean isGoodsPrize = false;
        if (!TextUtils.isEmpty(prizeInfo.getPrizeCode())) {
            // A prize code containing "goods" sets the dialog's showOffLayout flag. Any other code, or an
            // empty one, leaves it false.
            isGoodsPrize = prizeInfo.getPrizeCode().contains("goods");
        }
        showPrizeDialog(prizeInfo.getPrizeName(), isGoodsPrize);

        // Clearing the prize before refetching keeps a second spin-success callback from showing
        // the same prize again.
        prizeInfo = null;

        super.presenter.fetchPrize();
        super.presenter.loadPanInfo();
        super.presenter.loadRecords();
    }

    private void showPrizeDialog(String awardName, boolean showOffLayout) {
        // One dialog is reused, and showAward sets its text and flag before each show.
        if (prizeDialog == null) {
            prizeDialog = new AwardSuccessDialog.Builder(this)
                    .setCancelable(false)
                    .build();
        }
        prizeDialog.showAward(awardName, showOffLayout);
        prizeDialog.show();
    }

    @Override
    public void showPrize(PrizeInfo info) {
        prizeInfo = info;
    }

    @Override
    public void showPanInfo(PanInfo info, List<PanSingleInfo> list) {
        panInfo = info;
        // panInfo is replaced even with null, which makes refreshView return at once; a null slice
        // list keeps the previous slices.
        if (list != null) {
            panSingleList.clear();
            panSingleList.addAll(list);
        }
        refreshView();
    }


    /**
     * Makes no changes when panInfo is null. Otherwise it resets all four action buttons to
     * selected and clickable and the spin count to zero, and stops there if the action list is
     * null.
     */
    private void refreshView() {
        if (panInfo == null) return;
        tvJoin1.setSelected(true);
        tvJoin2.setSelected(true);
        tvJoin3.setSelected(true);
        tvSeeVideo.setSelected(true);
        tvJoin1.setClickable(true);
        tvJoin2.setClickable(true);
        tvJoin3.setClickable(true);
        tvSeeVideo.setClickable(true);
        remainingTimes = 0;
        ArrayList<loActionsInfo> loActions = panInfo.getLoActions();
        if (loActions == null) return;

        // The ad container is visible only while GlobalConfig.featureEnabledI is on.
        llAdContainer.setVisibility(GlobalConfig.featureEnabledI
        ? View.VISIBLE : View.GONE);

        if (panSingleList.size() > 0) {
            // With no slices, the wheel keeps its previous section count.
            wheelSurfView.setPanNum(panSingleList.size());
        }

        if (!TextUtils.isEmpty(panInfo.getDescribe())) {
            tvRuleDes.setText(panInfo.getDescribe());
        }
        if (!TextUtils.isEmpty(panInfo.getHomeImage())) {
            // Glide loads the home image asynchronously as a bitmap and hands it to the wheel when
            // it is ready.
            Glide.with(this).asBitmap().load(panInfo.getHomeImage()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    wheelSurfView.setMainBitmap(resource);
                }
            });
        }

        // The period line is shown only when both the begin and end times are positive.
        if (panInfo.getBegin_time() > 0 && panInfo.getEnd_time() > 0) {
            tvActivityTime.setVisibility(View.VISIBLE);
            String text = "活动时间：" + DateUtils.formatDateDot(panInfo.getBegin_time())
                    + "-" + DateUtils.formatDateDot(panInfo.getEnd_time());
            tvActivityTime.setText(text);
        } else {
            tvActivityTime.setVisibility(View.GONE);
        }


        // Set only when there is a single action, of type 1, with status 2.
        if (loActions.size() == 1
                && loActions.get(0).getStatus() == 2
                && loActions.get(0).getActionType() == 1) {
            onlyShareAction = true;
        }

        // Types 3, 2, 4 and 5 mark tvJoin1, tvJoin2, tvJoin3 and tvSeeVideo as already obtained:
        // unselected, relabeled and not clickable. Other types change no button but still count
        // toward the spins.
        for (loActionsInfo info : loActions) {
            if (info.getActionType() == 1) {
                // action type 1 changes no button
            } else if (info.getActionType() == 3) {
                tvJoin1.setSelected(false);
                tvJoin1.setText("已获得");
                tvJoin1.setClickable(false);
            } else if (info.getActionType() == 2) {
                tvJoin2.setSelected(false);
                tvJoin2.setText("已获得");
                tvJoin2.setClickable(false);
            } else if (info.getActionType() == 4) {
                tvJoin3.setSelected(false);
                tvJoin3.setText("已获得");
                tvJoin3.setClickable(false);
            } else if (info.getActionType() == 5) {
                tvSeeVideo.setSelected(false);
                tvSeeVideo.setText("已获得");
                tvSeeVideo.setClickable(false);
            }
            // Each action with status 1 adds one spin, whatever its type, so statuses 1, 2 and 1
            // give 2. tvLastTimes is rewritten on each pass and ends with the total; with an empty
            // list it keeps its old text.
            if (info.getStatus() == 1) {
                remainingTimes++;
            }
            tvLastTimes.setText("" + remainingTimes);
        }
        // allTimesUsed needs zero spins and a full action list: 4 actions, or 5 when
        // featureEnabledI is on. For example, five actions with status 2 and the flag on set it,
        // but four actions with the flag on do not.
        int size = 4;
        if (GlobalConfig.featureEnabledI) {
            size = 5;
        }
        if (remainingTimes == 0 && loActions.size()== size) {
            allTimesUsed = true;
        }
    }

    @Override
    public void showPayActivity(PayactivitysInfo info) {
        // The pay dialog's click reads this field when clicked, so price and product code follow
        // the latest offer, while an already built dialog keeps its earlier image.
        payActivityInfo = info;
    }

}
