/*
 * Login screen view for password login. It reads the account and password fields, validates them,
 * hashes the password with MD5 and hands both to LoginPresenter, which reports back through the
 * LoginContract.View methods. On login success it connects the IM manager, passing itself twice;
 * as a PlaybackEvents implementation, its onPlaybackEvent logs and toasts errors and hides
 * loading. It registers with EventBus in onCreate and unregisters in onDestroy, so it can prefill
 * the account when a RegisterAccountExistEvent is posted.
 */
package com.melnetro.worldtalk.ui.login;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.login.ban.AppealActivity;
import com.melnetro.worldtalk.widget.dialog.BanTipsDialog;

import app.chat.PlaybackEvents;
import app.chat.event.RegisterAccountExistEvent;
import app.util.ActivityStack;
import app.util.ClickThrottle;
import app.util.ImManager;
import app.util.InputValidator;
import app.util.Md5Utils;
import app.util.ProgressDialogHelper;
import app.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener, PlaybackEvents {

    @BindView(R.id.et_login_mobile)
    EditText etMobile;
    @BindView(R.id.txt_clean_account) View mCleanCount;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.txt_clean_password) View mCleanPassword;

    @BindView(R.id.btn_login)
    ImageView btnLogin;
    @BindView(R.id.tv_login_welcome_small) TextView mTxtLoginWelcomeSmall;

    protected boolean autoLogin = true;

    /**
     * Called from onCreate after the views are bound; each watcher and focus listener gets a
     * reference to this activity.
     */
    private void bindTextWatchers() {
        etMobile.addTextChangedListener(new LoginPhoneTextWatcher(this));
        etPassword.addTextChangedListener(new LoginPasswordTextWatcher(this));
        etMobile.setOnFocusChangeListener(new LoginMobileFocusListener(this));
        etPassword.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
    }

    private void initKeyboard() {
        EnterActivityUtils.enter(this);
    }

    /**
     * 登录
     */
    public void loginWithPassword() {
        // Both inputs are trimmed, so leading or trailing spaces in a password are dropped before
        // validation and hashing.
        String phone = this.etMobile.getText().toString().trim();
        String password = this.etPassword.getText().toString().trim();
        // Either failed check stops the login before any counter, saved account or network call;
        // checkPassword is given true as its second argument here.
        if (!InputValidator.checkAccount(phone) || !InputValidator.checkPassword(password, true)) {
            return;
        }
        // The login count and saved account are updated before the request, so they change even if
        // the server rejects the login.
        AppCountInfoManage.addLoginCount();
        InputValidator.saveAccount(phone);
        // Only the MD5 hash from Md5Utils is handed to the presenter, never the typed password.
        String passwordMd5 = Md5Utils.md5(password);
        super.presenter.loginWithPassword(phone, passwordMd5);
    }

    @Override
    public void onLoginSucceed() {
        // Passes this activity as both arguments of the IM connect call; because this class
        // implements PlaybackEvents, errors from that path can land in onPlaybackEvent below.
        ImManager.getInstance().connect(this, this);
    }

    @OnClick(R.id.txt_clean_account)
    public void cleanAccount() {
        etMobile.setText("");
    }

    @OnClick(R.id.txt_clean_password)
    public void cleanPassword() {
        etPassword.setText("");
    }

    @Override
    public void showBannedDialog(BannedInfo bannedInfo) {
        // The dialog is built on the top activity from ActivityStack rather than on this one; it
        // is not cancelable, so it closes only through one of its two buttons.
        BanTipsDialog.Builder b = new BanTipsDialog.Builder(ActivityStack.getTop());
        b.setCancelable(false);
        b.setBannedInfo(bannedInfo);
        // The left button opens the appeal screen and then closes the dialog; the right button
        // only closes it.
        b.setLeftClickListener(dialog -> {
            AppealActivity.start(LoginActivity.this);
            dialog.dismiss();
        });
        b.setRightClickListener(Dialog::dismiss);
        b.build().show();
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        // Paired with unregister in onDestroy; without this registration onRegisterAccountExist
        // would never be delivered.
        EventBus.getDefault().register(this);
        // The transparent status bar and fullscreen layout flags apply only on API 23 (M) and
        // later; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Both clean buttons start hidden; the account one is shown again below only when an
        // account is prefilled.
        mCleanPassword.setVisibility(View.GONE);
        mCleanCount.setVisibility(View.GONE);

        // Both calls are made so the mobile field holds focus in touch mode as well.
        etMobile.requestFocus();
        etMobile.requestFocusFromTouch();
        bindTextWatchers();
        // Prefills only when a saved account exists and passes checkPhone with false and null
        // arguments. For example, an empty saved value skips the branch and the field stays blank
        // with its clean button hidden.
        if (!TextUtils.isEmpty(InputValidator.getAccountOrEmpty()) && InputValidator.checkPhone(InputValidator.getAccountOrEmpty(), false, null)) {
            InputValidator.prefillAccount(etMobile);
            mCleanCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterAccountExist(RegisterAccountExistEvent event) {
        InputValidator.prefillAccount(etMobile);
    }

    @Override
    public void release() {
        ToastUtil.showShort(R.string.login_im_success);
        hideLoading();
        initKeyboard();
        ProgressDialogHelper.dismissProgress();
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onWarn(String msg) {}

    @Override
    public void onPhoneReceived(String phone) {}

    @Override
    public void showLoginFailed() {
        // Uses hideLoading3 to match the showLoading3 the presenter calls before password and
        // third-party login requests.
        hideLoading3();
        ToastUtil.showShort(R.string.login_failed);
    }

    protected void loginThirdParty(ThirdLoginInfo info) {
        // Forwards the info unchanged; the presenter adds the IMEI and shows loading itself.
        super.presenter.loginThirdParty(info);
    }

    @Override
    public void onPlaybackEvent(String moduleName, int code, String msg) {
        // IM error callback: logs the module, code and message, shows the code and message in a
        // toast, and hides loading so the screen can be used again.
        Logger.log(BaseActivity.className, "直播登录失败 module:" + moduleName + "  code:" + code + "  msg:" + msg);
        ToastUtil.showShort("ErrorCode:" + code + " ErrMsg:" + msg);
        hideLoading();
    }
}
