/*
 * Drives the match card stack. The swipe helper, layout manager and adapter share one CardConfig.
 * Finger swipes and the pass, like and super-love buttons all end in onCardSwiped, which removes
 * the top card and passes the direction to the presenter. Non-VIP users spend local free counts
 * from MatchKeyManager for likes, super loves and undo, and each check reads VIP from MyApp's
 * current user info. The presenter answers through the MatchContract.View methods below. The
 * profile, VIP and exposure screens report back in onActivityResult.
 */
package com.melnetro.worldtalk.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MatchUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.LazyMvpFragment;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure.ExposureActivity;
import com.melnetro.worldtalk.widget.ExposureHeartAnimView;
import com.melnetro.worldtalk.widget.ExposureProgressView;
import com.melnetro.worldtalk.widget.MatchScannerView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;
import com.melnetro.worldtalk.widget.swipecard.CardConfig;
import com.melnetro.worldtalk.widget.swipecard.CardLayoutManager;
import com.melnetro.worldtalk.widget.swipecard.helper.CardTouchHelper;

import app.apollo.GlobalConfig;
import app.picture.style.MatchKeyManager;
import app.util.BlacklistUtils;
import app.util.ClickThrottle;
import app.util.MatchQuota;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * The match tab: a stack of user cards. Swiping right likes, left passes and up sends a super
 * love; the buttons below do the same, plus undo and exposure. Users without VIP have a few free
 * uses a day (MatchKeyManager) and can watch a reward video for more.
 */
public class MatchFragment extends LazyMvpFragment<MatchContract.Presenter> implements MatchContract.View {

    /**
     * Each screen started for a result has its own code, so onActivityResult can tell the three
     * apart.
     */
    private static final int REQUEST_CODE_PROFILE = 1002;
    private static final int REQUEST_CODE_VIP = 1003;
    private static final int REQUEST_CODE_EXPOSURE = 1004;

    /**
     * Error code of a video order refused for too few blue diamonds.
     */
    private static final int CODE_NOT_ENOUGH_DIAMONDS = 3;

    /**
     * Not private: the exposure button and its heart and progress views are driven from
     * startExposure and updateMatchCount.
     */
    ImageView ivExposure;
    ExposureHeartAnimView mExposureHeartAnimView;
    ExposureProgressView mExposureProgressView;

    private RecyclerView rvCards;
    private MatchAdapter adapter;
    private CardTouchHelper touchHelper;
    private MatchScannerView scannerView;
    private TextView tvLightCount;
    private TextView tvEmpty;
    private TextView tvUnread;

    /**
     * Super loves left on the server side.
     */
    private int lightCount;
    private MineWalletInfo wallet;

    public static MatchFragment newInstance() {
        MatchFragment fragment = new MatchFragment();
        // An empty bundle means the fragment always has arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match;
    }

    @Override
    protected MatchContract.Presenter createPresenter() {
        return new MatchPresenter(this);
    }

