/*
 * Second registration screen: it takes the phone or email, the verification code and the region
 * from the launching intent, and lets the user type a password with a show/hide toggle. It then
 * sends an MD5 hash of that password, with the account and region data, to the presenter's login
 * call. onCreate must read the extras and finish when region is missing, because submitRegister
 * and getUserInfo both dereference region. The view callbacks finish the flow: onLoginSuccess
 * connects the IM manager, release counts the registration and enters the app, and onPlaybackEvent
 * reports a failure and hides the loading indicator.
 */
package com.melnetro.worldtalk.ui.register;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;

import app.chat.PlaybackEvents;
import app.util.ClickThrottle;
import app.util.DateFormatter;
import app.util.ImManager;
import app.util.InputValidator;
import app.util.Md5Utils;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class RegisterActivity extends BaseMvpActivity<RegisterOnePresenter> implements LoginContract.View, View.OnClickListener, PlaybackEvents {
    private static final String logTag = RegisterActivity.class.getSimpleName();

    /**
     * Filled from intent extras in onCreate; either phone or email may be null, and only a
     * non-empty phone adds a nation code to outgoing data.
     */
    private String phone, email, verifyCode;
    private Region region;
    /**
     * A true value means the next toggle will mask the text; the first toggle in onCreate masks
     * the field and leaves this false.
     */
    private boolean passwordHidden = true;

    @BindView(R.id.btn_register)
    ImageView mButton;
    @BindView(R.id.iv_register_eye)
    ImageView ivEye;
    @BindView(R.id.et_register_password)
    EditText etInput;

    /**
     * Starts the submit button disabled with the unselected icon; the watcher attached here
     * receives this activity, so it can reach the package-visible button field.
     */
    private void setupInputWatcher() {
        mButton.setEnabled(false);
        mButton.setImageResource(R.mipmap.icon_login_unselected);
        etInput.addTextChangedListener(new RegisterPasswordInputWatcher(this));
    }

    // 切换密码的明文/密文显示，并保持光标位置
    private void togglePasswordVisibility() {
        // Setting a new input type can move the cursor, so the selection start is saved first and
        // restored afterwards.
        int index = etInput.getSelectionStart();
        if (passwordHidden) {
            ivEye.setImageResource(R.mipmap.ic_password_invisible);
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivEye.setImageResource(R.mipmap.ic_password_visible);
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        etInput.setSelection(index);
        passwordHidden = !passwordHidden;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterOnePresenter initPresenter() {
        return new RegisterOnePresenter(this);
    }

    /**
     * Builds the registration request; if checkPassword fails, it returns with nothing sent, and
     * the raw password never leaves this method unhashed.
     */
    private void submitRegister() {

        // Both accounts are passed, whichever of them was supplied by the previous screen.
        InputValidator.saveAccount(phone);
        InputValidator.saveAccount(email);

        String passwordStr = DateFormatter.getText(etInput);
        if (!InputValidator.checkPassword(passwordStr, true)) {
            return;
        }
        passwordStr = Md5Utils.md5(passwordStr);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setPhone(phone);
        loginInfo.setEmail(email);
        loginInfo.setPassword(passwordStr);
        loginInfo.setVerifyCode(verifyCode);
        loginInfo.setCountry(region.getLocale());
        loginInfo.setLanguage(region.getLanguage());
        // The nation code is only added for phone registration; an email-only sign-up sends
        // country and language but no nation code.
        if (!TextUtils.isEmpty(phone))
            loginInfo.setNationCode(String.valueOf(region.getCode()));
        presenter.login(loginInfo);

    }

    /**
     * Success path: a short toast, then the loading indicator is hidden before the counters are
     * recorded and the next activity opens.
     */
    @Override
    public void release() {
        ToastUtil.showShort(R.string.register_success);
        hideLoading3();
        recordRegisterAndEnter();
    }

    @Override
    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        info.setEmail(email);
        info.setPhone(phone);
        info.setCountry(region.getLocale());
        info.setLanguage(region.getLanguage());
        if (!TextUtils.isEmpty(phone))
            info.setNationCode(String.valueOf(region.getCode()));
        return info;
    }

    /**
     * Both registration counters are incremented before navigation, so they are updated even if
     * entering the app fails afterwards.
     */
    private void recordRegisterAndEnter() {
        AppCountInfoManage.addPhoneOrEmailRegisterCount();
        AppCountInfoManage.addRegisterCountNoRepeat();
        EnterActivityUtils.enter(this);
    }

    /**
     * Passes this activity in both positions, so connection errors come back through
     * onPlaybackEvent.
     */
    @Override
    public void onLoginSuccess() {
        ImManager.getInstance().connect(this, this);
    }

    /**
     * Logs and toasts the error code and message, and hides the loading indicator so the screen
     * can be used again.
     */
    @Override
    public void onPlaybackEvent(String topic, int code, String extra) {
        Logger.error(logTag, "直播登录失败 module:" + topic + "  code:" + code + "  msg:" + extra);
        ToastUtil.showShort("ErrorCode:" + code + " ErrMsg:" + extra);
        hideLoading3();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before dispatch, which keeps submitRegister from sending
        // duplicate requests.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_register_eye:
                togglePasswordVisibility();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop, the status bar is drawn transparent by the app; on KitKat it is only made
        // translucent; in both cases the layout extends under it.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        mButton.setOnClickListener(this);
        ivEye.setOnClickListener(this);

        // Extras set by RegisterOneActivity.onNextStep; that caller sends phone, region and
        // verifyCode but no email.
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        verifyCode = getIntent().getStringExtra("verifyCode");
        region = getIntent().getParcelableExtra("region");
        // Without a region, later code would dereference null, so the activity closes; the return
        // also skips the toggle and watcher setup.
        if (null == region) {
            Logger.error(logTag, "Region is null.");
            finish();
            return;
        }

        // The first toggle switches the field to masked password input.
        togglePasswordVisibility();
        setupInputWatcher();

        findViewById(R.id.iv_back).setOnClickListener(new RegisterBackListener(this));
    }
}
