/*
 * First step of a password reset. The user enters a phone number with a region code, or an e-mail
 * address, as chosen by the KEY_ACCOUNT_TYPE extra, requests a verification code and types it.
 * requestCode validates the account and then sends an SMS code directly, runs
 * registerModel.checkSmsCode first, or asks ForgetPresenter for an e-mail code. onCodeSent stores
 * the nation code and starts the countdown on the code button. nextStep has the presenter verify
 * the typed code; its success callbacks call openForgetPage, which resets the countdown and starts
 * ForgetActivity with the account, code and nation code as extras. checkInput recomputes whether
 * the Next button is enabled from the current fields.
 */
package com.melnetro.worldtalk.ui.forget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.apollo.GlobalConfig;
import app.auth.onekey.AuthManager;
import app.util.ClickThrottle;
import app.util.DateFormatter;
import app.util.InputValidator;
import app.util.RegionUtil;
import app.util.StatusBarUtils;

public class ForgetOneActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetTwoContract.View {
    /**
     * Values of the KEY_ACCOUNT_TYPE extra. onCreate compares the extra against the literals
     * "emal" and "phone", so these constants must stay equal to those literals.
     */
    public static final String ACCOUNT_TYPE_EMAIL = "emal";
    public static final String ACCOUNT_TYPE_PHONE = "phone";
    /**
     * Passed to ForgetCountDownTimer as 60000 with an interval of 1000, both here and when
     * openForgetPage rebuilds the timer.
     */
    private static final int COUNTDOWN_MILLIS = 60000;
    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
    /**
     * onActivityResult accepts a region only for this request code together with RESULT_OK.
     */
    public static final int REGION_REQUEST_CODE = 1;
    /**
     * Nation code the server answered with for the last code request; later sends, refreshes and
     * the next step use it.
     */
    String selectedText = null;
    RegisterModel registerModel;
    ImageVerifyDialog verifyImageView;
    ImageVerifyInfo imageVerifyInfo;
    VerifyCodeDialog verifyPanel;
    @BindView(com.melnetro.worldtalk.huawei.R.id.btn_forget_one)
    ImageView btnNext;
    @BindView(com.melnetro.worldtalk.huawei.R.id.contact_customer_service)
    ImageView contactCustomerService;
    @BindView(com.melnetro.worldtalk.huawei.R.id.et_forget_emal)
    EditText etForgetEmal;
    @BindView(com.melnetro.worldtalk.huawei.R.id.et_register_one_input)
    EditText etPhoneNumInput;
    @BindView(com.melnetro.worldtalk.huawei.R.id.et_login_input_code)
    EditText etCodeNumInput;
    @BindView(com.melnetro.worldtalk.huawei.R.id.ll_forget_pbone_container)
    LinearLayout llForgetPhoneContainer;
    /**
     * Chosen in onCreate and replaced when a pick comes back from RegionActivity. Phone validation
     * calls getCode() on it without a null check, so phone mode needs it to be set.
     */
    private Region mRegion;
    @BindView(com.melnetro.worldtalk.huawei.R.id.tv_login_input_code)
    TextView tvInputDownTimeCode;
    private UserInfo mUserInfo;
    @BindView(com.melnetro.worldtalk.huawei.R.id.layout_register_one_code)
    SelectRegionCodeView mViewSelectRegionCode;
    // Phone number or e-mail address, depending on the account type
    private String account;
    /**
     * Trimmed code text, refreshed by every checkInput call; nextStep sends this value.
     */
    private String inputCode;
    /**
     * Set only by onCodeSent, so it is null until a code request has reported back. nextStep and
     * openForgetPage use it in phone mode.
     */
    private String nationCode;
    /**
     * False unless the extra is "phone". An extra matching neither value leaves e-mail mode on and
     * both inputs at their layout visibility.
     */
    private boolean isPhoneMode = false;
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance(), R.color.theme));
    /**
     * Created here and again in openForgetPage after cancelCountDown has nulled it, so a later
     * code request still has a timer to start.
     */
    private CountDownTimer countDownTimer = new ForgetCountDownTimer(this, COUNTDOWN_MILLIS, 1000);

    /**
     * Afterwards countDownTimer stays null until openForgetPage builds a new one; startCountDown
     * calls start() on it without a null check.
     */
    private void cancelCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    /**
     * Restores the code button's original text and enabled state. It is package-private, so other
     * classes in this package can call it.
     */
    final void resetCodeButton() {
        this.tvInputDownTimeCode.setText(com.melnetro.worldtalk.huawei.R.string.bind_gain_code);
        this.tvInputDownTimeCode.setEnabled(true);
    }

    /**
     * The account is read before validation, so it holds the field text even when the check fails
     * and nothing is sent.
     */
    private void requestCode() {
        if (this.isPhoneMode) {
            this.account = DateFormatter.getText(this.etPhoneNumInput);
            String regionCode = String.valueOf(this.mRegion.getCode());
            if (!InputValidator.checkPhone(this.account, true, regionCode)) {
                return;
            }
            // When GlobalConfig.pageStart is 1 the SMS code is sent directly; any other value runs
            // registerModel.checkSmsCode first through showImageVerify.
            if (GlobalConfig.pageStart == 1) {
                sendPhoneCode();
            } else {
                showImageVerify();
            }
        } else {
            this.account = DateFormatter.getText(this.etForgetEmal);
            if (InputValidator.checkEmail(this.account, true)) {
                // E-mail needs no region. The presenter shows the loading indicator and makes the
                // request.
                this.presenter.requestEmailCode(this.account);
            }
        }
    }

    /**
     * Skipped when mRegion is null. The region code becomes a string through the StringBuilder
     * (code 86 gives "86"), and the empty append adds nothing.
     */
    private void sendPhoneCode() {
        if (this.mRegion != null) {
            String phone = DateFormatter.getText(this.etPhoneNumInput);
            StringBuilder sb = new StringBuilder();
            sb.append(this.mRegion.getCode());
            sb.append("");
            String code = sb.toString();
            showLoading3();
            // SendCodeCallback receives the same code and phone that were sent. The 2 matches the
            // value that every register-model call in this flow passes.
            addDisposable(this.registerModel.sendSmsCodeWithType(code, phone, 2, new SendCodeCallback(this, code, phone)));
        }
    }

    /**
     * Skipped when mRegion is null. Otherwise it shows loading and passes the phone to
     * ForgetOneImageVerifyShowCallback, which handles the checkSmsCode reply.
     */
    private void showImageVerify() {
        if (this.mRegion != null) {
            String phone = DateFormatter.getText(this.etPhoneNumInput);
            showLoading3();
            addDisposable(this.registerModel.checkSmsCode(String.valueOf(this.mRegion.getCode()), phone, 2, new ForgetOneImageVerifyShowCallback(this, phone)));
        }
    }

    private void initInputListeners() {
        // Next starts disabled. Each watcher receives this activity.
        this.btnNext.setEnabled(false);
        this.etCodeNumInput.addTextChangedListener(new ForgetCodeInputWatcher(this));
        this.etForgetEmal.addTextChangedListener(new ForgetEmailInputWatcher(this));
        this.etPhoneNumInput.addTextChangedListener(new ForgetPhoneInputWatcher(this));
    }

    /**
     * Each call first disables Next with the unselected icon and re-enables it only if every check
     * passes. For example, in phone mode a valid number with a code that checkVerifyCode rejects
     * returns at that check with Next still off. It also updates account and inputCode, which
     * nextStep later sends.
     */
    final void checkInput() {
        String phone = this.etPhoneNumInput.getText().toString().trim();
        this.inputCode = this.etCodeNumInput.getText().toString().trim();
        String email = this.etForgetEmal.getText().toString().trim();
        this.btnNext.setImageResource(com.melnetro.worldtalk.huawei.R.mipmap.icon_login_unselected);
        this.btnNext.setEnabled(false);
        // Only the field for the current mode is validated; the text in the hidden field is
        // ignored.
        if (this.isPhoneMode) {
            this.account = phone;
            if (!InputValidator.checkPhone(phone, false, String.valueOf(this.mRegion.getCode()))) {
                return;
            }
        } else {
            this.account = email;
            if (!InputValidator.checkEmail(email, false)) {
                return;
            }
        }
        if (!InputValidator.checkVerifyCode(this.inputCode, false)) {
            return;
        }
        this.btnNext.setEnabled(true);
        this.btnNext.setImageResource(com.melnetro.worldtalk.huawei.R.mipmap.icon_login_checked);
    }

    /**
     * Does nothing when mRegion is null. Otherwise it passes the region's locale to
     * InputValidator.savePassword and shows the region's code and flag in the selector.
     */
    private void updateRegion() {
        if (this.mRegion != null) {
            InputValidator.savePassword(this.mRegion.getLocale());
            this.mViewSelectRegionCode.setTxtCode(String.valueOf(this.mRegion.getCode()));
            this.mViewSelectRegionCode.setFlg(this.mRegion);
        }
    }

    /**
     * The button stays disabled until resetCodeButton re-enables it, which openForgetPage calls.
     */
    private void startCountDown() {
        this.tvInputDownTimeCode.setEnabled(false);
        this.countDownTimer.start();
    }

    @Override
    public void onCodeSent(String countryCode) {
        // Stored as the nation code that nextStep and openForgetPage use in phone mode.
        this.nationCode = countryCode;
        startCountDown();
    }

    /**
     * Empty: this screen never calls requestLoginCode, and that request's callback is the one that
     * calls onVerifyFinished.
     */
    @Override
    public void onVerifyFinished() {
    }

    /**
     * Phone mode sends the nation code, phone and code to registerModel.sendCodeWithPassword;
     * e-mail mode sends the e-mail and code to verifySmsCode. Both success callbacks call
     * openForgetPage.
     */
    private void nextStep() {
        if (this.isPhoneMode) {
            this.presenter.submitPhoneCodeWithGraphic(this.nationCode, this.account, this.inputCode);
        } else {
            this.presenter.submitEmailCodeWithGraphic(this.account, this.inputCode);
        }
    }

    private void selectCode() {
        // The picked region comes back through onActivityResult.
        RegionActivity.start(this, REGION_REQUEST_CODE, true);
    }

    @Override
    public void openForgetPage() {
        // Stops the running countdown and restores the code button. A fresh timer is then built so
        // a return to this screen can count down again.
        cancelCountDown();
        resetCodeButton();
        this.countDownTimer = new ForgetCountDownTimer(this, COUNTDOWN_MILLIS, 1000);
        Intent intent = new Intent(this, ForgetActivity.class);
        // The code is read again from the field rather than taken from inputCode.
        intent.putExtra("verifyCode", DateFormatter.getText(this.etCodeNumInput));
        // Only phone mode adds nationCode and phone, so in e-mail mode ForgetActivity receives
        // null for those extras.
        if (this.isPhoneMode) {
            intent.putExtra("nationCode", this.nationCode);
            intent.putExtra("phone", this.account);
        } else {
            intent.putExtra("email", this.account);
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK reply with data for REGION_REQUEST_CODE and a non-null "region"
        // parcelable replaces mRegion; a cancelled pick keeps the current region.
        if (resultCode == RESULT_OK && intent != null) {
            if (requestCode == REGION_REQUEST_CODE) {
                Region region = (Region) intent.getParcelableExtra("region");
                if (region != null) {
                    this.mRegion = region;
                    updateRegion();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setLightStatusBar(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        this.registerModel = new RegisterModel();
        this.mUserInfo = MyApp.getInstance().getUserInfo();
        UserInfo userInfo = this.mUserInfo;
        // The region is looked up first from the signed-in user's country, then from the value
        // InputValidator.getSavedAccount returns.
        String country = userInfo != null ? userInfo.getCountry() : null;
        if (TextUtils.isEmpty(country)) {
            country = InputValidator.getSavedAccount();
        }
        this.mRegion = RegionUtil.getRegionByCountry(getApplicationContext(), country);
        if (this.mRegion == null) {
            // Nothing saved yet (signed out, first run): the device's country.
            this.mRegion = RegionUtil.getRegionByCountry(getApplicationContext(), RegionUtil.getCountryCode());
        }
        updateRegion();
        String accountType = getIntent().getStringExtra("KEY_ACCOUNT_TYPE");
        // The saved account is prefilled only if it passes the validator for the chosen mode, so
        // an e-mail is not placed in the phone field or the reverse.
        String savedAccount = InputValidator.getAccountOrEmpty();
        if (TextUtils.equals(accountType, "phone")) {
            // This check uses the region resolved above, so mRegion must already be set.
            if (InputValidator.checkPhone(savedAccount, false, String.valueOf(this.mRegion.getCode()))) {
                InputValidator.prefillAccount(this.etPhoneNumInput);
            }
            // INVISIBLE keeps the hidden input's space in the layout.
            this.etForgetEmal.setVisibility(View.INVISIBLE);
            this.llForgetPhoneContainer.setVisibility(View.VISIBLE);
            this.isPhoneMode = true;
        } else if (TextUtils.equals(accountType, "emal")) {
            if (InputValidator.checkEmail(savedAccount, false)) {
                InputValidator.prefillAccount(this.etForgetEmal);
            }
            this.etForgetEmal.setVisibility(View.VISIBLE);
            this.llForgetPhoneContainer.setVisibility(View.INVISIBLE);
            this.isPhoneMode = false;
        }
        // The watchers are attached after prefilling, so prefilled text does not trigger
        // checkInput and Next stays disabled until the user edits a field.
        initInputListeners();
        // The customer service button is shown only in phone mode when AuthManager reports login
        // enabled; otherwise it keeps its layout visibility.
        if (AuthManager.getInstance().isLoginEnabled() && TextUtils.equals(accountType, "phone")) {
            this.contactCustomerService.setVisibility(View.VISIBLE);
            this.contactCustomerService.setOnClickListener(new ForgetOneFeedbackClickListener(this));
        }
    }

    @Override
    protected ForgetPresenter initPresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks stop once the activity is destroyed.
        cancelCountDown();
    }

    /**
     * The annotation lists the four ids that trigger this method. Rapid repeats are dropped; Next
     * calls nextStep, back finishes, the region selector opens RegionActivity and the code button
     * calls requestCode.
     */
    @OnClick({com.melnetro.worldtalk.huawei.R.id.btn_forget_one, com.melnetro.worldtalk.huawei.R.id.iv_back, com.melnetro.worldtalk.huawei.R.id.layout_register_one_code, com.melnetro.worldtalk.huawei.R.id.tv_login_input_code})
    public void onViewClick(View view) {
        if (!ClickThrottle.isRapidClick()) {
            int id = view.getId();
            if (id != com.melnetro.worldtalk.huawei.R.id.btn_forget_one) {
                if (id != com.melnetro.worldtalk.huawei.R.id.iv_back) {
                    if (id != com.melnetro.worldtalk.huawei.R.id.layout_register_one_code) {
                        if (id == com.melnetro.worldtalk.huawei.R.id.tv_login_input_code) {
                            requestCode();
                        }
                    } else {
                        selectCode();
                    }
                } else {
                    finish();
                }
            } else {
                nextStep();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_forget_one;
    }
}
