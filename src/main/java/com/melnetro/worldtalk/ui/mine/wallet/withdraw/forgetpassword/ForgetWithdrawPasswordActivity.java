/*
 * Screen for resetting a withdrawal password by code: it reads phone, nation code and email from
 * the launching intent and takes the phone path when a phone is present, otherwise the email path.
 * Opening it sends a code at once, a successful send starts a 60-second timer that locks the send
 * button, and confirm checks the typed code. A passed check opens SetWithdrawPasswordActivity, and
 * an OK result from it closes this screen too.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.password.SetWithdrawPasswordActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

/**
 * 忘记密码
 */
public class ForgetWithdrawPasswordActivity
        extends MvpActivity<ForgetWithdrawPasswordContract.ForgetWithdrawPasswordView, ForgetWithdrawPasswordPresenter>
        implements ForgetWithdrawPasswordContract.ForgetWithdrawPasswordView {

    /**
     * Intent extra keys. start() and afterInitView must use the same keys.
     */
    private static final String EXTRA_PHONE = "bundle_phone";
    private static final String EXTRA_NATION_CODE = "bundle_nation_code";
    private static final String EXTRA_EMAIL = "bundle_email";
    
    /**
     * Request code passed to SetWithdrawPasswordActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_SET_PASSWORD = 0;
    /**
     * Sent as codeType on every send and check from this screen, for phone and email alike.
     */
    private static final int CODE_TYPE_FORGET_PASSWORD = 2;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.txt_send_code)
    TextView mTxtSendCode;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;
    private String phone;
    private String nationCode;
    private String email;
    private CountDownTimer countDownTimer;

    public static void start(Context context, String nationCode, String phone, String email) {
        Intent intent = new Intent(context, ForgetWithdrawPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_NATION_CODE, nationCode);
        intent.putExtra(EXTRA_EMAIL, email);
        context.startActivity(intent);
    }

    @Override
    protected void afterInitView() {
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        nationCode = getIntent().getStringExtra(EXTRA_NATION_CODE);
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        
        // An empty or missing phone selects the email path; confirm and sendVerifyCode repeat the
        // same test, so all three stay on one path.
        if (TextUtils.isEmpty(phone)) {
            mEdtCode.setHint(R.string.withdraw_bind_email_message_verify_code);
            mTxtTip.setText(getString(R.string.withdraw_bind_email_tip, email));
        }else{
            mEdtCode.setHint(R.string.withdraw_bind_phone_message_verify_code);
            mTxtTip.setText(getString(R.string.withdraw_bind_email_tip, phone));
        }
        // Sends the first code without a tap, going through the debounced send-code listener.
        mTxtSendCode.performClick();
    }

    @Override
    protected void initData() {
        mEdtCode.addTextChangedListener(new EmotionMessageCreator(this));
    }

    @Override
    public void startEmailCountdown() {
        startCountdown();
    }

    @Override
    public void openEmailSetPassword() {
        openSetPassword();
    }

    @OnClick(R.id.txt_confirm)
    public void confirm() {
        // The code is trimmed before sending; an empty field is still sent.
        if (TextUtils.isEmpty(phone)) {
            presenter.verifyEmailCode(email, mEdtCode.getText().toString().trim(), CODE_TYPE_FORGET_PASSWORD);
        } else {
            presenter.verifyPhoneCode(nationCode, phone, mEdtCode.getText().toString().trim(), CODE_TYPE_FORGET_PASSWORD);
        }
    }

    @Override
    public void onEmailBound() {

    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.withdraw_set_withdraw_forget_password);
        mTxtConfirm.setEnabled(false);
        // Built here because the timer copies the send button's current text as the label to
        // restore; startCountdown needs this timer to exist.
        countDownTimer = new SendCodeCountDownTimer(this, 60 * 1000, 1000);
    }

    @Override
    public void openSetPassword() {
        SetWithdrawPasswordActivity.start(this, REQUEST_SET_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0 closes the screen; a cancel or any other result leaves
        // it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SET_PASSWORD) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void startCountdown() {
        // The button stays disabled while the timer runs; SendCodeCountDownTimer.onFinish enables
        // it again.
        countDownTimer.start();
        mTxtSendCode.setEnabled(false);
        mTxtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @OnClick(R.id.txt_send_code)
    public void sendVerifyCode() {
        if (TextUtils.isEmpty(phone)) {
            presenter.sendEmailCode(email, CODE_TYPE_FORGET_PASSWORD);
        }else{
            presenter.sendPhoneCode(nationCode, phone, CODE_TYPE_FORGET_PASSWORD);
        }
    }

    @NonNull
    @Override
    public ForgetWithdrawPasswordPresenter createPresenter() {
        return new ForgetWithdrawPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_bind_phone;
    }
}
