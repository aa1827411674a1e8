/*
 * Screen for changing the signed-in user's phone number: the user picks a region, types a new
 * number, requests an SMS code and submits the number and code through the presenter. initView
 * fills in the current number and region from the stored user info, initData ties the confirm
 * button to live checks of both inputs, and onClick routes button clicks. GlobalConfig.pageStart
 * picks how a code is requested: directly with a graphic-code fallback, or through a slider
 * puzzle. The helper callbacks share the dialog, imageVerifyInfo and codeSender fields below, and
 * their success paths end in onCodeSent. A completed replacement arrives in showPhone.
 */
package com.melnetro.worldtalk.ui.set.phone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.LoginUser;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.apollo.GlobalConfig;
import app.chat.event.UserInfoWrapper;
import app.util.RegionUtil;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.ToastUtil;

public class ReplacePhoneActivity extends MvpActivity<PhoneReplaceContracts.ReplacePhoneView, ReplacePhonePresenter> implements PhoneReplaceContracts.ReplacePhoneView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbarView;

    @BindView(R.id.text_current_phone)
    TextView mTextCurrentPhone;

    @BindView(R.id.layout_nation_code)
    SelectRegionCodeView mSelectRegionCodeView;

    @BindView(R.id.et_phone_input)
    EditText mEditPhoneInput;

    @BindView(R.id.et_code_input)
    EditText mEditCodeInput;

    @BindView(R.id.text_send_code)
    TextView mTextSendCode;

    @BindView(R.id.text_ensure)
    TextView mTextEnsure;

    /**
     * Reused for every submit; submitReplacePhone overwrites each field it sets before calling the
     * presenter.
     */
    private LoginUser loginUser = new LoginUser();
    /**
     * Loaded in initView and changed in place by showPhone.
     */
    private UserInfo userInfo;

    /**
     * Created in afterInitView; the send methods and the refresh listeners of both verification
     * dialogs read it.
     */
    RegisterModel codeSender;

    /**
     * Set by PhoneCodeCallback when the server asks for a graphic code; the submit and refresh
     * callbacks update or dismiss it.
     */
    VerifyCodeDialog graphicCodeDialog;
    String newPhone;
    /**
     * Nation code sent with code requests. It holds the stored user value, which may still contain
     * a plus sign, until a region is picked, and the picked region's code after that. Submissions
     * read the selector instead.
     */
    private String nationCode;

    /**
     * Latest slider puzzle data, replaced by the send response, by a refresh and by a code-107
     * verify failure.
     */
    ImageVerifyInfo imageVerifyInfo;

    /**
     * Slider dialog built by SliderSendCallback and driven by the refresh and verify callbacks.
     */
    ImageVerifyDialog sliderVerifyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_phone;
    }

    @Override
    protected void afterInitView() {
        codeSender = new RegisterModel();
    }


    @Override
    protected void initData() {
        // combineLatest emits once both text streams have emitted, and RxTextView.textChanges
        // emits the current text on subscribe, so the button state is set at once and again after
        // every edit to either field.
        Observable<Boolean> phoneAndCodeObservable =
                Observable.combineLatest(RxTextView.textChanges(mEditPhoneInput),
                        RxTextView.textChanges(mEditCodeInput),
                        new InputValidator(this));
        addDisposable(phoneAndCodeObservable.subscribe(new EnsureButtonEnabler(this)));
    }

    @Override
    protected void initView() {
        mToolbarView.init(this, R.string.change_phone_title);

        userInfo = MyApp.getInstance().getUserInfo();
        /** 区域码处理 */
        String phone = userInfo.getPhone();
        // The field keeps the stored value as is; only the local copy below loses its plus sign.
        String nationCode = userInfo.getNationCode();
        this.nationCode = nationCode;
        String country = userInfo.getCountry();

        // Example: a stored phone 555123 with nation code +44 is shown as +44 555123. Plus signs
        // are stripped from both values and one is put back in front.
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replace("+", "");
            nationCode = nationCode.replace("+", "");
            mTextCurrentPhone.setText("+" + nationCode + " " + phone);
        }

        // The region lookup runs only when a nation code is stored.
        if (!TextUtils.isEmpty(nationCode)) {
            nationCode = nationCode.replace("+", "");

            ArrayList<Region> regions = RegionUtil.getCountryRegions(getApplicationContext());
            /** 当地区不存在的情况 */
            try {
                // If the user has no country, the value from app.util.InputValidator.getSavedAccount() is
                // used for the lookup instead. Any exception here leaves the selector as it was.
                Region regionByLocale = RegionUtil.findRegionByLocale(regions, TextUtils.isEmpty(country) ? app.util.InputValidator.getSavedAccount() : country);
                // The flag and the code text both come from the region found, not from the stored
                // nation code string.
                mSelectRegionCodeView.setFlg(regionByLocale);
                mSelectRegionCodeView.setTxtCode(String.valueOf(regionByLocale.getCode()));
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.layout_nation_code, R.id.et_phone_input, R.id.et_code_input, R.id.text_send_code, R.id.text_ensure})
    public void onClick(View v) {
        // Only the region selector, send-code and confirm views do anything; clicks on the two
        // inputs have no effect.
        switch (v.getId()) {
            case R.id.layout_nation_code:
                // Request code 1 is matched in onActivityResult.
                RegionActivity.start(this,1,true);
                break;
            case R.id.et_phone_input:
                break;
            case R.id.et_code_input:
                break;
            case R.id.text_send_code:
                checkAndSendCode();
                break;
            case R.id.text_ensure:
                submitReplacePhone();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the region picker; a missing intent or region leaves every field unchanged.
        switch (requestCode) {
            case 1:
                if (data == null)
                    return;
                Region region = data.getParcelableExtra("region");
                if (region == null)
                    return;
                // From here on, code requests send the picked region's code instead of the stored
                // one.
                nationCode = String.valueOf(region.getCode());

                app.util.InputValidator.savePassword(region.getLocale());
                mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
                mSelectRegionCodeView.setFlg(region);
                break;
        }
    }

    /**
     * Builds the request from the selector's region code, the stored old number, the typed number
     * and code, and the user's talk id, then hands it to the presenter.
     */
    private void submitReplacePhone() {
        loginUser.setNationCode(mSelectRegionCodeView.getRegionCode());
        loginUser.setOrigPhone(userInfo.getPhone());
        newPhone = mEditPhoneInput.getText().toString();
        loginUser.setPhone(newPhone);
        loginUser.setVerifyCode(mEditCodeInput.getText().toString());
        loginUser.setTalkId(userInfo.getTalkId());
        presenter.replacePhone(loginUser);
    }

    /**
     * Nothing is sent when checkPhone fails or when the trimmed input equals the stored number,
     * which shows a toast instead. A pageStart of 1 picks the direct request with a graphic-code
     * fallback; any other value picks the slider flow.
     */
    private void checkAndSendCode() {
        if (app.util.InputValidator.checkPhone(mEditPhoneInput.getText().toString(), true, mSelectRegionCodeView.getRegionCode())) {
            if (mEditPhoneInput.getText().toString().trim().equals(userInfo.getPhone())) { //与原手机一致
                ToastUtil.showShort(R.string.replace_phone_binded);
                return;
            }
            if (GlobalConfig.pageStart == 1) {
                sendSmsCode();
            } else {
                sendSmsCodeAlt();
            }
        }
    }

    /**
     * Slider flow: checkSmsCode with type 1. SliderSendCallback opens the puzzle or, on code -3,
     * falls back to a request with offset -1.
     */
    private void sendSmsCodeAlt() {
        String phone = mEditPhoneInput.getText().toString();
        String nationCode = this.nationCode;
        showLoading3();
        addDisposable(codeSender.checkSmsCode(nationCode, phone,1,new SliderSendCallback(this, nationCode, phone)));
    }

    /**
     * Direct flow: sendSmsCodeWithType with type 1. PhoneCodeCallback handles a graphic-code
     * challenge if the server asks for one.
     */
    private void sendSmsCode() {
        String phone = mEditPhoneInput.getText().toString();
        String nationCode = this.nationCode;
        showLoading3();
        addDisposable(codeSender.sendSmsCodeWithType(nationCode, phone, 1, new PhoneCodeCallback(this, nationCode, phone)));
    }


    /**
     * Disables the send button on the main thread, then a one-second interval capped at 60 ticks
     * drives CountdownObserver, which enables the button again on completion. Each call builds a
     * new one-item chain, so throttleFirst lets its single item through.
     */
    private void startCountdown() {
        addDisposable(Observable.just(1)  //start Countdown just once
                .throttleFirst(60, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> mTextSendCode.setEnabled(false))
                .subscribe(integer -> Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .take(60)
                        .subscribe(new CountdownObserver(this))));
    }

    @Override
    public void showPhone(String phone) {
        // The local user info takes the typed number and the selector's region code, the updated
        // object is posted on EventBus, and the screen closes.
        ToastUtil.showShort(R.string.change_succeed);

        /** 更改用户手机号码 */
        userInfo.setPhone(mEditPhoneInput.getText().toString());
        userInfo.setNationCode(mSelectRegionCodeView.getRegionCode());

        // The returned phone is saved as the account only when the user has no platform set.
        if(TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPlatform())) app.util.InputValidator.saveAccount(phone);

        EventBus.getDefault().post(new UserInfoWrapper(userInfo));
        finish();
    }

    @NonNull
    @Override
    public ReplacePhonePresenter createPresenter() {
        return new ReplacePhonePresenter(this);
    }

    /**
     * Shared end point of the code-sending callbacks; it starts the resend countdown.
     */
    final void onCodeSent(String nationCode) {
        startCountdown();
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context c) {
        c.startActivity(new Intent(c, ReplacePhoneActivity.class));
    }
}
