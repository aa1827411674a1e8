/*
 * Shows a grid of gifts for rewarding a moment and sends the chosen gift, or sends the user to
 * recharge when the known balance is below its price. start serialises the moment to JSON in the
 * intent. afterInitView restores it and asks the presenter for the wallet and the gift list, which
 * come back through showWallet and showGifts. reward compares the cached wallet with the adapter's
 * selected gift. onRewardSuccess updates the moment, posts it on EventBus and plays the gift
 * animation before closing. Recharge outcomes arrive in onActivityResult, which reloads the wallet
 * and records whether payment succeeded for the back-press path.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;

import app.chat.event.MomentEventHolder;
import app.util.MomentUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CircleRewardActivity extends MvpActivity<CircleRewardContract.CircleRewardView, CircleRewardPresenter> implements CircleRewardContract.CircleRewardView {

    private static final String BUNDLE_KEY = "bundle_all";

    /**
     * Launches only for a non-null moment whose talk id differs from the app's access token;
     * otherwise nothing happens. The moment travels as a Gson JSON string under BUNDLE_KEY, so
     * MomentInfo must round-trip through Gson.
     */
    public static void start(Context context, MomentInfo momentInfo) {
        if (momentInfo != null && !MyApp.getInstance().getAccessToken().equals(momentInfo.getTalkId())) {
            Intent intent = new Intent(context, CircleRewardActivity.class);
            String momentJson = MyApp.getInstance().getGson().toJson(momentInfo);
            intent.putExtra(BUNDLE_KEY, momentJson);
            context.startActivity(intent);
        }
    }

    @Override
    protected void afterInitView() {
        // Rebuilds the moment from the JSON that start put in the intent; reward and
        // onRewardSuccess both read moment, so they rely on this having run. Wallet and gifts load
        // asynchronously, so wallet and adapter stay null until showWallet and showGifts are
        // called.
        String momentJson = getIntent().getStringExtra(BUNDLE_KEY);
        moment = MyApp.getInstance().getGson().fromJson(momentJson, MomentInfo.class);
        setLoadingCancelable(false);
        presenter.loadWallet();
        presenter.loadGifts(1);
    }

    @Override
    protected void initData() { }

    @Override
    public String getMomentJson() {
        // Hands back what MomentUtils.getFirstMediaUrl yields for the restored moment rather than
        // serialising it.
        return MomentUtils.getFirstMediaUrl(moment);
    }

    /**
     * Tapping the outer container closes the screen; the zero transition arguments suppress the
     * exit animation.
     */
    @OnClick(R.id.lyt_container)
    public void dismiss() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void showGifts(List<RewardGiftInfo> gifts) {
        // Each call builds a new adapter, which marks the first gift as selected, so any earlier
        // selection is dropped.
        adapter = new CircleRewardAdapter(gifts);
        mRcv.setAdapter(adapter);
    }

    private CircleRewardAdapter adapter;
    private static final int REQUEST_PAY_TYPE = 1001;
    private static final int REQUEST_RECHARGE = 1002;
    private MomentInfo moment;
    private MineWalletInfo wallet;
    /**
     * Null until a pay-type result arrives, then true or false; only true makes onBackPressed open
     * the new-user result screen.
     */
    private Boolean rechargeSucceeded;

    @Override
    protected void initView() {
        // Four gifts per row.
        mRcv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY_TYPE:
                    // A successful payment refreshes the balance so the next reward tap compares
                    // against the new total. Otherwise the new-user recharge check starts under
                    // REQUEST_RECHARGE, and an OK result from that also reloads the wallet.
                    if (SelectPayTypeActivity.isRechargeSuccess(data)) {
                        presenter.loadWallet();
                        rechargeSucceeded = true;
                    } else {
                        rechargeSucceeded = false;
                        RechargeResultNewUserActivity.checkUserState(this, REQUEST_RECHARGE, false);
                    }
                    break;
                case REQUEST_RECHARGE:
                    presenter.loadWallet();
                    break;
            }
        }
    }

    private void showNewUserRechargeResult() {
        // The null check comes first so the Boolean can be unboxed without a NullPointerException
        // before any pay-type result has arrived.
        if (rechargeSucceeded != null && rechargeSucceeded) {
            RechargeResultNewUserActivity.checkUserState(this, 9527, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Launched before super.onBackPressed finishes this activity.
        showNewUserRechargeResult();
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

    @OnClick(R.id.txt_reward)
    public void reward() {
        // Nothing happens until the gift list has loaded and a gift is selected.
        if (adapter != null) {
            RewardGiftInfo gift = adapter.getSelectedGift();
            if (gift != null) {
                // A known balance below the price, for example totalPrice 5 against a gift priced
                // 10, opens the recharge dialog instead of sending. If the wallet has not loaded
                // yet, the reward is sent with no balance check.
                if (wallet != null && wallet.totalPrice < gift.price) {
                    AppCountInfoManage.addDynamicPaid();
                    RechargeDialogActivity.start3(this, REQUEST_PAY_TYPE, 1);
                    return;
                }
                presenter.sendReward(gift, 12, moment.getTalkId(), moment.getId());
            }
        }
    }

    @Override
    @NonNull
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    @Override
    public void onRewardSuccess(Long momentId, int price, String code, String rewardId) {
        // Reloads the balance, then adds the gift price to the moment's reward count (20 plus 10
        // becomes 30), marks it rewarded and posts it as a MomentEventHolder on the default
        // EventBus.
        presenter.loadWallet();

        moment.setRewardNum(moment.getRewardNum() + price);
        moment.setIsReward(1);
        EventBus.getDefault().post(new MomentEventHolder(moment));

        AppCountInfoManage.addCircleRewardSuccessCount(true);

        try {
            // The animation resource is picked from the gift code. If decoding throws IOException,
            // the stack trace is printed and the screen stays open with no animation.
            GifDrawable gifDrawable = new GifDrawable(getResources(), RewardGiftInfo.getPresentID(code));
            mImgGif.setVisibility(View.VISIBLE);
            mImgGif.setImageDrawable(gifDrawable);
            // Close the screen once the gift animation has played
            gifDrawable.addAnimationListener(loopNumber ->  {
                finish();
                overridePendingTransition(0, 0);
            });
            gifDrawable.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardFailed(Long momentId) {
        AppCountInfoManage.addCircleRewardFaileCount(true);
    }




    @BindView(R.id.img_cancel)
     ImageView mImgCancel;
    @BindView(R.id.lyt_container)
     LinearLayout mLytContainer;
    @BindView(R.id.rcv)
     RecyclerView mRcv;
    @BindView(R.id.txt_reward)
     TextView mTxtReward;
    @BindView(R.id.img_gif)
    GifImageView mImgGif;

    @Override
    public void showError(String message) {
        
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // Cached for the balance check in reward and replaced on each wallet reload.
        this.wallet = wallet;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_reward;
    }
}
