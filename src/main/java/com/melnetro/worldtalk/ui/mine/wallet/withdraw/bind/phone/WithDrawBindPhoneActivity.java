/*
 * Confirms a phone number by SMS code and then binds it. The caller passes the nation code and
 * number as extras. On open the screen shows them in a tip and runs the send-code action, which
 * checks phone-state permissions with SendVerifyCodeCallback, and a timer keeps the send button
 * disabled while it counts down. Confirm sends the typed code for checking, openSetPassword
 * submits the binding, and onBindSuccess returns RESULT_OK and closes.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.util.PermissionHelper;

public class WithDrawBindPhoneActivity extends MvpActivity<WithDrawBindPhoneContract.WithDrawBindPhoneView, WithDrawBindPhonePresenter>
        implements WithDrawBindPhoneContract.WithDrawBindPhoneView {
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.txt_send_code)
    TextView mTxtSendCode;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    private static final String PHONE_KEY = "bundle_phone";
    private static final String NATION_CODE_KEY = "nation_code";
    private CountDownTimer countDownTimer;
    String phone;
    String nationCode;
    String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_bind_phone;
    }

    @Override
    protected void afterInitView() {
        phone =  getIntent().getStringExtra(PHONE_KEY);
        mTxtTip.setText(getString(R.string.withdraw_bind_phone_tip, phone));
        nationCode = getIntent().getStringExtra(NATION_CODE_KEY);
        // Fires the send-code listener as if tapped, so sendVerifyCode runs as soon as the screen
        // opens; this relies on the views and click listener already being bound.
        mTxtSendCode.performClick();
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.withdraw_bind_phone_verify);
        mTxtConfirm.setEnabled(false);
        // 60000 ms in 1000 ms steps: the button label shows the remaining whole seconds, e.g.
        // 59400 ms left reads 59, and the timer's finish restores the label and re-enables the
        // button.
        countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
    }

    @Override
    public void startCountdown() {
        countDownTimer.start();
        // Disabled until the timer finishes, so no second code can be requested during the
        // countdown.
        mTxtSendCode.setEnabled(false);
        mTxtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @Override
    public void openSetPassword() {
        // The code is trimmed, e.g. " 1234 " becomes "1234"; this four-argument call binds with
        // force set, per the presenter.
        presenter.bindPhone(nationCode, phone, mEdtCode.getText().toString().trim(), token);
    }

    @Override
    public void onBindSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initData() {
        mEdtCode.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @OnClick({R.id.txt_send_code})
    public void sendVerifyCode() {
        PermissionHelper helper = new PermissionHelper(this);
        helper.setPermissions(PermissionHelper.getPhoneStatePermissions());
        helper.checkPermissions(new SendVerifyCodeCallback(this));
    }

    @OnClick({R.id.txt_confirm})
    public void confirm() {
        presenter.verifyPhoneCode(nationCode, phone, mEdtCode.getText().toString().trim(), 3);
    }

    @Override
    @NonNull
    public WithDrawBindPhonePresenter createPresenter() {
        return new WithDrawBindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops pending ticks so the timer no longer writes to this activity's views after it
            // is destroyed.
            countDownTimer.cancel();
        }
    }

    public static void start(Context context, String nationCode, String phone) {
        Intent intent = new Intent(context, WithDrawBindPhoneActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(NATION_CODE_KEY, nationCode);
        context.startActivity(intent);
    }
}
