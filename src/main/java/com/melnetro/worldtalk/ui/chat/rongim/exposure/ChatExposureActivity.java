/*
 * Screen where the user buys chat exposure with diamonds. Loading runs in order: afterInitView
 * loads the wallet, showWallet stores it and requests the product, and showProduct compares the
 * price with the balance to set the buy button's text and its true or false tag. Buy then either
 * pays the order or opens recharge, and recharge results reload the wallet. When onExposureSuccess
 * is called, the avatar's screen position and width are returned so the calling screen can run
 * playAvatarFlyAnimation.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsarix.openset.KsAdConfig;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure.ExposureContract;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure.ExposurePresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.apollo.GlobalConfig;
import app.util.EventLogger;

/**
 * 购买聊天曝光的页面
 */
public class ChatExposureActivity extends MvpActivity<ExposureContract.ExposureView, ExposurePresenter> implements ExposureContract.ExposureView {

    /**
     * Request codes matched in onActivityResult for the recharge dialog and the new-user result
     * screen.
     */
    private static final int REQUEST_RECHARGE = 1001;
    private static final int REQUEST_NEW_USER_RESULT = 1002;

    @BindView(R.id.root_chat_exposure)
    ViewGroup rootView;
    @BindView(R.id.iv_chat_exposure_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_chat_exposure_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_chat_exposure_info)
    TextView tvInfo;
    @BindView(R.id.tv_chat_exposure_buy)
    TextView tvBuy;
    @BindView(R.id.tv_chat_exposure_see_video)
    TextView tvSeeVideo;

    PayDrillProductInfo exposureProduct;
    private MineWalletInfo walletInfo;
    /**
     * Boxed to hold three states: null until a recharge result arrives, then true or false. Only
     * true opens the new-user result screen.
     */
    private Boolean exposureBought;

