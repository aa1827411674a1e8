/*
 * Shows the gift grid during a video call and checks affordability against the call state held by
 * VideoCallManager2 rather than against a wallet kept on this page. start passes the talk id and
 * user type; initView picks the grid width, and afterInitView loads gifts. Each tap stores
 * selectedGift and selectedPosition before sendGift asks VideoCallManager2 whether the price can
 * be paid. Affordable gifts go to the presenter with the call's target user and channel name;
 * otherwise a recharge dialog opens, and its OK result reloads the wallet and sets
 * VideoCallActivity4.rechargeSuccess. showError returns the gift code, price and order number as
 * RESULT_OK, and initData sends a CHECK_BLACKLIST command to the partner.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.reward.detail.ChatRewardDetailActivity3;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardContract;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import app.call.VideoCallManager2;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.List;

public class ChatRewardActivity3 extends MvpActivity<CircleRewardContract.CircleRewardView, CircleRewardPresenter>
implements CircleRewardContract.CircleRewardView{

    private static final String TALK_ID_EXTRA = "bundle_talk_id";
    private static final String USER_TYPE_EXTRA = "bundle_user_type";

    /**
     * Request code for the recharge dialog; onActivityResult handles only this code.
     */
    private static final int TYPE_REQUEST_RECHARGE = 1001;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private String talkId;
    private ChatRewardAdapter3 adapter;
    private int userType;
    /**
     * Set by a tap; showError reads its code and price directly, so it relies on a tap having
     * happened first.
     */
    private RewardGiftInfo selectedGift;
    private int selectedPosition;

    public static void start(Activity context, String name, int request, int userType) {
        Intent intent = new Intent(context, ChatRewardActivity3.class);
        intent.putExtra(TALK_ID_EXTRA, name);
        intent.putExtra(USER_TYPE_EXTRA, userType);

        context.startActivityForResult(intent, request);
        context.overridePendingTransition(0, 0);

    }


    @NonNull
    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_reward3;
    }


    @Override
    protected void afterInitView() {
        // Only gifts are loaded; the balance check in sendGift goes through VideoCallManager2.
        super.presenter.loadGifts(userType);
    }

    @Override
    protected void initData() {
        checkBlacklist();
    }

    @OnClick(R.id.view_container)
    public void dismiss() {
        closePage();
    }

    final void closePage() {
        finish();
        overridePendingTransition(0,0);
    }



    @Override
    public void showGifts(List<RewardGiftInfo> list) {
        adapter = new ChatRewardAdapter3(list, talkId, userType);
        mRcv.setAdapter(adapter);

        // The gift is recorded before sendGift so that showError can report this same gift.
        adapter.setOnItemClickListener((position, item) -> {
            selectedPosition = position;
            selectedGift = item;
            sendGift(item);
        });

    }

    @Override
    protected void initView() {

        talkId = getIntent().getStringExtra(TALK_ID_EXTRA);
        // A missing extra gives 1; only 2 selects three columns, and every other value gives four.
        userType = getIntent().getIntExtra(USER_TYPE_EXTRA, 1);
        if (userType == 2) {
            mRcv.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            mRcv.setLayoutManager(new GridLayoutManager(this, 4));
        }

    }

    @Override
    public void showError(String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("bundle_gift_code", selectedGift.code);
        intent.putExtra("bundle_gift_value", selectedGift.price);
        intent.putExtra("bundle_gift_order_no", orderNo);
        setResult(Activity.RESULT_OK,intent);
        closePage();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_REQUEST_RECHARGE) {
            if (resultCode == Activity.RESULT_OK) {
                // showWallet on this page is empty, so the reloaded wallet is not stored here;
                // only the static flag records the recharge.
                super.presenter.loadWallet();
                VideoCallActivity4.rechargeSuccess = true;
            }
        }
    }


    private void openGiftDetail() {
        ChatRewardDetailActivity3.start(this,talkId,14,selectedGift,selectedPosition,
                9527);
    }

    @Override
    public void onBackPressed() {
        closePage();
    }


    /**
     * 向对方发送黑名单检查指令
     */
    private void checkBlacklist() {
        CommandMessage temp = CommandMessage.obtain(
                "CHECK_BLACKLIST",
                "");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,talkId,temp,null,null,
                new ChatRewardActivity3MessageCallback(this));
    }


    private void sendGift(RewardGiftInfo info) {
        // Affordability for the given price is decided entirely by VideoCallManager2.
        boolean canSendGift = VideoCallManager2.getInstance().canSendGift(info.price);
        if (canSendGift) {
            String token = MyApp.getInstance().getAccessToken();
            // The reward goes to the current call's target user, with the channel name in the
            // order-number position; the target must have a portrait URI for toString to run. 1
            // and 21 are passed through unchanged.
            UserInfo anchor = VideoCallManager2.getInstance().getTargetUserInfo();
            super.presenter.sendRewardRequest(1,token,anchor.getUserId(),
                    VideoCallManager2.getInstance().getChannelName(), info.code, anchor.getName(), anchor.getPortraitUri().toString(), 21);
        } else {
            // Passes 10 and the manager's available diamond count to the recharge dialog.
            RechargeDialogActivity.startWithBlueDiamonds(this,TYPE_REQUEST_RECHARGE,
                    10,
                    VideoCallManager2.getInstance().getAvailableDiamonds());
        }

    }


    /**
     * Left empty, like the reward, error-free and moment callbacks below, so these presenter
     * notifications change nothing on this page.
     */
    @Override
    public void showWallet(MineWalletInfo walletInfo) {
    }

    @Override
    public String getMomentJson() {
        return null;
    }

    @Override
    public void onRewardSuccess(Long rewardId, int rewardCount, String rewardDesc, String orderNo) {

    }

    @Override
    public void onRewardFailed(Long rewardId) {

    }
}
