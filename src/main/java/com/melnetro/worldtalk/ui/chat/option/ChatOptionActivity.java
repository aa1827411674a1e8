/*
 * Shows a bottom sheet of chat options for one partner and carries out the chosen one.
 * startForResult passes the partner as Gson JSON along with the blacklist and pin flags. initView
 * restores them, sets ChatOptionController as the list adapter and subscribes onOptionClick to its
 * click indices. An action goes to Rong, the presenter, the API or another screen. The presenter's
 * answers return through the ChatOptionView methods, which set a result code and close the sheet
 * without a window animation. The click subscription lasts until onDestroy disposes it.
 */
package com.melnetro.worldtalk.ui.chat.option;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.ChatSettingActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.net.ApiCallback;
import app.net.RxTransformers;
import app.util.ImManager;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * Bottom sheet of chat options for one partner (see ChatOptionController for the order): pin,
 * remark, friend, blacklist, report, clear history, cancel. The caller learns what changed from the
 * result code.
 */
public class ChatOptionActivity extends MvpActivity<ChatOptionContract.ChatOptionView, ChatOptionPresenter>
        implements ChatOptionContract.ChatOptionView {

    /**
     * Intent keys. The user travels as a JSON string, not as a parcel.
     */
    static final String EXTRA_USER = "imUserInfo";
    static final String EXTRA_BLACKLISTED = "blacklisted";
    static final String EXTRA_TOP = "isTop";

    /** Result codes: the pin state changed (set by ConversationTopCallback), history cleared, friend state changed. */
    public static final int RESULT_TOP = 333;
    public static final int RESULT_CLEARED = 334;
    public static final int RESULT_FRIEND_CHANGED = 335;

    RecyclerView mRcv;
    View mBG;
    View mViewContent;

    /**
     * The partner's talk id, read once from userInfo in initView; every action below targets it.
     */
    String targetId;
    /**
     * Chooses the blacklist action: true sends an unblock and false a block. onBlockSuccess and
     * onUnblockSuccess flip it.
     */
    boolean blacklisted;
    ChatOptionController optionController;
    private IMUserInfo userInfo;
    private boolean isTop;
    private Disposable clickDisposable;

    /**
     * A 0,0 transition makes the sheet appear without a window animation, matching
     * finishWithAnimation on the way out.
     */
    public static void startForResult(Activity activity, int requestCode, IMUserInfo userInfo, boolean blacklisted, boolean isTop) {
        Intent intent = new Intent(activity, ChatOptionActivity.class);
        intent.putExtra(EXTRA_USER, MyApp.getInstance().getGson().toJson(userInfo));
        intent.putExtra(EXTRA_BLACKLISTED, blacklisted);
        intent.putExtra(EXTRA_TOP, isTop);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_option;
    }

    @NonNull
    @Override
    public ChatOptionPresenter createPresenter() {
        return new ChatOptionPresenter(this);
    }

    @Override
    protected void initView() {
        // Gson returns null for a missing extra. An empty IMUserInfo is then used, so targetId may
        // be null.
        userInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(EXTRA_USER), IMUserInfo.class);
        if (userInfo == null) {
            userInfo = new IMUserInfo();
        }
        targetId = userInfo.getTalkId();
        blacklisted = getIntent().getBooleanExtra(EXTRA_BLACKLISTED, false);
        isTop = getIntent().getBooleanExtra(EXTRA_TOP, false);
        // Built after the flags are read because it takes them. Its click subject emits the index
        // of the tapped option, which onOptionClick receives.
        optionController = new ChatOptionController(userInfo, blacklisted, isTop, true);
        clickDisposable = optionController.getClickSubject().subscribe(this::onOptionClick);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setAdapter(optionController);
    }

    @Override
    protected void initData() {
        // The blacklist status is asked of Rong again; BlacklistStatusCallback receives the
        // answer.
        RongIMClient.getInstance().getBlacklistStatus(targetId, new BlacklistStatusCallback(this));
    }

    /**
     * Index order: 0 pin, 1 remark, 2 friend, 3 blacklist, 4 report, 5 clear history. Any other
     * index, such as the cancel row, closes the sheet.
     */
    private void onOptionClick(int index) {
        switch (index) {
            case 0:
                // The pin flips to !isTop. isTop itself is not changed here; the callback gets the
                // new value.
                RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, !isTop,
                        new ConversationTopCallback(this, !isTop));
                break;
            case 1:
                ChatSettingActivity.start(this, userInfo);
                finishWithAnimation();
                break;
            case 2:
                // An isFriend of 0 marks an existing friend, as in the conversation tab, so the
                // tap deletes. Any other value sends a friend request.
                if (userInfo.getIsFriend() == 0) {
                    presenter.deleteFriend(MyApp.getInstance().getAccessToken(), targetId);
                } else {
                    requestFriend();
                }
                break;
            case 3:
                if (blacklisted) {
                    presenter.unblockUser(targetId);
                } else {
                    presenter.sendBlacklistCommand(targetId);
                }
                break;
            case 4:
                ReportActivity.start(this, targetId);
                finishWithAnimation();
                break;
            case 5:
                // History is cleared only through the confirm button; cancel just dismisses the
                // dialog.
                new CommonDialog.Builder(this)
                        .setMessage(getString(R.string.chat_setting_clean_history_confirm))
                        .setCancelButton(R.string.cancel, dialog -> dialog.dismiss())
                        .setConfirmButton(R.string.chat_setting_clean_history, dialog -> {
                            dialog.dismiss();
                            presenter.clearChatHistory(targetId);
                        })
                        .create().show();
                break;
            default:
                hide();
                break;
        }
    }

    /**
     * Loading shows for the call and hides on both success and failure. On success the sheet
     * closes after a sent toast; on failure the base onFailed runs first and the sheet stays open.
     */
    private void requestFriend() {
        showLoading();
        ApiClient.getService().saveFriend(MyApp.getInstance().getAccessToken(), targetId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSucceed(String data) {
                        hideLoading();
                        ToastUtil.showShort(R.string.chat_setting_add_friend_send);
                        finishWithAnimation();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        hideLoading();
                    }
                });
    }

    /** Background tap: closes the sheet. */
    void hide() {
        finishWithAnimation();
    }

    void finishWithAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Disposing ends click delivery from the controller to this destroyed activity.
        if (clickDisposable != null) {
            clickDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the sheet the same way a background tap does, without a window animation.
        hide();
    }

    // ---- ChatOptionView ----

    @Override
    public void onClearSuccess() {
        // The caller learns through RESULT_CLEARED that the history was cleared.
        setResult(RESULT_CLEARED);
        finishWithAnimation();
    }

    @Override
    public void onClearError() {
        ToastUtil.showShort(R.string.chat_setting_clean_history_failed);
    }

    @Override
    public void onBlockSuccess() {
        // The server block has succeeded. The partner is then also put on Rong's blacklist with a
        // null callback, so the outcome of that call is not checked.
        RongIMClient.getInstance().addToBlacklist(targetId, null);
        blacklisted = true;
        // Blocking and unblocking both report RESULT_FRIEND_CHANGED; no separate blacklist code
        // exists.
        setResult(RESULT_FRIEND_CHANGED);
        finishWithAnimation();
    }

    @Override
    public void onBlockFailed() {
    }

    @Override
    public void onUnblockSuccess() {
        // Mirrors the server unblock in Rong's blacklist, again without a callback.
        RongIMClient.getInstance().removeFromBlacklist(targetId, null);
        blacklisted = false;
        setResult(RESULT_FRIEND_CHANGED);
        finishWithAnimation();
    }

    @Override
    public void onUnblockFailed() {
    }

    @Override
    public void onRemarkChanged(String remark) {
        // The new remark is written to userInfo through ImManager.
        ImManager.updateRemark(userInfo, remark);
    }

    @Override
    public void onRemarkFailed() {
    }

    @Override
    public void showUserInfo(IMUserInfo user) {
        // A null profile keeps the current one; targetId stays as read in initView.
        if (user != null) {
            userInfo = user;
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
    }

    /** The friend was deleted (FriendsPresenter.deleteFriend). */
    @Override
    public void onDeleteFriendSucceed(String talkId, int position) {
        // The delete command and the result both use targetId, the partner this sheet was opened
        // for.
        ImManager.sendDeleteFriendCommand(targetId);
        ToastUtil.showShort(R.string.chat_setting_delete_friend_success);
        setResult(RESULT_FRIEND_CHANGED);
        finishWithAnimation();
    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showTip(String talkId) {
    }

    @Override
    public void showFriendList(List<UserInfo> friends, int total) {
    }

    @Override
    public void appendFriendList(List<UserInfo> friends, int total, boolean hasMore) {
    }

    @Override
    public void onLoadMoreFailed() {
    }

    @Override
    public void onRefreshFailed() {
    }

    @Override
    public void showErrorToast(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void showNotFound(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }
}
