/*
 * Account security screen. It shows the signed-in user's phone, or the email when no phone is set.
 * It sends its rows to a phone change, a password reset, the logout screen and a confirm dialog
 * that clears all private chats. initView looks up the rows and attaches the small listener
 * classes, which call back into onChangePhone and showLogoutDialog. The screen registers with
 * EventBus in initView and unregisters in onDestroy, so onUserPhoneChangeEvent updates the phone
 * row only while the screen exists.
 */
package com.melnetro.worldtalk.ui.set;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.rongim.RongIMConversationChatFragment;
import com.melnetro.worldtalk.ui.set.phone.ReplacePhoneActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.chat.ChatUtil;
import app.chat.event.ConversationsClearedEvent;
import app.chat.event.UserInfoWrapper;
import app.util.ClipboardHelper;
import app.util.EventLogger;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends MvpActivity<SettingContract.SettingView, SettingPresenter> implements SettingContract.SettingView {
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;

    private TextView phoneText;
    private TextView passwordText;
    private TextView logoutText;
    private TextView keyText;
    /**
     * Built anew on each showLogoutDialog call and kept so that the confirm handler can dismiss
     * it.
     */
    private CommonDialog logoutDialog;

    @Override
    protected void afterInitView() {

    }

    private void openReplacePhone() {
        ReplacePhoneActivity.start(this);
    }

    /**
     * Package-private so ChangePhoneClickListener can call it. With a phone on file it logs the
     * event and opens the phone change screen; without one it copies the account text to the
     * clipboard.
     */
    void onChangePhone() {
        if (!TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {
            EventLogger.logSettingsPhone();
            openReplacePhone();
        } else {
            copyAccountToClipboard();
        }
    }
    /**
     * Copies the phone if it is set, else the email, under the clip label user_phone_email, then
     * shows a toast. When reached from onChangePhone the phone is empty, so the email is what gets
     * copied.
     */
    private void copyAccountToClipboard() {
        UserInfo user = MyApp.getInstance().getUserInfo();
        ClipboardHelper.copyToClipboard(this,
                !TextUtils.isEmpty(user.getPhone()) ? user.getPhone() : user.getEmail(),
                "user_phone_email");
        ToastUtil.showShort(com.melnetro.worldtalk.huawei.R.string.setting_feed_back_email_copy);
    }
    void showLogoutDialog() {
        View v = LayoutInflater.from(this).inflate(com.melnetro.worldtalk.huawei.R.layout.dialog_logout_verify2, null);
        logoutDialog = new CommonDialog.Builder(this)
                .setCancelable(true)
                .setCustomView(v)
                .setConfirmListener(dialog -> {
                    // Reads the conversation list from a static adapter held by the chat list
                    // fragment. When that adapter is null, the confirm click does nothing and the
                    // dialog stays open.
                    BaseQuickAdapter adapter = RongIMConversationChatFragment.conversationAdapter;
                    if (adapter != null) {
                        List<UIConversation> conversations = adapter.getData();
                        // A throw from any deletion ends the loop early and the remaining
                        // conversations are skipped. The toast, event, dismiss and finish below
                        // still run.
                        try {
                            for (UIConversation conversation : conversations) {
                                // Both calls get a null callback, so the success toast below is
                                // shown without any result from them.
                                ChatUtil.deleteConversationMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), null);
                                RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), null);
                            }
                        } catch (Exception e) {
                            Logger.log("-----------------");
                        }
                        ToastUtil.showLong(getString(com.melnetro.worldtalk.huawei.R.string.Cleared_successfully));
                        // Tells EventBus subscribers that the conversations were cleared.
                        EventBus.getDefault().post(new ConversationsClearedEvent());
                        logoutDialog.dismiss();
                        finish();
                    }
                }).create();

        logoutDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, com.melnetro.worldtalk.huawei.R.string.Account_Security);
        EventBus.getDefault().register(this);
        phoneText = findViewById(com.melnetro.worldtalk.huawei.R.id.settingChangePhone);
        passwordText = findViewById(com.melnetro.worldtalk.huawei.R.id.updatePsd);
        logoutText = findViewById(com.melnetro.worldtalk.huawei.R.id.meUsLogout);
        keyText = findViewById(com.melnetro.worldtalk.huawei.R.id.settingChangeKey);

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        String phone = userInfo.getPhone();
        String email = userInfo.getEmail();
        // If both phone and email are empty, the two views keep their layout text. The phone wins
        // when both exist: phone 123 with email a@b gives the phone-number label and the text 123.
        if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
            keyText.setText(TextUtils.isEmpty(phone)? com.melnetro.worldtalk.huawei.R.string.bind_tab_email:com.melnetro.worldtalk.huawei.R.string.setting_phone_number);
            phoneText.setText(!TextUtils.isEmpty(phone) ? phone:email);
        }

        // The row is only ever made visible here, never hidden, so with the setting off it keeps
        // the layout's visibility. Its click listener is attached either way.
        if (AppSettings.isPasswordResetEnabled()) {
            passwordText.setVisibility(View.VISIBLE);
        }
        passwordText.setOnClickListener(new ResetPasswordClickListener(this));
        findViewById(com.melnetro.worldtalk.huawei.R.id.settingChangePassword).setOnClickListener(new ChangePhoneClickListener(this));
        logoutText.setOnClickListener(new LogoutClickListener(this));

        findViewById(com.melnetro.worldtalk.huawei.R.id.clearMessage).setOnClickListener(new ClearMessageClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so it can touch the view. It shows the wrapper's phone even
     * when that is empty, replacing any email shown before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangeEvent(UserInfoWrapper wrapper) {
        phoneText.setText(wrapper.user.getPhone());
    }

    @Override
    protected void initData() {

    }

    @NonNull
    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onTalkTypeChanged(int talkId) {

    }

    @Override
    public void onIdentStatus(int status, int reason) {

    }

}
