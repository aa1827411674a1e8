/*
 * Lets the signed-in user add a phone number or an e-mail address to the account. The two tabs set
 * emailMode and switch the visible input layout. The gain-code button first asks for phone-state
 * permission, then sends a code. The bind button checks the typed code through the presenter.
 * BindPresenter answers through the view methods: onBindSuccess starts the countdown,
 * showConfirmDialog asks once more and leads to bind(), and showBindResult writes the result into
 * the cached user, saves it, posts it and closes the screen. The region chosen in RegionActivity
 * supplies the nation code for every phone request.
 */
package com.melnetro.worldtalk.ui.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import org.greenrobot.eventbus.EventBus;

import app.apollo.GlobalConfig;
import app.chat.event.UserInfoWrapper;
import app.util.AvatarUtil;
import app.util.ClickThrottle;
import app.util.InputValidator;
import app.util.PermissionHelper;
import app.util.RegionUtil;
import app.util.StatusBarUtils;

/**
 * Binds a phone number or an e-mail address to the signed-in account: pick the tab, get a code,
 * type it and bind. The phone code may first ask for a graphic code or a slider puzzle.
 */
public class BindActivity extends BaseMvpActivity<BindPresenter> implements BindContract.View {

    /**
     * Intent extra that onCreate reads to choose the tab shown first.
     */
    private static final String EXTRA_SHOW_EMAIL = "show_email";
    /**
     * Request code that onActivityResult matches when the region picker returns.
     */
    private static final int REGION_REQUEST_CODE = 1;
    /**
     * GainCodeCountDownTimer is built with this total length and a 1000 ms tick.
     */
    private static final int COUNTDOWN_MILLIS = 60000;

    @BindView(R.id.tab_layout_bind)
    TabLayout mTabLayout;
    @BindView(R.id.layout_bind_input_phone)
    View layoutPhone;
    @BindView(R.id.layout_bind_input_email)
    View layoutEmail;
    @BindView(R.id.view_select_region_code)
    SelectRegionCodeView mSelectRegionCodeView;
    @BindView(R.id.tv_bind_gain_code)
    TextView tvGainCode;
    @BindView(R.id.et_bind_input_code)
    EditText etVerifyCode;
    @BindView(R.id.et_bind_input_phone)
    EditText etPhone;
    @BindView(R.id.et_bind_input_email)
    EditText etEmail;
    @BindView(R.id.btn_bind)
    ImageView btnBind;

    RegisterModel registerApi;
    /**
     * Supplies the nation code for phone requests. It stays null when neither the user's country
     * nor the device country gives a region; getNationCode then falls back to the code shown in
     * the region view.
     */
    Region region;
    VerifyCodeDialog verifyView;
    ImageVerifyDialog verifyWidget;
    ImageVerifyInfo imageVerifyInfo;
    /**
     * Device id sent with the bind request; set by PermissionResultCallback once the phone-state
     * permission is granted.
     */
    String sessionToken;

    /**
     * True while the e-mail tab is shown. sendCodeIfValid, submit, showConfirmDialog and bind all
     * use it to decide which input to read.
     */
    private boolean emailMode;
    private CountDownTimer countDownTimer;

    /**
     * @param showEmail true opens the e-mail tab, false the phone tab
     */
    public static void start(Context context, boolean showEmail) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra(EXTRA_SHOW_EMAIL, showEmail);
        // A context that is not an activity, such as the application, cannot start an activity in
        // an existing task. The intent therefore asks for a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected BindPresenter initPresenter() {
        return new BindPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        registerApi = new RegisterModel();
        // Created once per screen and cancelled in onDestroy, so its ticks stop once the activity
        // is gone.
        countDownTimer = new GainCodeCountDownTimer(this, COUNTDOWN_MILLIS, 1000);

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The signed-in user's own country is tried first. The device's country is tried only when
        // that gives no region.
        region = RegionUtil.getRegionByCountry(getApplicationContext(), userInfo != null ? userInfo.getCountry() : null);
        if (region == null) {
            region = RegionUtil.getRegionByCountry(getApplicationContext(), RegionUtil.getCountryCode());
        }
        if (region != null) {
            mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
            mSelectRegionCodeView.setFlg(region);
        }

