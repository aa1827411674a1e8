package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import java.util.List;

/**
 * Shows one chat reward gift and lets the user send it or recharge. start serializes the gift to
 * JSON with Gson and launches this screen for a result. afterInitView decodes the extras, shows
 * the gift image for the given position and its price, and asks the presenter for the wallet.
 * showWallet then stores a Boolean on the reward button's tag, and reward() reads that tag to
 * choose between sending the gift and opening recharge. On a successful send, the gift code and
 * order number are returned to the caller.
 */
public class ChatRewardDetailActivity extends MvpActivity<ChatRewardDetailContract.ChatRewardDetailView
        , ChatRewardDetailPresenter> implements ChatRewardDetailContract.ChatRewardDetailView {
    /**
     * Passed to the recharge dialog; onActivityResult here does not compare against it.
     */
    private static final int REQUEST_RECHARGE = 1001;

    private static final String KEY_TALK_ID = "bundle_talk_id";
    private static final String KEY_CHANNEL = "bundle_channel";
    /**
     * The extra holds the gift as a Gson JSON string rather than as a Parcelable.
     */
    public static final String KEY_GIFT_INFO = "bundle_gift_info";
    private static final String KEY_POSITION = "bundle_position";

    /**
     * These three keys label the extras of the result Intent built in onRewardSuccess.
     */
    public static final String KEY_GIFT_CODE = "bundle_gift_code";
    public static final String KEY_GIFT_ORDER_NO = "bundle_gift_order_no";
    public static final String KEY_GIFT_DISPLAY_STATUS = "bundle_gift_display_status";

    private String talkId;
    private int channel;
    private RewardGiftInfo giftInfo;

    @BindView(R.id.lyt_container)
    LinearLayout mLytContainer;
    @BindView(R.id.img_content_bg)
    ImageView mImgContentBg;
    @BindView(R.id.img_content)
    ImageView mImgContent;
    @BindView(R.id.txt_drill_count)
    TextView mTxtDrillCount;
    @BindView(R.id.img_drill_count)
    ImageView mImgDrillCount;
    @BindView(R.id.txt_drill_count_last)
    TextView mTxtDrillCountLast;
    @BindView(R.id.img_drill_count_last)
    ImageView mImgDrillCountLast;
    @BindView(R.id.txt_reward)
    TextView mTxtReward;

    /**
     * overridePendingTransition(0, 0) must follow finish so the screen closes without an exit
     * animation.
     */
    private void exit() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The requestCode given here is the one the launching activity sees in its onActivityResult.
     */
    public static void start(Activity context, String talkId, int channel, RewardGiftInfo giftInfo, int position, int requestCode) {
        Intent intent = new Intent(context, ChatRewardDetailActivity.class);
        intent.putExtra(KEY_TALK_ID, talkId);
        intent.putExtra(KEY_CHANNEL, channel);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_GIFT_INFO, MyApp.getInstance().getGson().toJson(giftInfo));
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void afterInitView() {
        talkId = getIntent().getStringExtra(KEY_TALK_ID);
        // A missing channel extra falls back to 14.
        channel = getIntent().getIntExtra(KEY_CHANNEL, 14);
        // Gson returns null for a missing gift extra, so this screen requires it because the price
        // is read right after.
        giftInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(KEY_GIFT_INFO), RewardGiftInfo.class);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);

        // The position indexes these eight images, so it must be between 0 and 7.
        int[] contents = new int[]{R.mipmap.chat_reward_flower, R.mipmap.chat_reward_love, R.mipmap.chat_reward_hug
                , R.mipmap.chat_reward_kiss, R.mipmap.chat_reward_drill, R.mipmap.chat_reward_car
                , R.mipmap.chat_reward_yacht, R.mipmap.chat_reward_rocket};
        mImgContent.setImageResource(contents[position]);
        mTxtDrillCount.setText(String.valueOf(giftInfo.price));

        // The result arrives through showWallet; until then the reward button's tag stays null.
        presenter.loadWallet();
    }

    /**
     * Tapping the outer container closes the screen without setting a result.
     */
    @OnClick(R.id.lyt_container)
    public void dismiss() {
        exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads the wallet, so the balance shown after
        // a recharge is current.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadWallet();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @OnClick(R.id.txt_reward)
    public void reward() {
        // A null tag means the wallet has not loaded yet, so the tap is ignored.
        if (mTxtReward.getTag() != null) {
            // The tag holds the Boolean stored by showWallet and is unboxed here.
            boolean hasEnoughBlueDias = (boolean) mTxtReward.getTag();

            if (hasEnoughBlueDias) {
                presenter.sendReward(giftInfo, channel, talkId, null);
            } else {
                // The user lacks enough diamonds, so recharge opens and its return triggers a
                // wallet reload.
                RechargeDialogActivity.start3(this, REQUEST_RECHARGE, 1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_reward_detail;
    }

    @NonNull
    @Override
    public ChatRewardDetailPresenter createPresenter() {
        return new ChatRewardDetailPresenter(this);
    }

    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        // An equal balance counts as enough: with a total of 30 and a price of 30 the button reads
        // as reward, while a total of 20 against a price of 30 switches it to recharge and shows
        // 20 as the balance.
        if (walletInfo.totalPrice >= giftInfo.price) {
            mTxtReward.setText(R.string.circle_reward);
            mTxtDrillCountLast.setVisibility(View.GONE);
            mTxtReward.setTag(true);
        } else {
            mTxtReward.setTag(false);
            mTxtReward.setText(R.string.circle_reward_recharge);
            mTxtDrillCountLast.setVisibility(View.VISIBLE);
            mTxtDrillCountLast.setText(getString(R.string.circle_reward_balance_input, walletInfo.totalPrice));
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showGifts(List<RewardGiftInfo> gifts) {

    }

    @Override
    public void onRewardSuccess(Long amt, int displayStatus, String giftCode, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra(KEY_GIFT_CODE, giftCode);
        intent.putExtra(KEY_GIFT_ORDER_NO, orderNo);
        // The display status extra is always 0, not the displayStatus argument.
        intent.putExtra(KEY_GIFT_DISPLAY_STATUS, 0);
        // The caller receives RESULT_OK together with the gift code and order number, and the
        // screen closes.
        setResult(RESULT_OK, intent);
        exit();
    }

    @Override
    public void onRewardFailed(Long amt) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String getMomentJson() {
        return null;
    }
}
