/*
 * Shows the gift grid for a chat partner, checks the wallet balance on each tap, and either asks
 * the presenter to send the reward or opens a recharge dialog. The partner arrives as IMUserInfo
 * JSON, optionally with an order number; initView parses it, afterInitView loads gifts and the
 * wallet, and showWallet caches the balance that sendGift compares against. A tap stores
 * selectedGift and selectedPosition before sendGift runs, so later callbacks know which gift was
 * picked. showError turns an order number into a RESULT_OK result, a successful recharge opens the
 * gift detail page, and an OK result from that page (request 9527) is forwarded before this page
 * closes.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.reward.detail.ChatRewardDetailActivity2;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardContract;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

import java.util.List;

import melnetro.basecode.util.Logger;

public class ChatRewardActivity2 extends MvpActivity<CircleRewardContract.CircleRewardView, CircleRewardPresenter>
implements CircleRewardContract.CircleRewardView{

    /**
     * Request code for the recharge dialog; onActivityResult matches it to tell recharge results
     * apart from detail-page results.
     */
    private static final int REQUEST_RECHARGE = 1001;
    private static final String USER_TYPE_EXTRA = "bundle_user_type";
    /**
     * Written only by startWithOrderNo; when the page is opened through start the extra is absent
     * and orderNo stays null until sendGift turns it into "".
     */
    private static final String ORDER_NO_EXTRA = "bundle_user_oder_no";

    /**
     * Holds the partner as IMUserInfo JSON, parsed with the app's Gson in initView and
     * re-serialized for the detail page.
     */
    public static final String IM_USER_INFO_EXTRA = "bundle_IM_userinfo";
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private String talkId;
    private ChatRewardAdapter3 adapter;
    private int userType;
    /**
     * Null until the presenter calls showWallet; sendGift sends nothing while it is null.
     */
    private MineWalletInfo walletInfo;
    private RewardGiftInfo selectedGift;
    private IMUserInfo imUserInfo;
    /**
     * Recorded with selectedGift on each tap and passed to the detail page after a recharge.
     */
    private int selectedPosition;
    private String orderNo;

    public static void start(Activity context, String imUserInfo, int request, int userType) {
        Intent intent = new Intent(context, ChatRewardActivity2.class);
        intent.putExtra(IM_USER_INFO_EXTRA, imUserInfo);
        intent.putExtra(USER_TYPE_EXTRA, userType);

        context.startActivityForResult(intent, request);
        context.overridePendingTransition(0, 0);

    }

    /**
     * Same as start, but the order number is passed on to sendRewardRequest instead of an empty
     * string.
     */
    public static void startWithOrderNo(Activity context, String imUserInfo, int request, int userType,String orderNo) {
        Intent intent = new Intent(context, ChatRewardActivity2.class);
        intent.putExtra(IM_USER_INFO_EXTRA, imUserInfo);
        intent.putExtra(USER_TYPE_EXTRA, userType);
        intent.putExtra(ORDER_NO_EXTRA, orderNo);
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
        super.presenter.loadGifts(userType);
        // The wallet is requested together with the gifts so the balance is usually cached before
        // the first tap.
        super.presenter.loadWallet();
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

        // The tap is recorded before sendGift so that showError and openGiftDetail later refer to
        // this same gift.
        adapter.setOnItemClickListener((position, item) -> {
            selectedPosition = position;
            selectedGift = item;
            sendGift(item);
        });

    }

    @Override
    protected void initView() {

        // The extra must hold IMUserInfo JSON; both start methods write one, and the talk id used
        // for the blacklist check comes from it.
        imUserInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(IM_USER_INFO_EXTRA),IMUserInfo.class);
        talkId = imUserInfo.getTalkId();
        userType = getIntent().getIntExtra(USER_TYPE_EXTRA, 1);
        orderNo = getIntent().getStringExtra(ORDER_NO_EXTRA);

        if (userType == 2) {
            mRcv.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            mRcv.setLayoutManager(new GridLayoutManager(this, 4));
        }

    }

    @Override
    public void showError(String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("bundle_gift_type", 4);
        if (selectedGift != null) {
            intent.putExtra("bundle_gift_code", selectedGift.code);
            intent.putExtra("bundle_gift_info", MyApp.getInstance().getGson().toJson(selectedGift));
        }
        intent.putExtra("bundle_gift_order_no", orderNo);
        if (userType == 2 || MyApp.getInstance().getUserInfo().getUserType() == 2) {
            intent.putExtra("bundle_gift_display_status", 1);
        }
        setResult(Activity.RESULT_OK,intent);
        closePage();
    }

    private void sendGift(RewardGiftInfo item) {
        // Without a cached wallet the tap only triggers a reload and is dropped; the user must tap
        // again after showWallet stores the balance.
        if (walletInfo == null) {
            super.presenter.loadWallet();
            return;
        }
        // Example: with blueDia 50, a gift priced 30 is sent, while a gift priced 80 opens the
        // recharge dialog.
        if (walletInfo.blueDia >= item.price) {
            String token = MyApp.getInstance().getAccessToken();
            // isEmpty is true for both null and "", so the request always gets a non-null order
            // number.
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = "";
            }
            // The partner's talk id, name and portrait come from imUserInfo; 1 and 14 are passed
            // through unchanged.
            super.presenter.sendRewardRequest(1,token,imUserInfo.getTalkId(),
                    orderNo, item.code,
                    imUserInfo.getName(),imUserInfo.getHeadPortrait(),14);

        } else {
            // The value 10 is handed to the recharge dialog as given.
            RechargeDialogActivity.start3(this, REQUEST_RECHARGE, 10);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful recharge the detail page opens for the gift chosen before recharging;
        // the send itself is not retried here.
        if (requestCode == REQUEST_RECHARGE) {
            if (resultCode == Activity.RESULT_OK) {
                openGiftDetail();
            }
        } else if (requestCode == 9527 && resultCode == Activity.RESULT_OK
        && data != null) {
            // 礼物详情页点击送礼物，返回礼物列表页，直接销毁。
            Intent intent = new Intent();
            // Only the gift code and type 4 are forwarded; the detail page's order number is not
            // copied into this result.
            intent.putExtra("bundle_gift_code", data.getStringExtra("bundle_gift_code"));
            intent.putExtra("bundle_gift_type", 4);
            setResult(Activity.RESULT_OK,intent);
            Logger.log("礼物详情页，送礼物成功， 礼物列表页面销毁");
            closePage();
        }
    }
    private void openGiftDetail() {
        // Passes the partner JSON along with the gift and its position; request 9527 brings the
        // detail result back to onActivityResult.
        ChatRewardDetailActivity2.start(this,talkId,14,selectedGift,selectedPosition,
                9527, MyApp.getInstance().getGson().toJson(imUserInfo));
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
                new ChatRewardActivity2MessageCallback(this));
    }

    /**
     * Each wallet load replaces the cached balance that sendGift checks.
     */
    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    /**
     * Left empty, so reward outcomes reported this way change nothing on this page; getMomentJson
     * returns null.
     */
    @Override
    public void onRewardSuccess(Long rewardId, int rewardCount, String rewardDesc, String orderNo) {

    }


    @Override
    public String getMomentJson() {
        return null;
    }

    @Override
    public void onRewardFailed(Long rewardId) {

    }
}