        // The order of the tabs matters: position 1 is e-mail. Both onTabSelected and the
        // showEmail lookup below depend on it.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.bind_tab_phone));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.bind_tab_email));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showMode(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        boolean showEmail = getIntent().getBooleanExtra(EXTRA_SHOW_EMAIL, false);
        // Selecting a tab that is already selected does not call onTabSelected. Position 0 is
        // normally selected as soon as it is added, so showMode is also called directly
        // afterwards.
        TabLayout.Tab first = mTabLayout.getTabAt(showEmail ? 1 : 0);
        if (first != null) {
            first.select();
        }
        showMode(showEmail);

        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        mSelectRegionCodeView.setOnClickListener(v -> RegionActivity.start(this, REGION_REQUEST_CODE, true));
        tvGainCode.setOnClickListener(v -> {
            // ClickThrottle drops taps that come too quickly one after another, so a double tap
            // does not send two code requests.
            if (!ClickThrottle.isRapidClick()) {
                requestCode();
            }
        });
        btnBind.setOnClickListener(v -> {
            if (!ClickThrottle.isRapidClick()) {
                submit();
            }
        });
    }

    private void showMode(boolean email) {
        emailMode = email;
        layoutPhone.setVisibility(email ? View.GONE : View.VISIBLE);
        layoutEmail.setVisibility(email ? View.VISIBLE : View.GONE);
    }

    private String getNationCode() {
        // With a region whose code is 86 this returns "86". Without a region it returns whatever
        // code the selection view currently holds.
        return region != null ? String.valueOf(region.getCode()) : mSelectRegionCodeView.getRegionCode();
    }

    /**
     * The code is requested after the phone-state permission is asked for, so the device id is
     * known for the bind request.
     */
    private void requestCode() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getPhoneStatePermissions());
        permissionHelper.checkPermissions(new PermissionResultCallback(this));
    }

    /**
     * Sends the code to the typed phone or e-mail when it is valid.
     */
    final void sendCodeIfValid() {
        // In e-mail mode the code goes out through presenter.bindAccount with only the e-mail
        // argument set. An address that fails checkEmail sends nothing.
        if (emailMode) {
            String email = etEmail.getText().toString().trim();
            if (InputValidator.checkEmail(email, true)) {
                presenter.bindAccount(null, email, null);
            }
            return;
        }
        String phone = etPhone.getText().toString().trim();
        String nationCode = getNationCode();
        if (!InputValidator.checkPhone(phone, true, nationCode)) {
            return;
        }
        // When pageStart is 1 the SMS code is requested directly with type 3. Any other value runs
        // showGraphicVerify first, and that step asks for a slider check.
        if (GlobalConfig.pageStart == 1) {
            showLoading3();
            // Loading is shown before the request and is hidden through the view methods, such as
            // hideLoading3 in onBindSuccess.
            addDisposable(registerApi.sendSmsCodeWithType(nationCode, phone, 3, new GetCodeCallback(this, phone)));
        } else {
            showGraphicVerify(nationCode, phone);
        }
    }

    /**
     * Checks the typed code; a correct code leads to showConfirmDialog.
     */
    private void submit() {
        // The typed code is validated before the address, so a missing or malformed code stops
        // here and no request is made.
        String code = etVerifyCode.getText().toString().trim();
        if (!InputValidator.checkVerifyCode(code, true)) {
            return;
        }
        if (emailMode) {
            String email = etEmail.getText().toString().trim();
            if (InputValidator.checkEmail(email, true)) {
                // The e-mail code is checked on the server. BindCodeCallback then calls
                // showConfirmDialog with only the e-mail argument set.
                presenter.sendCode(email, code);
            }
        } else {
            String phone = etPhone.getText().toString().trim();
            String nationCode = getNationCode();
            if (InputValidator.checkPhone(phone, true, nationCode)) {
                // BindPresenter hands its first two values to the check in swapped order.
                presenter.submitBind(phone, nationCode, code);
            }
        }
    }

    /**
     * The code was accepted: asks once more, then binds the account.
     */
    @Override
    public void showConfirmDialog(String nationCode, String phone, String email) {
        hideLoading3();
        // The dialog text is built from the current inputs, not from the arguments. For example,
        // nation code 44 and phone 7700900123 show "+44 7700900123".
        String account = emailMode ? etEmail.getText().toString().trim()
                : "+" + getNationCode() + " " + etPhone.getText().toString().trim();
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.bind_confirm_title))
                .setMessage(account)
                .setCancelButton(R.string.cancel, dialog -> dialog.dismiss())
                .setConfirmButton(R.string.bind_confirm, dialog -> {
                    dialog.dismiss();
                    // bind reads the inputs again, so what gets bound is the text that is on
                    // screen when confirm is tapped.
                    bind();
                })
                .show();
    }

    private void bind() {
        String code = etVerifyCode.getText().toString().trim();
        if (emailMode) {
            // Both modes call presenter.bindEmail. E-mail mode passes null phone and nation code;
            // phone mode passes a null e-mail. sessionToken is still null if the permission
            // callback never set it.
            presenter.bindEmail(null, etEmail.getText().toString().trim(), null, code, sessionToken);
        } else {
            presenter.bindEmail(etPhone.getText().toString().trim(), null, getNationCode(), code, sessionToken);
        }
    }

    @Override
    public void showPhoneExists(String account) {
        hideLoading3();
        showMessage(getString(R.string.bind_account_exists, account));
    }

    /**
     * The account is bound: the current user gets the new phone or e-mail and the screen closes.
     */
    @Override
    public void showBindResult(String nationCode, String phone, String email) {
        hideLoading3();
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            // Only a non-empty phone replaces the stored phone and nation code, so an e-mail bind
            // leaves them as they were, and the reverse.
            if (!TextUtils.isEmpty(phone)) {
                userInfo.setPhone(phone);
                userInfo.setNationCode(nationCode);
            }
            if (!TextUtils.isEmpty(email)) {
                userInfo.setEmail(email);
            }
            // The user is saved and posted on EventBus as a UserInfoWrapper, so subscribers get
            // the updated account. With no cached user, only the message, result and finish
            // happen.
            AvatarUtil.saveUserInfo(userInfo);
            EventBus.getDefault().post(new UserInfoWrapper(userInfo));
        }
        showMessage(getString(R.string.bind_succeed));
        // RESULT_OK reaches a caller that started this screen for a result and tells it the bind
        // succeeded.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The code was sent: the gain-code button counts down.
     */
    @Override
    public void onBindSuccess() {
        hideLoading3();
        // The button stays disabled while countDownTimer runs. showGainCodeButton restores its
        // label and enables it again.
        tvGainCode.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * Asks for a slider puzzle before the phone code is sent.
     */
    @Override
    public void showGraphicVerify(String nationCode, String phone) {
        showLoading3();
        // ImageVerifyRequestCallback is given nationCode and phone, which keeps them available for
        // the SMS step that follows the puzzle.
        addDisposable(registerApi.checkSmsCode(nationCode, phone, 3, new ImageVerifyRequestCallback(this, nationCode, phone)));
    }

    final void showGainCodeButton() {
        tvGainCode.setText(R.string.bind_gain_code);
        tvGainCode.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REGION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // "region" is the extra key read from RegionActivity's result. A successful pick that
            // carries no region keeps the previous one.
            Region picked = data.getParcelableExtra("region");
            if (picked != null) {
                region = picked;
                mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
                mSelectRegionCodeView.setFlg(region);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
