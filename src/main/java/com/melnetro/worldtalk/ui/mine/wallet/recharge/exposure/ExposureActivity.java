/*
 * Shows a screen for buying exposure, either paid from the wallet or reached through a recharge
 * dialog. On start it calls loadWallet. showWallet then stores the balance and asks for the
 * product. showProduct compares the unit price with the balance and stores a boolean tag on the
 * buy button, which buyCount reads to choose between paying and recharging. A successful payment
 * arrives as onExposureSuccess and ends the screen with RESULT_OK, while recharge results come
 * back through onActivityResult and reload the wallet. On entry, a shadow image fades out while
 * the progress view fades in.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.worldtalk.widget.ExposureHeartOpenAnimView;
import com.melnetro.worldtalk.widget.ExposureProgressView;

import app.apollo.GlobalConfig;

public class ExposureActivity extends MvpActivity<ExposureContract.ExposureView, ExposurePresenter> implements ExposureContract.ExposureView {

    /**
     * Request codes that tell onActivityResult which child screen returned: the recharge dialog,
     * or the follow-up user-state check.
     */
    private static final int REQUEST_PAY_TYPE = 1001;
    private static final int REQUEST_RECHARGE = 1002;

    @BindView(R.id.exposure_progress_view)
    ExposureProgressView mExposureProgress;
    @BindView(R.id.txt_skill)
    TextView mTxtSkill;
    @BindView(R.id.txt_info)
    TextView mTxtInfo;
    @BindView(R.id.txt_count)
    TextView mTxtCount;
    @BindView(R.id.lyt_content)
    LinearLayout mLytContent;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.exposure_progress_shadow)
    ImageView mImgShadow;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.exposure_heart_anim)
    ExposureHeartOpenAnimView mExposureHeartAnim;
    @BindView(com.luck.picture.lib.R.id.fyt_container)
    FrameLayout mFytContainer;
    @BindView(R.id.tv_chat_exposure_see_video)
    View tvChatExposureSeeVideo;
    /**
     * Null until showProduct runs, so buyCount skips payment while it is null.
     */
    PayDrillProductInfo exposureProduct;
    /**
     * Set by showWallet before requestProduct is called, so showProduct can read totalPrice.
     */
    private MineWalletInfo walletInfo;

    /**
     * Value returned to the caller under the "type" extra.
     */
    int resultType = 1;

    private AnimatorSet animatorSet;
    /**
     * Null until the recharge dialog returns RESULT_OK, then true or false; only true triggers the
     * user-state check in returnRechargeResult.
     */
    private Boolean rechargeSucceeded;


    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ExposureActivity.class), requestCode);
    }

    public static void start(Fragment fragment, Context context, int requestCode) {
        fragment.startActivityForResult(new Intent(context, ExposureActivity.class), requestCode);
    }

    @NonNull
    @Override
    public ExposurePresenter createPresenter() {
        return new ExposurePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exposure;
    }

    @Override
    public void afterInitView() {
        // The loading indicator stays modal while the wallet loads, and the wallet load starts the
        // wallet-then-product chain.
        setLoadingCancelable(false);
        presenter.loadWallet();
    }

    @Override
    public void initView() {
        setLoadingCancelable(false);
        // The shadow goes from alpha 1 to 0 and the progress view from 0 to 1, both over 500 ms;
        // the listeners hide the shadow at the end and start the progress animation.
        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(mImgShadow, View.ALPHA, 1, 0.f);
        imageAnimator.addListener(new ShadowFadeOutListener(this));
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(mExposureProgress, View.ALPHA, 0.f, 1f);
        progressAnimator.addListener(new ProgressFadeInListener(this));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(imageAnimator, progressAnimator);
        animatorSet.setDuration(500);
        // Starting from a posted runnable delays the fade until the shadow view has been attached
        // and laid out.
        mImgShadow.post(() -> animatorSet.start());

        // The watch-video button is shown only when API_ENV_FLAG is true.
        tvChatExposureSeeVideo.setVisibility(!GlobalConfig.API_ENV_FLAG ? View.GONE : View.VISIBLE);

    }

    @Override
    public void initData() {

    }

    /**
     * Both the outer container and the close icon dismiss the screen without setting a result.
     */
    @OnClick({com.luck.picture.lib.R.id.fyt_container, R.id.img_close})
    public void clickOutSide() {
        finish();
    }


    @OnClick(R.id.txt_buy)
    public void buyCount() {
        // The tag is null until showProduct has run, so a tap before that does nothing.
        if (mTxtBuy.getTag() != null) {
            if ((boolean) mTxtBuy.getTag()) {
                if (null != exposureProduct) {
                    // Pays for the product's code with the fixed arguments 4 and 16, which
                    // payOrder passes on as payType and type.
                    presenter.payOrder(exposureProduct.code, 4, 16);
                }
            } else {
                // This count goes up every time the user is sent to recharge, before the dialog
                // opens.
                AppCountInfoManage.addExposurePaidCount();
                RechargeDialogActivity.start3(this, REQUEST_PAY_TYPE, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves the state unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_PAY_TYPE:
                    // After a successful recharge, reloading the wallet calls showProduct again,
                    // which may flip the button to direct purchase.
                    if (SelectPayTypeActivity.isRechargeSuccess(data)) {
                        presenter.loadWallet();
                        rechargeSucceeded = true;
                    } else {
                        rechargeSucceeded = false;
                        // After a failed recharge, the user state is checked, and its result comes
                        // back under REQUEST_RECHARGE, which also reloads the wallet.
                        RechargeResultNewUserActivity.checkUserState(this, REQUEST_RECHARGE, false);
                    }
                    break;
                case REQUEST_RECHARGE:
                    presenter.loadWallet();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The check runs before super.onBackPressed finishes the activity, so it can start from a
        // live activity.
        returnRechargeResult();
        super.onBackPressed();
    }

    private void returnRechargeResult() {
        // The null check is needed because unboxing a null Boolean would throw.
        if (null != rechargeSucceeded && rechargeSucceeded) {
            RechargeResultNewUserActivity.checkUserState(this, 9527, rechargeSucceeded);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running animation stops its listeners from touching views after the screen
        // is gone.
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }


    @OnClick(R.id.tv_chat_exposure_see_video)
    public void setVideo() {
        // Shows a loading state, then asks the ad manager for a rewarded video and hands the
        // callbacks to ExposureVideoAdListener.
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoSlotG(this, new ExposureVideoAdListener(this));
    }

    @Override
    public void onExposureSuccess() {
        // Reached from PayGatewayCallback when the order succeeds. It records the purchase, runs
        // the recharge check, and returns resultType under "type".
        AppCountInfoManage.addMatchexposurePayCount();
        returnRechargeResult();
        Intent intent = new Intent();
        intent.putExtra("type", resultType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo wrapInfo) {
        exposureProduct = wrapInfo.getExposureProduct();
        mTxtCount.setText(String.valueOf(exposureProduct.unitPrice));
        // Direct purchase needs the price to be strictly below the balance. Price 30 with balance
        // 50 gives "buy now" and tag true. Price 50 with balance 50 gives "go recharge" and tag
        // false.
        if (exposureProduct.unitPrice < walletInfo.totalPrice) {
            mTxtBuy.setText(R.string.match_super_buy_now);
            mTxtBuy.setTag(true);
        } else {
            mTxtBuy.setText(R.string.match_super_go_recharge);
            mTxtBuy.setTag(false);
        }

    }

    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        // The product is requested only after the wallet arrives, which keeps walletInfo non-null
        // inside showProduct.
        presenter.requestProduct();
    }
}
