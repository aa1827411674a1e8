/*
 * Lets the user pick a gift from a four-column grid and pay for it from the wallet. On start it
 * reads the source extra and asks CircleRewardPresenter for the wallet and for gift list type 1.
 * The presenter answers through showWallet and showGifts, which fill walletInfo and adapter. A
 * throttled tap on the reward text calls reward(), which either opens a recharge dialog when the
 * balance is too low or asks the presenter to send the gift. On success it sends a gift chat
 * message, returns RESULT_OK, closes and plays the gift animation; recharge outcomes return
 * through onActivityResult.
 */
package com.melnetro.worldtalk.ui.mine.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.SvgaGiftActivity;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardAdapter;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardContract;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;

import app.net.RxTransformers;
import app.util.ImManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class PersonalRewardActivity extends MvpActivity<CircleRewardContract.CircleRewardView, CircleRewardPresenter> implements CircleRewardContract.CircleRewardView {
    @BindView(R.id.img_gif)
    GifImageView mImgGif;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.lyt_container)
    LinearLayout mLytContainer;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_reward)
    TextView mTxtReward;
    private CircleRewardAdapter adapter;
    /**
     * The caller's string under EXTRA_BUNDLE_ALL; it is forwarded with the reward request and with
     * the gift message.
     */
    private String source;
    /**
     * Set only in onRewardSuccess; finish() then reports RESULT_OK to the caller.
     */
    private boolean finishWithResult;
    private static final int REQUEST_SELECT_PAY = 1001;
    private static final String EXTRA_BUNDLE_ALL = "bundle_all";
    private MineWalletInfo walletInfo;
    private static final int REQUEST_RECHARGE_RESULT = 1002;
    /**
     * Boxed to allow three states: null before any pay result, true after a successful recharge,
     * false after a failed one.
     */
    private Boolean newUserRecharged;

    /**
     * Only a true value opens the new-user result screen; null and false do nothing.
     */
    private void openNewUserResultIfNeeded() {
        if (newUserRecharged != null && newUserRecharged) {
            RechargeResultNewUserActivity.checkUserState(this, 9527, true);
        }
    }

    /**
     * Plain launch, so the RESULT_OK set on success reaches no caller; use startForResult to
     * receive it.
     */
    public static void start(Context context, String source) {
        Intent starter = new Intent(context, PersonalRewardActivity.class);
        starter.putExtra(EXTRA_BUNDLE_ALL, source);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_reward;
    }

    @Override
    protected void afterInitView() {
        source = getIntent().getStringExtra(EXTRA_BUNDLE_ALL);
        setLoadingCancelable(false);
        // Both loads are issued together. reward() checks adapter for null and tolerates a null
        // walletInfo, so either reply may arrive first.
        presenter.loadWallet();
        presenter.loadGifts(1);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // throttleFirst lets through only the first event in each 1000 ms window, so repeat taps
        // within that second do not call reward() again. Clicks are observed on the main thread.
        RxView.clicks(mTxtReward)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.destroyTransformer(this))
                .subscribe(o -> {
                    reward();
                });
    }

    /**
     * Tapping the outer container closes the screen with no transition animation.
     */
    @OnClick({R.id.lyt_container})
    public void dismiss() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        // Sets RESULT_OK only after a successful reward; otherwise the activity keeps Android's
        // default result, RESULT_CANCELED.
        if (finishWithResult) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results from either child screen are ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_RECHARGE_RESULT:
                    presenter.loadWallet();
                    break;
                case REQUEST_SELECT_PAY:
                    // Reads the recharge outcome from the intent that the pay-type screen
                    // returned.
                    boolean recharged = SelectPayTypeActivity.isRechargeSuccess(data);
                    if (recharged) {
                        // Reloads the wallet, so the next reward() compares against the new
                        // balance.
                        presenter.loadWallet();
                        newUserRecharged = true;
                    } else {
                        newUserRecharged = false;
                        // On failure, opens the new-user result screen under
                        // REQUEST_RECHARGE_RESULT; when it returns OK, the case above reloads the
                        // wallet.
                        RechargeResultNewUserActivity.checkUserState(this, REQUEST_RECHARGE_RESULT, false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Must run before super.onBackPressed(), which finishes this activity.
        openNewUserResultIfNeeded();
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showGifts(List<RewardGiftInfo> gifts) {
        // Each load builds a new adapter, so any earlier gift selection is dropped.
        adapter = new CircleRewardAdapter(gifts);
        mRcv.setAdapter(adapter);
    }

    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    @Override
    protected void initView() {
        // Four columns; PersonalRewardActivity2 uses three.
        mRcv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    public void reward() {
        // Does nothing until gifts have loaded and a gift is selected.
        if (adapter == null) return;
        RewardGiftInfo gift = adapter.getSelectedGift();
        if (gift == null) return;
        // The balance is checked only once the wallet has loaded; while walletInfo is null, the
        // reward is sent anyway. Example: totalPrice 50 with price 100 opens the recharge dialog,
        // while totalPrice 100 with price 100 sends.
        if (walletInfo != null && walletInfo.totalPrice < gift.price) {
            AppCountInfoManage.addDynamicPaid();
            // Its outcome comes back in onActivityResult under REQUEST_SELECT_PAY.
            RechargeDialogActivity.start3(PersonalRewardActivity.this, REQUEST_SELECT_PAY, 1);
            return;
        }
        presenter.sendReward(gift, 14, source, null);
    }

    @NonNull
    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    /**
     * The caller receives RESULT_OK under its own request code after a successful reward.
     */
    public static void startForResult(Activity activity, String source, int reaquest) {
        Intent intent = new Intent(activity, PersonalRewardActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ALL, source);
        activity.startActivityForResult(intent, reaquest);
    }


    @Override
    public void onRewardSuccess(Long momentId, int functionType, String presentID, String params) {
        presenter.loadWallet();
        // Passes zeros for the three numeric arguments, where PersonalRewardActivity2 passes the
        // gift's prices and flag.
        ImManager.sendGiftMessage(presentID, 0, 0, 0, params, source);
        finishWithResult = true;
        NewAppCountInfoManage.addGiftSuccess();
        finish();
        overridePendingTransition(0, 0);
        // Started right after finish(), so the animation screen opens as this one closes.
        SvgaGiftActivity.start(this, presentID);
    }

    @Override
    public void onRewardFailed(Long giftId) {
        // Only counts the failure; the screen stays open so the user can try again.
        AppCountInfoManage.addCircleRewardFaileCount(true);
    }

    @Override
    public String getMomentJson() {
        return "";
    }

    @Override
    public void showError(String msg) {

    }
}
