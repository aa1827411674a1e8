/*
 * Shows and edits the settings for one chat partner, whose IMUserInfo arrives as Gson JSON in the
 * launching intent. initView parses that extra, wires the click and switch listeners and paints
 * the passed-in profile. initData then reads the blacklist state from the Rong client and asks the
 * presenter for a fresh profile, which comes back through showUserInfo. Remark edits, blocking and
 * unblocking go through the presenter and return through the view callbacks, while friend add and
 * delete call the API directly with callback objects. The blacklisted field mirrors the switch, so
 * programmatic updates and reverts after failures do not send new commands.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.net.RxTransformers;
import app.util.ImManager;

import io.rong.imlib.RongIMClient;

import melnetro.basecode.util.ToastUtil;

/**
 * Settings of one chat partner: profile summary, remark name, friend add or delete, blacklist
 * switch and report.
 */
public class ChatSettingActivity extends MvpActivity<ChatSettingContract.ChatSettingView, ChatSettingPresenter>
        implements ChatSettingContract.ChatSettingView, View.OnClickListener {

    /**
     * Intent key for the partner's IMUserInfo serialized as JSON; start writes it and initView
     * reads it.
     */
    static final String EXTRA_USER = "imUserInfo";

    ToolbarView mToolbarView;
    ImageView ivHead;
    TextView tvMark;
    TextView tvTalkId;
    TextView tvName;
    EditText etMark;
    TextView tvMarkInput;
    LinearLayout llMark;
    LinearLayout llReport;
    LinearLayout llDetail;
    Button btnFriend;
    SwitchButton mSwitchButton;

    /** Talk id of the chat partner. */
    String userId;
    private IMUserInfo imUserInfo;
    /**
     * Last known blacklist state; the switch listener compares against it to ignore toggles that
     * would change nothing.
     */
    private boolean blacklisted;
    /**
     * True while the remark EditText and its confirm button are visible; tapping the mark row
     * flips it.
     */
    private boolean editingMark;

    public static void start(Activity activity, IMUserInfo userInfo) {
        Intent intent = new Intent(activity, ChatSettingActivity.class);
        intent.putExtra(EXTRA_USER, MyApp.getInstance().getGson().toJson(userInfo));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @NonNull
    @Override
    public ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter(this);
    }

    @Override
    protected void initView() {
        // Gson returns null for a missing extra, so a blank IMUserInfo is used instead and later
        // calls on imUserInfo do not hit null.
        imUserInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(EXTRA_USER), IMUserInfo.class);
        if (imUserInfo == null) {
            imUserInfo = new IMUserInfo();
        }
        userId = imUserInfo.getTalkId();
        mToolbarView.setup(this, R.string.chat_setting_title);
        llMark.setOnClickListener(this);
        llReport.setOnClickListener(this);
        btnFriend.setOnClickListener(this);
        tvMarkInput.setOnClickListener(this);
        // The switch stays off until the stored state is read.
        mSwitchButton.setEnabled(false);
        mSwitchButton.setOnCheckedChangeListener((button, checked) -> {
            // isPressed filters out setChecked calls made by updateBlacklistSwitch, and the
            // equality check skips a toggle back to the state already held, so a command is sent
            // only for a real user change.
            if (!button.isPressed() || checked == blacklisted) {
                return;
            }
            if (checked) {
                presenter.sendBlacklistCommand(userId);
            } else {
                presenter.unblockUser(userId);
            }
        });
        showUserInfo(imUserInfo);
    }

    @Override
    protected void initData() {
        // The local blacklist state is applied by ChatSettingBlacklistCallback, which also enables
        // the switch; the profile request runs alongside it.
        RongIMClient.getInstance().getBlacklistStatus(userId, new ChatSettingBlacklistCallback(this));
        presenter.loadUserInfo(userId, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_chat_setting_mark) {
            setEditingMark(!editingMark);
        } else if (id == R.id.tv_chat_setting_mark_input) {
            // Trimmed, so a whitespace-only entry is sent as an empty remark.
            String remark = etMark.getText().toString().trim();
            presenter.changeRemark(userId, remark);
        } else if (id == R.id.ll_chat_setting_report) {
            ReportActivity.start(this, userId);
        } else if (id == R.id.btn_chat_setting) {
            showLoading();
            // An isFriend of 0 marks an existing friend, so the button deletes; any other value
            // adds. The loading indicator is shown before either request starts.
            if (imUserInfo.getIsFriend() == 0) {
                ApiClient.getService().deleteFriend(MyApp.getInstance().getAccessToken(), userId)
                        .compose(RxTransformers.simpleTransformer())
                        .subscribe(new DeleteFriendCallback(this));
            } else {
                ApiClient.getService().saveFriend(MyApp.getInstance().getAccessToken(), userId)
                        .compose(RxTransformers.simpleTransformer())
                        .subscribe(new AddFriendCallback(this));
            }
        }
    }

    /**
     * Opening the editor refills the field with the stored remark, so text typed before a cancel
     * is discarded; closing only hides the views.
     */
    private void setEditingMark(boolean editing) {
        editingMark = editing;
        etMark.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvMarkInput.setVisibility(editing ? View.VISIBLE : View.GONE);
        if (editing) {
            etMark.setText(imUserInfo.getRemark());
        }
    }

    /**
     * Package-private so other classes in this package can end the loading state begun in onClick.
     */
    void dismissLoading() {
        hideLoading();
    }

    /**
     * Sets isFriend to -1, which the button logic treats as not a friend, relabels the button,
     * then sends the delete command through ImManager for the given talk id.
     */
    void onFriendDeleted(String talkId) {
        imUserInfo.setIsFriend(-1);
        btnFriend.setText(R.string.chat_add_friends);
        ImManager.sendDeleteFriendCommand(talkId);
    }

    /**
     * blacklisted is written before setChecked, so if the switch listener fires it sees no
     * difference and sends nothing.
     */
    void updateBlacklistSwitch(boolean isBlack) {
        blacklisted = isBlack;
        mSwitchButton.setChecked(isBlack);
    }

    @Override
    public void showUserInfo(IMUserInfo user) {
        if (user == null) {
            return;
        }
        // Replaces the held profile, so later friend checks and remark edits use this one; the
        // method ends by closing the remark editor.
        imUserInfo = user;
        GlideHelper.getGlideRequests(this).load(user.getHeadPortrait()).into(ivHead);
        tvName.setText(user.getName());
        tvTalkId.setText(getString(R.string.chat_setting_talk_id, user.getTalkId()));
        tvMark.setText(TextUtils.isEmpty(user.getRemark()) ? "" : user.getRemark());
        btnFriend.setText(getString(user.getIsFriend() == 0 ? R.string.chat_setting_delete_friend : R.string.chat_add_friends));
        // Only friends carry a remark name.
        llMark.setVisibility(user.getIsFriend() == 0 ? View.VISIBLE : View.GONE);
        setEditingMark(false);
    }

    /**
     * Converts a server UserInfo into IMUserInfo field by field and hands it to the IMUserInfo
     * overload.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        IMUserInfo user = new IMUserInfo();
        user.setTalkId(userInfo.getTalkId());
        user.setName(userInfo.getName());
        user.setHeadPortrait(userInfo.getHeadPortrait());
        user.setLanguage(userInfo.getLanguage());
        user.setCountry(userInfo.getCountry());
        user.setIsFriend(userInfo.getIsFriend());
        user.setUserType(userInfo.getUserType());
        // The remark comes from the profile already held rather than from userInfo, so a refresh
        // keeps the current remark.
        user.setRemark(imUserInfo.getRemark());
        showUserInfo(user);
    }

    @Override
    public void onRemarkChanged(String remark) {
        // ImManager receives the held profile with the new remark and a change is posted for
        // userId; the label and editor are updated only after that.
        ImManager.updateRemark(imUserInfo, remark);
        ImManager.postRemarkChanged(userId);
        tvMark.setText(remark);
        setEditingMark(false);
        ToastUtil.showShort(R.string.chat_setting_remark_success);
    }

    @Override
    public void onRemarkFailed() {
        setEditingMark(false);
    }

    @Override
    public void onBlockSuccess() {
        // Runs after the presenter's block request succeeds; the local Rong blacklist is then
        // updated with no callback, so its outcome is not checked.
        RongIMClient.getInstance().addToBlacklist(userId, null);
        updateBlacklistSwitch(true);
    }

    @Override
    public void onBlockFailed() {
        // A failed block turns the switch back off; onUnblockFailed likewise turns it back on.
        updateBlacklistSwitch(false);
    }

    @Override
    public void onUnblockSuccess() {
        RongIMClient.getInstance().removeFromBlacklist(userId, null);
        updateBlacklistSwitch(false);
    }

    @Override
    public void onUnblockFailed() {
        updateBlacklistSwitch(true);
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
