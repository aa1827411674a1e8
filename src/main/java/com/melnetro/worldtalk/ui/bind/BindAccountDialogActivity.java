/*
 * Dialog-style screen that binds a phone number and a login password to the logged-in account.
 * onCreate picks the first region, wires the region picker, the close and "other" buttons, and
 * makes the clear-password button follow the password text. Submitting validates the input, locks
 * the fields and sends the request, whose reply goes to BindPasswordCallback.
 */
package com.melnetro.worldtalk.ui.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

import app.net.RxTransformers;
import app.util.InputValidator;
import app.util.Md5Utils;
import app.util.RegionUtil;

/**
 * Reminder shown over the main page to users with neither phone nor e-mail: binds a phone number
 * with a login password, or closes. The phone can also be bound with a code on BindActivity.
 */
public class BindAccountDialogActivity extends BaseActivity {

    /**
     * Request code for RegionActivity, matched again in onActivityResult.
     */
    private static final int REGION_REQUEST_CODE = 1;

    @BindView(R.id.view_select_region_code)
    SelectRegionCodeView mSelectRegionCodeView;
    @BindView(R.id.et_bind_account_phone)
    EditText etPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.txt_clean_password)
    View mCleanPassword;

    /**
     * The clear-password button follows the field only while it can be edited; a running request
     * turns it off.
     */
    boolean cleanPasswordEnabled = true;

    /**
     * The chosen region; null when neither the user's country nor the device's matched, and
     * getNationCode then falls back to the code shown on the view.
     */
    private Region region;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindAccountDialogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Shown as a floating dialog over the main page, whatever theme the manifest gives.
        setTheme(R.style.BindAccountDialogTheme);
        // setTheme comes before super.onCreate so the theme is in place when the window is set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account_dialog);
        ButterKnife.bind(this);
        // Touching outside the dialog does not dismiss it.
        setFinishOnTouchOutside(false);

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // With no user, null is passed; if no region comes back, the device's country code is
        // tried next.
        region = RegionUtil.getRegionByCountry(getApplicationContext(), userInfo != null ? userInfo.getCountry() : null);
        if (region == null) {
            region = RegionUtil.getRegionByCountry(getApplicationContext(), RegionUtil.getCountryCode());
        }
        if (region != null) {
            mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
            mSelectRegionCodeView.setFlg(region);
        }
        mSelectRegionCodeView.setOnClickListener(v -> RegionActivity.start(this, REGION_REQUEST_CODE, true));
        findViewById(R.id.iv_bind_account_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_bind_account_other).setOnClickListener(v -> {
            // Opens BindActivity and closes this dialog, so it doesn't stay underneath.
            BindActivity.start(this, false);
            finish();
        });

        // Hidden at first; afterTextChanged shows it once the field has text.
        mCleanPassword.setVisibility(View.INVISIBLE);
        etLoginPassword.setOnFocusChangeListener(new PasswordFocusListener(this));
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a request runs, the button stays hidden whatever the text does.
                if (cleanPasswordEnabled) {
                    mCleanPassword.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clicks bound by BindAccountDialogActivity_ViewBinding: the clear-password button and the
     * bind button.
     */
    public void onBindAccountViewClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_clean_password) {
            // Clearing the text triggers afterTextChanged, which hides the button again.
            etLoginPassword.setText("");
        } else if (id == R.id.btn_bind_account) {
            submit();
        }
    }

    private String getNationCode() {
        // Example: a region with code 86 gives "86".
        return region != null ? String.valueOf(region.getCode()) : mSelectRegionCodeView.getRegionCode();
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        // Trimmed like the phone, so spaces at either end are not part of the password that is
        // checked and hashed.
        String password = etLoginPassword.getText().toString().trim();
        String nationCode = getNationCode();
        // Either failed check returns here with the fields still editable and nothing sent.
        if (!InputValidator.checkPhone(phone, true, nationCode) || !InputValidator.checkPassword(password, true)) {
            return;
        }
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo == null) {
            // Without a user there is no talk id to bind to, so nothing is sent.
            return;
        }
        // Fields are locked and the clear button hidden before the request, so the values sent
        // can't change while it runs.
        setEditable(false);
        showLoading();
        // The password is sent only as its MD5 hash, together with the user's talk id; the
        // callback gets the same code and phone that were sent.
        addDisposable(ApiClient.getService()
                .phoneBindingPassword(nationCode, phone, userInfo.getTalkId(), Md5Utils.md5(password))
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new BindPasswordCallback(this, nationCode, phone)));
    }

    final void setEditable(boolean editable) {
        // Stored for afterTextChanged, so while locked the clear button stays hidden even when the
        // text changes.
        cleanPasswordEnabled = editable;
        etPhone.setEnabled(editable);
        etLoginPassword.setEnabled(editable);
        if (!editable) {
            mCleanPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the current region as it was.
        if (requestCode == REGION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Region picked = data.getParcelableExtra("region");
            if (picked != null) {
                // Replacing region also changes what getNationCode returns at the next submit.
                region = picked;
                mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
                mSelectRegionCodeView.setFlg(region);
            }
        }
    }
}
