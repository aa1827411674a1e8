/*
 * Shows a grid of reward gifts for one chat partner and passes the gift chosen on a detail page
 * back to the caller as an activity result. start puts the partner's talk id and a user type into
 * extras and opens the page with no transition. initView reads them and picks the grid width,
 * afterInitView asks the shared CircleRewardPresenter for gifts, and showGifts hands them to
 * ChatRewardAdapter, whose item taps open detail pages with request code 9527. When such a page
 * returns RESULT_OK, onActivityResult copies its gift fields into this page's result and closes.
 * initData sends a CHECK_BLACKLIST command message to the partner through the Rong IM client.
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

import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardContract;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardPresenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

import java.util.List;

public class ChatRewardActivity extends MvpActivity<CircleRewardContract.CircleRewardView, CircleRewardPresenter>
implements CircleRewardContract.CircleRewardView{

    /**
     * Both extra keys are written by start and read back in initView, so changing one side alone
     * loses the value.
     */
    private static final String TALK_ID_EXTRA = "bundle_talk_id";
    private static final String USER_TYPE_EXTRA = "bundle_user_type";


    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private String talkId;
    private ChatRewardAdapter adapter;
    private int userType;


    /**
     * The name argument is stored as the talk id; request is the code the caller later sees in its
     * own onActivityResult.
     */
    public static void start(Activity context, String name, int request, int userType) {
        Intent intent = new Intent(context, ChatRewardActivity.class);
        intent.putExtra(TALK_ID_EXTRA, name);
        intent.putExtra(USER_TYPE_EXTRA, userType);

        context.startActivityForResult(intent, request);
        // Passing 0,0 turns off the enter animation; closePage does the same on exit, so the page
        // appears and disappears instantly.
        context.overridePendingTransition(0, 0);

    }


    @NonNull
    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_reward;
    }


    @Override
    protected void afterInitView() {
        // Reads userType, so it relies on initView having already copied it from the intent.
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

    /**
     * Every exit path (container tap, back press, forwarded result) goes through here so that none
     * plays an exit animation.
     */
    final void closePage() {
        finish();
        overridePendingTransition(0,0);
    }



    @Override
    public void showGifts(List<RewardGiftInfo> list) {
        // Each call builds a new adapter, replacing any list shown before; the adapter receives
        // talkId so its detail pages know the partner.
        adapter = new ChatRewardAdapter(list, talkId, userType);
        mRcv.setAdapter(adapter);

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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying data is forwarded; a missing
        // display status is read as 0.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("bundle_gift_code", data.getStringExtra("bundle_gift_code"));
            intent.putExtra("bundle_gift_order_no", data.getStringExtra("bundle_gift_order_no"));
            intent.putExtra("bundle_gift_display_status", data.getIntExtra("bundle_gift_display_status",0));
            setResult(Activity.RESULT_OK,intent);
            closePage();
        }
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
        // Push content and push data are null; the callback object is given this activity.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,talkId,temp,null,null,
                new ChatRewardActivityMessageCallback(this));
    }

    /**
     * These presenter callbacks are left empty, so reward, error and wallet notifications change
     * nothing on this page, and getMomentJson returns null.
     */
    @Override
    public void onRewardSuccess(Long rewardId, int rewardCount, String rewardDesc, String orderNo) {

    }

    @Override
    public void onRewardFailed(Long rewardId) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public String getMomentJson() {
        return null;
    }

    @Override
    public void showWallet(MineWalletInfo info) {

    }
}