    @Override
    protected void onViewInflated(View view) {
        rvCards = view.findViewById(R.id.rv_match_cards);
        scannerView = view.findViewById(R.id.match_scanner);
        tvLightCount = view.findViewById(R.id.tv_match_light_count);
        tvEmpty = view.findViewById(R.id.tv_match_empty);
        tvUnread = view.findViewById(R.id.tv_match_unread);
        ivExposure = view.findViewById(R.id.iv_match_exposure);
        mExposureHeartAnimView = view.findViewById(R.id.match_exposure_heart);
        mExposureProgressView = view.findViewById(R.id.match_exposure_progress);

        // A single CardConfig goes to both the touch helper and the layout manager and also
        // receives the adapter, so all three share it.
        CardConfig config = new CardConfig();
        touchHelper = new CardTouchHelper(rvCards, config);
        rvCards.setLayoutManager(new CardLayoutManager(touchHelper, config));
        adapter = new MatchAdapter();
        config.setAdapter(adapter);
        rvCards.setAdapter(adapter);
        // Clicks on a card body or its call button arrive in onCardClick with the user as the
        // view's tag.
        adapter.setClickListener(this::onCardClick);
        touchHelper.setOnSwipeListener(new CardTouchHelper.OnSwipeListener() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Buttons call touchHelper.swipeTop instead of acting directly, so they share this
                // single path with swipes made by hand.
                onCardSwiped(direction);
            }
        });

        view.findViewById(R.id.iv_match_pass).setOnClickListener(v -> swipeTop(ItemTouchHelper.LEFT));
        view.findViewById(R.id.iv_match_like).setOnClickListener(v -> swipeTop(ItemTouchHelper.RIGHT));
        view.findViewById(R.id.iv_match_super_love).setOnClickListener(v -> {
            // A super love goes ahead for a VIP, when the server count lightCount is above 0, or
            // when a local free super love is left; otherwise MatchFragmentWrapper handles the
            // click.
            if (isVip() || lightCount > 0 || MatchKeyManager.getInstance().getCount(MatchKeyManager.MatchKeyEnum.Match_Light) > 0) {
                swipeTop(ItemTouchHelper.UP);
            } else {
                new MatchFragmentWrapper(this).onClick(v);
            }
        });
        view.findViewById(R.id.iv_match_undo).setOnClickListener(v -> undo());
        ivExposure.setOnClickListener(v -> buyExposure());
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The scanner keeps running until a load result, an empty result or a failure stops it.
        scannerView.startScan();
        presenter.loadMatches();
        presenter.loadMatchPage(0);
        presenter.sendMatchAction(1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The "chaojibaoguang" (super exposure) function switch offers the exposure button.
        ivExposure.setVisibility(GlobalConfig.featureEnabledF ? View.VISIBLE : View.GONE);
        // Reloads page 0 when the presenter has no current user and no card is on screen, for
        // example after every card was swiped away.
        if (presenter.getCurrentUser() == null && adapter.getItemCount() == 0) {
            presenter.loadMatchPage(0);
        }
    }

    private boolean isVip() {
        return MyApp.getInstance().getUserInfo().getVip() > 0;
    }

    private void swipeTop(int direction) {
        // Rapid taps and an empty deck are ignored, so no swipe is asked of the helper with
        // nothing to move.
        if (ClickThrottle.isRapidClick() || adapter.getItemCount() == 0) {
            return;
        }
        touchHelper.swipeTop(direction);
    }

    /**
     * The top card has left in direction (ItemTouchHelper UP, LEFT or RIGHT). A like without free
     * likes left puts the card back and offers VIP or a video.
     */
    void onCardSwiped(int direction) {
        // The card is removed first, so a refused like or a dismissal the presenter keeps can put
        // the same object back on top.
        MatchUserInfo top = adapter.removeTop();
        if (top == null) return;
        if (direction == ItemTouchHelper.RIGHT && !isVip()) {
            // Example: a non-VIP with 0 likes left who swipes right gets the card back and the VIP
            // dialog; the presenter is not told and no count is spent.
            if (MatchKeyManager.getInstance().getCount(MatchKeyManager.MatchKeyEnum.Match_Like) <= 0) {
                adapter.addTop(top);
                showVipDialog(getString(R.string.match_like_used_up), new MatchVipRechargeListener(this));
                return;
            }
        }
        presenter.handleDismiss(direction);
        // The presenter keeps a refused card at the head of its queue; it stays on screen then.
        if (presenter.getCurrentUser() == top) {
            adapter.addTop(top);
        } else if (direction == ItemTouchHelper.UP && !isVip()) {
            MatchKeyManager.getInstance().decreaseCount(MatchKeyManager.MatchKeyEnum.Match_Light);
        } else if (direction == ItemTouchHelper.RIGHT && !isVip()) {
            MatchKeyManager.getInstance().decreaseCount(MatchKeyManager.MatchKeyEnum.Match_Like);
        }
        // Page 0 is requested whenever fewer than CardConfig.VISIBLE_COUNT cards remain.
        if (adapter.getItemCount() < CardConfig.VISIBLE_COUNT) {
            presenter.loadMatchPage(0);
        }
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onCardClick(View v) {
        Object tag = v.getTag();
        // Only MatchUserInfo tags are handled; a view with any other tag does nothing.
        if (!(tag instanceof MatchUserInfo)) return;
        MatchUserInfo info = (MatchUserInfo) tag;
        // The call button first runs a blacklist check whose listener can start a video order; the
        // card body opens the profile for a result.
        if (v.getId() == R.id.iv_match_card_call) {
            BlacklistUtils.sendBlacklistCheck(info.getTalkId(), new MatchBlockListener(this, info));
        } else {
            PersonalInfoActivity.startForResult(this, info.getTalkId(), REQUEST_CODE_PROFILE, info);
        }
    }

    /**
     * Neither side has blocked the other: a video order is created, and showMatchSucceed opens
     * the call.
     */
    void startVideoOrder(UserInfo info) {
        presenter.createVideoOrder(MyApp.getInstance().getUserInfo(), info);
    }

    private void undo() {
        if (ClickThrottle.isRapidClick()) return;
        if (isVip() || MatchKeyManager.getInstance().getCount(MatchKeyManager.MatchKeyEnum.Match_Undo) > 0) {
            // A non-VIP spends one undo before the presenter is asked to undo.
            if (!isVip()) {
                MatchKeyManager.getInstance().decreaseCount(MatchKeyManager.MatchKeyEnum.Match_Undo);
            }
            presenter.undoLastDismiss();
        } else {
            showVipDialog(getString(R.string.match_undo_used_up), new MatchVipDialogListener(this));
        }
    }

    /**
     * The exposure is bought (or earned by a video) on its own screen; its result starts it.
     */
    private void buyExposure() {
        if (ClickThrottle.isRapidClick()) return;
        ExposureActivity.start(this, context, REQUEST_CODE_EXPOSURE);
    }

    /**
     * Puts the user's card on show for 30 minutes (type 1 bought, 2 by video): the heart flies
     * from the button, the progress ring then follows the countdown.
     */
    private void startExposure(int type) {
        presenter.setMatchStatus(type, true);
        // presenter.setMatchStatus runs first; the fade-in listener then continues the exposure
        // animation.
        ivExposure.animate().alpha(1f).setDuration(200).setListener(new MatchExposureAnimListener(this)).start();
    }

    private void showVipDialog(String title, OpenVipOrVideoDialog.OnClickLisenter listener) {
        // Without an activity the dialog cannot be built, so it is skipped without notice.
        if (getActivity() == null) return;
        OpenVipOrVideoDialog dialog = new OpenVipOrVideoDialog.Builder(getActivity())
                .setCancelable(true)
                .build();
        dialog.setListener(listener);
        dialog.setTitle(title);
        dialog.show();
    }

    void dismissLoading() {
        hideLoading3();
    }

    void watchAdForLight() {
        if (getActivity() == null) return;
        // The loading shown here stays up until the ad listener hides it.
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoN(getActivity(), new MatchLightAdListener(this));
    }

    void watchAdForUndo() {
        if (getActivity() == null) return;
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoN(getActivity(), new MatchAdVideoListener(this));
    }

    void watchAdForExposure() {
        if (getActivity() == null) return;
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoN(getActivity(), new MatchLikeAdListener(this));
    }

    void onLightAdRewarded() {
        ToastUtil.showShort(R.string.match_reward_received);
    }

    @Override
    public void hideLoading() {
        // Ends a load: the scanner stops after a delay, and the empty text shows only when no card
        // is on screen.
        scannerView.stopScanAfterDelay();
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Exposure progress out of 1000.
     */
    @Override
    public void updateMatchCount(int progress) {
        mExposureProgressView.setVisibility(View.VISIBLE);
        mExposureProgressView.setProcess(progress);
        // Example: 500 draws half the ring; 1000 or more fades the button out over 300 ms.
        if (progress >= 1000) {
            // The exposure has run out: the button fades away.
            ivExposure.animate().alpha(0f).setDuration(300).setListener(new MatchExposureHideListener(this)).start();
        }
    }

    /**
     * A failed page load; the page index is kept for the next try.
     */
    @Override
    public void setUnreadCount(int pageIndex) {
        scannerView.stopScanAfterDelay();
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean canMatchNow() {
        // Asking spends quota: a true answer has already counted one use.
        if (MatchQuota.hasRemaining()) {
            MatchQuota.incrementUsedCount();
            return true;
        }
        return false;
    }

    @Override
    public void showVipMatchLimit() {
        showVipDialog(getString(R.string.match_daily_limit), new MatchVipUpgradeListener(this));
    }

    /**
     * The created video order: the call screen opens with the card's user.
     */
    @Override
    public void showMatchSucceed(UserInfo userInfo, String orderNo, String channelName) {
        // The call opens with the card user's talk id, order number, order price, name and photo.
        VideoCallActivity4.start(getActivity(), userInfo.getTalkId(), orderNo, userInfo.getOrderPrice(),
                userInfo.getName(), userInfo.getHeadPortrait());
    }

    /**
     * A match (mutual like or super love): the match screen opens.
     */
    @Override
    public void showMatchUser(MatchUserInfo info) {
        MatchSucceedActivity.launch(context, info);
    }

    /**
     * The super loves left.
     */
    @Override
    public int getCurrentIndex() {
        return lightCount;
    }

    @Override
    public void updateWallet(MineWalletInfo bean) {
        wallet = bean;
    }

    @Override
    public void showLightMatchLimit() {
        showVipDialog(getString(R.string.match_super_love_used_up), new MatchVipOpenListener(this));
    }

    @Override
    public void showMatchPurchase(MatchUserInfo userInfo) {
        if (getActivity() == null) return;
        new CommonDialog.Builder(getActivity())
                .setMessage(R.string.match_buy_super_love)
                .setCancelButton(R.string.cancel_home, dialog -> dialog.dismiss())
                .setConfirmButton(R.string.confirm_home, dialog -> {
                    dialog.dismiss();
                    presenter.purchaseSuperLove();
                })
                .show();
    }

    /**
     * Undo: the last passed user is back on top.
     */
    @Override
    public void showMatchCard(MatchUserInfo userInfo) {
        adapter.addTop(userInfo);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Sets the super loves left.
     */
    @Override
    public void setCardPosition(int count) {
        // Negative counts clamp to 0; for example, -2 is stored and shown as 0.
        lightCount = Math.max(0, count);
        tvLightCount.setText(String.valueOf(lightCount));
    }

    /**
     * A video order failed with this code; too few diamonds offers a recharge.
     */
    @Override
    public void showProgress(int errorCode) {
        if (errorCode == CODE_NOT_ENOUGH_DIAMONDS && getActivity() != null) {
            MatchRechargeListener listener = new MatchRechargeListener(this);
            new CommonDialog.Builder(getActivity())
                    .setMessage(R.string.match_not_enough_diamonds)
                    .setCancelButton(R.string.cancel_home, dialog -> dialog.dismiss())
                    .setConfirmButton(R.string.confirm_home, dialog -> {
                        dialog.dismiss();
                        // Confirming passes index 0 to MatchRechargeListener, as choosing the
                        // first item of a list would.
                        listener.onItemSelected(0);
                    })
                    .show();
        }
    }

    @Override
    public void showNoMoreUsers() {
        scannerView.stopScanAfterDelay();
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Unread count of people who liked me.
     */
    @Override
    public void showRemainingCount(int num) {
        tvUnread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden for 0.
        tvUnread.setText(String.valueOf(num));
    }

    @Override
    public void showUsers(List<MatchUserInfo> matchUserList) {
        scannerView.stopScanAfterDelay();
        // The empty text is refreshed from the adapter's total, so an empty page over existing
        // cards keeps it hidden.
        adapter.addAll(matchUserList);
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIP) {
            // Any return from the VIP screen reloads matches, whatever resultCode says.
            presenter.loadMatches();
        } else if (requestCode == REQUEST_CODE_EXPOSURE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing type extra counts as 1, a bought exposure.
            startExposure(data.getIntExtra("type", 1));
        } else if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK && data != null) {
            // The choice made on the profile moves the top card the same way a swipe would.
            int status = data.getIntExtra(PersonalInfoActivity.RESULT_MATCH_STATUS, 0);
            // Statuses other than the three handled values leave the card where it is.
            if (status == PersonalInfoActivity.MATCH_RESULT_LIKE) {
                // The touch helper is called directly, without the throttle and empty-deck check
                // of swipeTop.
                touchHelper.swipeTop(ItemTouchHelper.RIGHT);
            } else if (status == PersonalInfoActivity.MATCH_RESULT_PASS) {
                touchHelper.swipeTop(ItemTouchHelper.LEFT);
            } else if (status == PersonalInfoActivity.MATCH_RESULT_SUPER_LOVE) {
                touchHelper.swipeTop(ItemTouchHelper.UP);
            }
        }
    }
}
