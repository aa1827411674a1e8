/*
 * Runs an email-and-password login screen. onCreate styles the status bar, registers with
 * EventBus, hides both clear buttons, focuses the account field and prefills a saved account if it
 * passes the email check. loginWithPassword validates the input, counts the attempt, saves the
 * account and hands the account and an MD5 hash of the password to LoginPresenter. The presenter
 * then calls back into the view methods. onLoginSucceed connects the IM layer. release toasts
 * success, hides loading and opens the main screen. showLoginFailed and onPlaybackEvent hide
 * loading and toast an error. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.melnetro.worldtalk.ui.login;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickThrottle;
import app.util.ImManager;
import app.util.InputValidator;
import app.util.Md5Utils;
import app.util.StatusBarUtils;
import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.login.ban.AppealActivity;
import com.melnetro.worldtalk.widget.ReboundScrollView;
import com.melnetro.worldtalk.widget.dialog.BanTipsDialog;

import app.chat.PlaybackEvents;
import app.chat.event.RegisterAccountExistEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class EmalLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener, PlaybackEvents {

    @BindView(R.id.et_login_mobile)
    EditText etMobile;
    @BindView(R.id.txt_clean_account)
    View mCleanCount;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.txt_clean_password)
    View mCleanPassword;
    @BindView(R.id.btn_login)
    ImageView btnLogin;
    @BindView(R.id.tv_login_welcome_small)
    TextView mTxtLoginWelcomeSmall;
    @BindView(R.id.reboundScrollView)
    ReboundScrollView reboundScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emal_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        // The transparent status bar and layout-fullscreen flags are applied only on API 23 (M)
        // and above; older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Registration lets onRegisterAccountExist receive events; it must stay paired with the
        // unregister in onDestroy, or the bus keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        // Both clear buttons start hidden; the account one is made visible below only when a saved
        // account is prefilled.
        mCleanPassword.setVisibility(View.GONE);
        mCleanCount.setVisibility(View.GONE);
        etMobile.requestFocus();
        etMobile.requestFocusFromTouch();
        initTextListeners();
        // The saved account is prefilled only when it is non-empty and also passes checkEmail, so
        // a saved value that fails the email check leaves the field empty.
        if (!TextUtils.isEmpty(InputValidator.getAccountOrEmpty()) && InputValidator.checkEmail(InputValidator.getAccountOrEmpty(), false)) {
            InputValidator.prefillAccount(etMobile);
            mCleanCount.setVisibility(View.VISIBLE);
        }
        this.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    }

    private void initTextListeners() {
        etMobile.addTextChangedListener(new EmalAccountInputWatcher(this));
        etPassword.addTextChangedListener(new EmalLoginInputWatcher(this));

        etMobile.setOnFocusChangeListener(new MobileFocusListener(this));
        etPassword.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so etMobile can be written directly
     * even if the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterAccountExist(RegisterAccountExistEvent event) {
        InputValidator.prefillAccount(etMobile);
    }

    private void openMainAfterLogin() {
        EnterActivityUtils.enter(this);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }

    }

    /**
     * Both fields are trimmed before validation. If either the account or the password check
     * fails, the method returns before counting, saving or calling the presenter. On success the
     * login count is raised and the account saved before the network call, so a login the server
     * later rejects is still counted and remembered.
     */
    public void loginWithPassword() {
        String number = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!InputValidator.checkAccount(number) || !InputValidator.checkPassword(password, true)) {
            return;
        }
        AppCountInfoManage.addLoginCount();
        InputValidator.saveAccount(number);
        // Only the MD5 hash of the trimmed password is passed to the presenter, never the plain
        // text.
        String pwdMd5 = Md5Utils.md5(password);
        presenter.loginWithPassword(number, pwdMd5);
    }

    protected void loginWithThirdParty(ThirdLoginInfo info) {
        presenter.loginThirdParty(info);
    }

    @Override
    public void onLoginSucceed() {
        // A server login does not leave the screen yet: the IM client is connected with this
        // activity, which implements PlaybackEvents, passed in both arguments.
        ImManager.getInstance().connect(this, this);
    }

    @Override
    public void onPhoneReceived(String phone) {

    }

    @Override
    public void onWarn(String message) {
    }

    @Override
    public void showLoginFailed() {
        hideLoading3();
        ToastUtil.showShort(R.string.login_failed);
    }

    @Override
    public void release() {
        // Hides the loading indicator and opens the next screen through EnterActivityUtils after
        // the success toast.
        ToastUtil.showShort(R.string.login_im_success);
        hideLoading3();
        openMainAfterLogin();
    }

    @Override
    public void showBannedDialog(BannedInfo info) {
        // The dialog cannot be cancelled by back or an outside touch. The left button opens
        // AppealActivity and then dismisses, while the right button only dismisses.
        new BanTipsDialog.Builder(this).setCancelable(false).setBannedInfo(info).setLeftClickListener(dialog -> {
            AppealActivity.start(EmalLoginActivity.this);
            dialog.dismiss();
        }).setRightClickListener(Dialog::dismiss).build().show();
    }

    @Override
    public void onPlaybackEvent(String event, int status, String reason) {
        // Logs the module, code and message, toasts the code and message and hides loading; the
        // user stays on this screen.
        Logger.logTag(BaseActivity.className, "直播登录失败 module:" + event + "  code:" + status + "  msg:" + reason);
        ToastUtil.showShort("ErrorCode:" + status + " ErrMsg:" + reason);
        hideLoading3();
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
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting to a Handler created on the main thread defers ScrollReboundRunnable until after
        // the current message, that is after the attach call has returned.
        new Handler().post(new ScrollReboundRunnable(this));
    }
}
