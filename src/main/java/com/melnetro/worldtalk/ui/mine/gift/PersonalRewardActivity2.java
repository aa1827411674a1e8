/*
 * Lets the user send a gift to one chosen user, picked from a three-column grid and paid from the
 * blueDia balance. The target arrives as JSON under EXTRA_BUNDLE_INFO and is parsed with the app's
 * Gson. The presenter loads the wallet and gift list type 2 and answers through showWallet and
 * showGifts. reward() checks the balance, then sends a request carrying both talk ids, the gift
 * code and the target's name and portrait. onRewardSuccess is empty; showError does the follow-up:
 * it sends the gift message with its msg, sets RESULT_OK, closes and plays the gift animation.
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

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.SvgaGiftActivity;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardAdapter2;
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

public class PersonalRewardActivity2 extends MvpActivity<CircleRewardContract.CircleRewardView, CircleRewardPresenter> implements CircleRewardContract.CircleRewardView {
    /**
     * Public key for the target user's JSON. startForResult fills it and start() does not; without
     * it targetUser stays null and reward() returns early.
     */
    public static final String EXTRA_BUNDLE_INFO = "bundle_info";
    @BindView(R.id.img_frame)
    ImageView mImgFrameAnim;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.lyt_container)
    LinearLayout mLytContainer;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_reward)
    TextView mTxtReward;
    private CircleRewardAdapter2 adapter;
    private String source;
    /**
     * Parsed once in afterInitView; while it is null, reward() does nothing, and showError
     * dereferences it.
     */
    private UserInfo targetUser;
    private boolean finishWithResult;
    private static final int REQUEST_SELECT_PAY = 1001;
    private static final String EXTRA_BUNDLE_ALL = "bundle_all";
    private MineWalletInfo walletInfo;
    /**
     * Set by reward(); showError takes the gift code from this field and the prices from the
     * adapter's current selection.
     */
    private RewardGiftInfo selectedGift;
    private static final int REQUEST_RECHARGE_RESULT = 1002;
    /**
     * null before any pay result, true after a successful recharge, false after a failed one.
     */
    private Boolean newUserRecharged;

    /**
     * Only a true value opens the new-user result screen.
     */
    private void openNewUserResultIfNeeded() {
        if (newUserRecharged != null && newUserRecharged){
            RechargeResultNewUserActivity.checkUserState(this, 9527, true);
        }
    }

    /**
     * Adds no EXTRA_BUNDLE_INFO, so targetUser will parse to null.
     */
    public static void start(Context context, String source) {
        Intent starter = new Intent(context, PersonalRewardActivity2.class);
        starter.putExtra(EXTRA_BUNDLE_ALL, source);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_reward2;
    }

    @Override
    protected void afterInitView() {
        source = getIntent().getStringExtra(EXTRA_BUNDLE_ALL);
        // Gson returns null for a null string, which leaves targetUser null.
        targetUser = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(EXTRA_BUNDLE_INFO), UserInfo.class);
        setLoadingCancelable(false);
        presenter.loadWallet();
        // Requests gift list type 2, where the first variant requests type 1.
        presenter.loadGifts(2);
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

    @OnClick({R.id.lyt_container})
    public void dismiss() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        // Sets RESULT_OK only once showError has run; otherwise the default result,
        // RESULT_CANCELED, stays.
        if(finishWithResult){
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
                    boolean recharged = SelectPayTypeActivity.isRechargeSuccess(data);
                    if (recharged){
                        // Reloads the wallet, so the next balance check uses the new blueDia.
                        presenter.loadWallet();
                        newUserRecharged = true;
                    } else {
                        newUserRecharged = false;
                        // On failure, opens the new-user result screen under
                        // REQUEST_RECHARGE_RESULT; when it returns OK, the wallet reloads above.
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
        // Each load builds a new adapter, so any earlier selection is dropped.
        adapter = new CircleRewardAdapter2(gifts);
        mRcv.setAdapter(adapter);
    }

    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    @Override
    protected void initView() {
        // Three columns, where the first variant uses four.
        mRcv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    public void reward() {
        // Requires loaded gifts and a parsed target user.
        if (adapter == null || targetUser == null) return;
        selectedGift = adapter.getSelectedGift();
        if (selectedGift == null) return;
        // Compares the blueDia balance, not totalPrice, and only once the wallet has loaded.
        // Example: blueDia 30 with price 50 opens the recharge dialog; blueDia 50 with price 50
        // sends.
        if (walletInfo != null && walletInfo.blueDia < selectedGift.price) {
            AppCountInfoManage.addDynamicPaid();
            RechargeDialogActivity.start3(PersonalRewardActivity2.this, REQUEST_SELECT_PAY, 10);
            return;
        }
        // The current user is read from MyApp at send time and must be non-null.
        UserInfo me = MyApp.getInstance().getUserInfo();
        // Sends both talk ids, the gift code and the target's name and portrait; 1 and 14 are
        // passed through unchanged.
        presenter.sendRewardRequest(1, me.getTalkId(), targetUser.getTalkId(), null, selectedGift.code, targetUser.getName(), targetUser.getHeadPortrait(), 14);
    }

    @NonNull
    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    /**
     * targetJson must be a UserInfo in JSON form, since afterInitView parses it with Gson into
     * UserInfo.
     */
    public static void startForResult(Activity activity, String source, int reaquest, String targetJson) {
        Intent intent = new Intent(activity, PersonalRewardActivity2.class);
        intent.putExtra(EXTRA_BUNDLE_ALL, source);
        intent.putExtra(EXTRA_BUNDLE_INFO, targetJson);
        activity.startActivityForResult(intent, reaquest);
    }

    @Override
    public void onRewardSuccess(Long momentId, int functionType, String presentID, String conversationId) {
    }

    @Override
    public void onRewardFailed(Long giftId) {
        // Only counts the failure; the screen stays open.
        AppCountInfoManage.addCircleRewardFaileCount(true);
    }

    @Override
    public String getMomentJson() {
        return "";
    }

    @Override
    public void showError(String msg) {
        // Reloads the wallet so it reflects the spend.
        presenter.loadWallet();
        // adapter, selectedGift and targetUser must be non-null here; info supplies usPrice and
        // price from the current selection.
        RewardGiftInfo info = adapter.getSelectedGift();
        // user type 2 on either side marks the gift message
        boolean needEvent = false;
        if (targetUser.getUserType() == 2 || MyApp.getInstance().getUserInfo().getUserType() == 2) {
            needEvent = true;
        }
        // The flag is sent as 1 or 0, and msg is forwarded as the message text. Example: target
        // type 2 with own type 1 gives flag 1.
        ImManager.sendGiftMessage(selectedGift.code, info.usPrice, info.price, needEvent ? 1 : 0, msg, source);
        finishWithResult=true;
        NewAppCountInfoManage.addGiftSuccess();
        RewardGiftInfo.getPresentID(selectedGift.code,4);
        finish();
        overridePendingTransition(0, 0);
        // Plays the animation for selectedGift.code, started after finish() so it opens as this
        // screen closes.
        SvgaGiftActivity.start(this, selectedGift.code);
    }
}
