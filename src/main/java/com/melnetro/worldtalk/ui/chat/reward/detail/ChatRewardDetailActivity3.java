/*
 * Shows a full-screen confirmation for sending one gift during a call. start() packs the talk id,
 * channel, list position and gift into the intent, with the gift as Gson JSON. afterInitView()
 * reads them back, picks a background image by position and asks the presenter for the wallet.
 * Tapping reward either sends the gift through presenter.sendRewardRequest, when VideoCallManager2
 * says the balance covers the price, or opens the recharge dialog; a successful recharge reloads
 * the wallet. A completed send reaches showError, which returns the gift code as RESULT_OK and
 * closes.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import app.call.VideoCallManager2;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ChatRewardDetailActivity3 extends MvpActivity<ChatRewardDetailContract.ChatRewardDetailView, ChatRewardDetailPresenter> implements ChatRewardDetailContract.ChatRewardDetailView {

    /**
     * Keys for the extras written by start() and read back in afterInitView(); both sides must
     * use the same names.
     */
    private static final String KEY_TALK_ID = "bundle_talk_id";
    private static final String KEY_CHANNEL = "bundle_channel";
    private static final String KEY_GIFT_INFO = "bundle_gift_info";
    private static final String KEY_POSITION = "bundle_position";

    /**
     * Public so code outside this class can read the extras; showError puts the gift code under
     * KEY_GIFT_CODE in the result intent.
     */
    public static final String KEY_GIFT_CODE = "bundle_gift_code";
    public static final String KEY_GIFT_VALUE = "bundle_gift_value";
    public static final String KEY_GIFT_TYPE = "bundle_gift_type";

    private String talkId;
    private int channel;
    /**
     * Parsed in afterInitView; reward(), showWallet() and showError() all read its price or code,
     * so none of them may run before afterInitView.
     */
    private RewardGiftInfo giftInfo;

    /**
     * Request code handed to the recharge dialog; onActivityResult reloads the wallet on any
     * RESULT_OK without checking this code.
     */
    private static final int REQUEST_RECHARGE = 1001;

    @BindView(R.id.lyt_container)
    LinearLayout mLytContainer;
    @BindView(R.id.img_content_bg)
    ImageView mImgContentBg;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.txt_reward)
    TextView mTxtReward;


    /**
     * Launches for a result under the caller's requestCode; the gift travels as a JSON string made
     * by the app-wide Gson and is parsed back with the same instance, and position must be 0, 1 or
     * 2 because it indexes the background array.
     */
    public static void start(Activity activity, String talkId, int channel, RewardGiftInfo giftInfo, int position, int requestCode) {
        Intent intent = new Intent(activity, ChatRewardDetailActivity3.class);

        intent.putExtra(KEY_TALK_ID, talkId);
        intent.putExtra(KEY_CHANNEL, channel);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_GIFT_INFO, MyApp.getInstance().getGson().toJson(giftInfo));

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_reward_detail2;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void afterInitView() {
        talkId = getIntent().getStringExtra(KEY_TALK_ID);
        // Missing extras fall back to channel 14 and position 0.
        channel = getIntent().getIntExtra(KEY_CHANNEL, 14);
        giftInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(KEY_GIFT_INFO), RewardGiftInfo.class);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);

        // The gift position picks the background image
        int[] contentIds = {R.mipmap.video_reward_detail_kiss, R.mipmap.video_reward_detail_hug, R.mipmap.video_reward_detail_diamond};
        // The array has three entries, so position 1 picks video_reward_detail_hug and position 3
        // would throw ArrayIndexOutOfBoundsException.
        mImgContentBg.setImageResource(contentIds[position]);

        // The wallet arrives asynchronously in showWallet.
        presenter.loadWallet();
    }

    @OnClick(R.id.lyt_container)
    public void dismiss() {
        closeWithoutAnimation();
    }

    @OnClick(R.id.img_cancel)
    public void cancel() {
        closeWithoutAnimation();
    }

    @OnClick(R.id.txt_reward)
    public void reward() {
        // Send the gift when the balance covers its price, otherwise open the recharge dialog
        if (VideoCallManager2.getInstance().canSendGift(giftInfo.price)) {
            String accessToken = MyApp.getInstance().getAccessToken();
            io.rong.imlib.model.UserInfo userInfo = VideoCallManager2.getInstance().getTargetUserInfo();
            // Sends one gift to the call's target user on the current call channel, with the
            // target's id, name and portrait taken from VideoCallManager2 and callingType 21.
            presenter.sendRewardRequest(1, accessToken, userInfo.getUserId(), VideoCallManager2.getInstance().getChannelName(), giftInfo.code, userInfo.getName(), userInfo.getPortraitUri().toString(), 21);

        } else {
            // The dialog's result returns through onActivityResult, which refreshes the wallet.
            RechargeDialogActivity.startWithBlueDiamonds(this, REQUEST_RECHARGE, 10, VideoCallManager2.getInstance().getAvailableDiamonds());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading refreshes the reward button's affordability tag after a recharge.
        if (resultCode == RESULT_OK) {
            presenter.loadWallet();
        }
    }

    @Override
    @NonNull
    public ChatRewardDetailPresenter createPresenter() {
        return new ChatRewardDetailPresenter(this);
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // Tags the reward text with whether the balance covers the gift: totalPrice 50 and price
        // 50 gives true, 49 gives false; reward() does not read this tag and asks
        // VideoCallManager2.canSendGift instead.
        if (wallet.totalPrice >= giftInfo.price) {
            mTxtReward.setTag(true);
        } else {
            mTxtReward.setTag(false);
        }
    }

    @Override
    public void showGifts(List<RewardGiftInfo> gifts) {

    }

    @Override
    public void showError(String msg) {
        // ChatRewardDetailSubscriber calls this after a successful send; msg is ignored and the
        // gift code is returned as RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(KEY_GIFT_CODE, giftInfo.code);
        setResult(RESULT_OK, intent);
        closeWithoutAnimation();
    }

    @Override
    public void onRewardSuccess(Long amount, int currency, String fromUserId, String toUserId) {

    }

    @Override
    public void onRewardFailed(Long amount) {

    }

    @Override
    public String getMomentJson() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way, without the exit animation.
        closeWithoutAnimation();
    }

    private void closeWithoutAnimation() {
        finish();
        // Must follow finish() so the zero animations apply to this activity's exit transition.
        overridePendingTransition(0, 0);
    }
}
