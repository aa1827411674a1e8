/*
 * Presents a single video reward gift, either sending it to the chat user passed in or sending the
 * user to recharge. start passes the gift and the IM user as Gson JSON strings and launches for a
 * result. afterInitView decodes both, picks the background image by position and loads the wallet,
 * which showWallet caches in a field. reward() does nothing until that cache is filled, then
 * compares the blue-diamond balance with the gift price. showError returns the gift code to the
 * caller with RESULT_OK before closing.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import java.util.List;

public class ChatRewardDetailActivity2 extends MvpActivity<ChatRewardDetailContract.ChatRewardDetailView
        , ChatRewardDetailPresenter> implements ChatRewardDetailContract.ChatRewardDetailView {
    /**
     * onActivityResult reloads the wallet only for this request code.
     */
    private static final int REQUEST_RECHARGE = 1001;

    private static final String KEY_TALK_ID = "bundle_talk_id";
    private static final String KEY_CHANNEL = "bundle_channel";
    private static final String KEY_GIFT_INFO = "bundle_gift_info";
    private static final String KEY_POSITION = "bundle_position";

    public static final String KEY_GIFT_CODE = "bundle_gift_code";

    private String talkId;
    private int channel;
    //礼物
    private RewardGiftInfo giftInfo;
    /**
     * Stays null until showWallet runs, and reward() is gated on it.
     */
    private MineWalletInfo walletInfo;
    /**
     * Supplies the recipient's talk id, name and portrait for the reward request.
     */
    private IMUserInfo userInfo;

    @BindView(R.id.lyt_container)
    LinearLayout mLytContainer;
    @BindView(R.id.img_content_bg)
    ImageView mImgContentBg;
    @BindView(R.id.img_cancel)
    ImageView mImgCancel;
    @BindView(R.id.txt_reward)
    TextView mTxtReward;

    private void exit() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * userinfo is expected to be an IMUserInfo serialized as JSON.
     */
    public static void start(Activity context, String talkId, int channel, RewardGiftInfo giftInfo, int position, int requestCode, String userinfo) {
        Intent intent = new Intent(context, ChatRewardDetailActivity2.class);
        intent.putExtra(KEY_TALK_ID, talkId);
        intent.putExtra(KEY_CHANNEL, channel);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_GIFT_INFO, MyApp.getInstance().getGson().toJson(giftInfo));
        // This literal key must match the one read back in afterInitView.
        intent.putExtra("bundle_IM_userinfo", userinfo);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void afterInitView() {
        userInfo = MyApp.getInstance().getGson().fromJson(
                getIntent().getStringExtra("bundle_IM_userinfo"), IMUserInfo.class);
        talkId = getIntent().getStringExtra(KEY_TALK_ID);
        // The channel is stored here, but the send in reward() passes 14 directly.
        channel = getIntent().getIntExtra(KEY_CHANNEL, 14);
        giftInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(KEY_GIFT_INFO), RewardGiftInfo.class);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);

        // Only three images exist, so position must be 0, 1 or 2.
        int[] contents = new int[]{R.mipmap.video_reward_detail_kiss, R.mipmap.video_reward_detail_hug
                , R.mipmap.video_reward_detail_diamond};
        mImgContentBg.setImageResource(contents[position]);

        // showWallet fills walletInfo when the presenter answers.
        presenter.loadWallet();
    }

    /**
     * Cancel and the container tap both close the screen with no result set.
     */
    @OnClick(R.id.img_cancel)
    public void cancel() {
        exit();
    }

    @OnClick(R.id.lyt_container)
    public void dismiss() {
        exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the recharge dialog reloads the wallet.
        if (requestCode == REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            presenter.loadWallet();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @OnClick(R.id.txt_reward)
    public void reward() {
        // wallet not loaded yet
        if (walletInfo == null) {
            return;
        }

        // The comparison is strict: a balance of 30 against a price of 30 goes to recharge, while
        // 31 sends the gift.
        if (walletInfo.blueDia > giftInfo.price) {
            String token = MyApp.getInstance().getAccessToken();
            // The recipient comes from userInfo, so a missing user extra fails here, and the
            // talkId field is not used.
            presenter.sendRewardRequest(1, token, userInfo.getTalkId(), null, giftInfo.code,
                    userInfo.getName(), userInfo.getHeadPortrait(), 14);
        } else {

            // After recharge returns, onActivityResult refreshes walletInfo, and a later tap
            // re-checks the balance.
            RechargeDialogActivity.start3(this, REQUEST_RECHARGE, 10);
        }

    }

    @Override
    public void showError(String msg) {
        // The error path still reports RESULT_OK to the caller, with the gift code and a gift type
        // of 4.
        Intent data = new Intent();
        data.putExtra(KEY_GIFT_CODE, giftInfo.code);
        data.putExtra("bundle_gift_type", 4);
        setResult(RESULT_OK, data);
        exit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_reward_detail2;
    }

    @NonNull
    @Override
    public ChatRewardDetailPresenter createPresenter() {
        return new ChatRewardDetailPresenter(this);
    }

    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        // The wallet is cached only; no view changes, and the balance check happens on the next
        // reward tap.
        this.walletInfo = walletInfo;
    }

    @Override
    public void showGifts(List<RewardGiftInfo> gifts) {

    }

    @Override
    public void onRewardSuccess(Long amt, int displayStatus, String giftCode, String orderNo) {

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