    private void finishWithAnimationResult() {
        // Position and width go back under keys that playAvatarFlyAnimation reads, so the two
        // sides must use the same names.
        int[] positions = new int[2];
        ivAvatar.getLocationOnScreen(positions);
        Intent intent = new Intent();
        intent.putExtra("startX", positions[0]);
        intent.putExtra("startY", positions[1]);
        intent.putExtra("startSize", ivAvatar.getWidth());
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    private void finishActivity() {
        EventLogger.logChatExposureClose();
        finish();
        // Passing 0 for both animations right after finish closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    private void showNewUserResultIfBought() {
        if (exposureBought != null && exposureBought) {
            RechargeResultNewUserActivity.checkUserState(ChatExposureActivity.this, 9527, exposureBought);
        }
    }

    @Override
    public void showWallet(MineWalletInfo mineWallet) {
        this.walletInfo = mineWallet;

        // The product is requested only after the wallet arrives, because showProduct compares
        // against walletInfo.totalPrice.
        super.presenter.requestProduct();
    }

    @Override
    protected void afterInitView() {
        // Integer division gives whole minutes, so 1,800,000 ms shows as 30.
        long t = GlobalConfig.sessionTimeoutMs / (60 * 1000);
        tvInfo.setText(getString(R.string.chat_buy_exposure_info, String.valueOf(t)));
        // 40 is shown until showProduct replaces it with the product's unit price.
        tvDiamond.setText(String.valueOf(40));
        setLoadingCancelable(false);

        super.presenter.loadWallet();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onExposureSuccess() {
        showNewUserResultIfBought();
        // finishWithAnimationResult calls setResult again with the position intent, and that later
        // call is the result the caller receives.
        setResult(RESULT_OK);
        finishWithAnimationResult();
    }

    @OnClick(R.id.tv_chat_exposure_buy)
    void buy() {
        // The tag stays null until showProduct runs, so clicks before then do nothing. true means
        // the balance is enough, and false means the user must recharge.
        if (tvBuy.getTag() != null) {
            if ((Boolean) tvBuy.getTag()) {
                EventLogger.logChatExposureBuy();
                if (exposureProduct != null) {
                    super.presenter.payOrder(exposureProduct.code, 8, 18);
                }
            } else {
                EventLogger.logChatExposureRecharge();
                RechargeDialogActivity.start3(this, REQUEST_RECHARGE, 1);
            }
        }
    }

    @OnClick(R.id.iv_chat_exposure_close)
    void close() {
        finishActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_exposure;
    }

    @Override
    protected void initView() {
        GlideHelper.getGlideRequests(this).load(MyApp.getInstance().getUserInfo().getHeadPortrait()).into(ivAvatar);
        tvSeeVideo.setVisibility(GlobalConfig.featureEnabledH ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled recharge leaves the screen as
        // it was.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_RECHARGE: {
                    if (SelectPayTypeActivity.isRechargeSuccess(data)) {
                        // Reloading the wallet requests the product again and relabels the buy
                        // button against the new balance.
                        super.presenter.loadWallet();
                        exposureBought = true;
                    } else {
                        exposureBought = false;
                        // When checkUserState returns false, the activity closes.
                        if (!RechargeResultNewUserActivity.checkUserState(ChatExposureActivity.this, REQUEST_NEW_USER_RESULT, false)) {
                            finishActivity();
                        }
                    }
                    break;
                }

                case REQUEST_NEW_USER_RESULT: {
                    super.presenter.loadWallet();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without setting a result, this may open the new-user screen after a successful recharge
        // and then closes.
        showNewUserResultIfBought();
        finishActivity();
    }

    @OnClick(R.id.tv_chat_exposure_see_video)
    void setVideo() {
        showLoading();
        KsAdManager.getInstance().loadRewardVideoWithId(this, KsAdConfig.getAdSlotId(2), new VideoAdListener(this));
    }


    @NonNull
    @Override
    public ExposurePresenter createPresenter() {
        return new ExposurePresenter(this);
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo data) {
        this.exposureProduct = data.getChatExposureProduct();
        tvDiamond.setText(String.valueOf(exposureProduct.unitPrice));
        // Equality counts as enough, so a price of 40 with a balance of 40 tags the button true.
        // walletInfo is already set here because showWallet requests the product.
        if (exposureProduct.unitPrice <= walletInfo.totalPrice/*钻石充足*/) {
            tvBuy.setText(R.string.match_super_buy_now);
            tvBuy.setTag(true);
        } else {
            tvBuy.setText(R.string.match_super_go_recharge);
            tvBuy.setTag(false);
        }

    }

    /**
     * Adds a temporary circular avatar of startSize to the target's root view, which must be a
     * FrameLayout or the cast throws. Over 500 ms it moves that avatar from the returned start
     * position to the target's position and scales it to the target's width.
     * ExposureAnimEndListener then calls back and removes the temporary view.
     */
    public static void playAvatarFlyAnimation(Intent intent, View targetImg, ChatExposureActivity.OnChatExposureBoughtListener onAnimationEnd) {
        int startX = intent.getIntExtra("startX", 0);
        int startY = intent.getIntExtra("startY", 0);
        int startSize = intent.getIntExtra("startSize", 0);
        // Clamping to 1 keeps the scale division below from dividing by zero when the extras are
        // missing.
        if (startSize < 1) {
            startSize = 1;
        }

        int[] positions = new int[2];
        targetImg.getLocationOnScreen(positions);
        //目标大小
        float scale = targetImg.getWidth() * 1.0f / startSize;

        // The scale is the target width divided by the start size, so 120 / 80 = 1.5. The view is
        // laid out at startSize so that scaling by this factor reaches the target size.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(startSize, startSize);
        CircleImageView imageView = new CircleImageView(targetImg.getContext());
        imageView.setLayoutParams(params);
        GlideHelper.getGlideRequests(targetImg).load(MyApp.getInstance().getUserInfo().getHeadPortrait()).into(imageView);
        FrameLayout bigLayout = (FrameLayout) targetImg.getRootView();
        bigLayout.addView(imageView);

        /*偏移量*/
        float offset = (startSize - targetImg.getWidth()) / 2.0f;

        // Scaling grows around the view's centre, so the end translation subtracts offset, which
        // is half the size difference. With a start size of 80 and a target of 120, offset is -20,
        // and the view ends 20 px past the target so its scaled box lines up with it.
        ObjectAnimator animX = ObjectAnimator.ofFloat(imageView, "translationX", startX, positions[0] - offset);
        ObjectAnimator animY = ObjectAnimator.ofFloat(imageView, "translationY", startY, positions[1] - offset);

        ObjectAnimator animSX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, scale);
        ObjectAnimator animSY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, scale);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new ExposureAnimEndListener(onAnimationEnd, bigLayout, imageView));
        set.setDuration(500).playTogether(animX, animY, animSX, animSY);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }

    /**
     * Called by ExposureAnimEndListener when the fly animation finishes.
     */
    public interface OnChatExposureBoughtListener {
        void onAnimEnd();
    }
}
