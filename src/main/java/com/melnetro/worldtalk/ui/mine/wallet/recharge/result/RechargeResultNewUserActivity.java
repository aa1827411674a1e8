/*
 * Shows the outcome of a recharge and asks the user to bind a phone number or email address. The
 * boolean extra written by start or startFromFragment picks the title, tip and button texts in
 * initView and the toast in finishWithBindResult. Sending a code runs sendVerifyCode, the
 * phone-state permission check, ImeiPermissionListener and submitBind; the contract callbacks
 * startCountdown and startEmailCountdown then lock the send button while SendCodeCountDownTimer
 * runs. Submitting runs bind for verification, openSetPassword or openEmailSetPassword to send the
 * binding with the stored imei, and onBindSuccess or onEmailBound to return RESULT_OK and close.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

import app.util.PermissionHelper;
import app.util.RegionUtil;
import app.util.TextStyleUtils;

/**
 * 充值结果页面
 */
public class RechargeResultNewUserActivity extends MvpActivity<RechargeResultNewUserContract
        .RechargeResultNewUserView, RechargeResultNewUserPresenter> implements
        RechargeResultNewUserContract.RechargeResultNewUserView {

    @BindView(R.id.txt_bind_tip)
    TextView mTxtBindTip;
    @BindView(R.id.lyt_tip)
    LinearLayout mLytTip;
    @BindView(R.id.tab_layout_bind)
    TabLayout mTabLayoutBind;
    @BindView(R.id.lyt_phone_area_code)
    SelectRegionCodeView mSelectRegionCodeView;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.lyt_phone)
    LinearLayout mLytPhone;
    @BindView(R.id.line_phone)
    View mLinePhone;
    @BindView(R.id.edt_verifyCode)
    EditText mEdtVerifyCode;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.lyt_verify_code)
    LinearLayout mLytVerifyCode;
    @BindView(R.id.lyt_fail_tip)
    LinearLayout mLytFailTip;
    @BindView(R.id.txt_get)
    TextView mTxtGet;
    @BindView(R.id.txt_tip_title)
    TextView mTxtTipTitle;
    @BindView(R.id.txt_send_code)
    TextView mTxtSendCode;
    @BindView(R.id.cyt_container)
    View mCytContainer;

    /**
     * 是否充值成功,
     * true 充值成功
     * false 充值失败
     */
    private boolean bindSuccess;
    /**
     * Request code that chooseAreaCode passes to RegionActivity and that onActivityResult matches
     * when the picked region comes back.
     */
    private static final int REQUEST_REGION_CODE = 2;
    /**
     * Intent key for the boolean that start and startFromFragment write and initView reads into
     * bindSuccess.
     */
    private static final String EXTRA_BUNDLE_ALL = "bundle_all";
    /**
     * Created in afterInitView. startCountdown and startEmailCountdown rely on it being set by then.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result_new_user;
    }

    @Override
    protected void afterInitView() {
        // 60000 ms at a 1000 ms interval gives about one tick per second for a minute. The timer
        // saves mTxtSendCode's current text as the label it restores on finish, so it must be
        // built after the views are bound.
        countDownTimer = new SendCodeCountDownTimer(this, 60000, 1000);

        // Pre-fills the area code from the logged-in user's country; when RegionUtil finds no
        // region, the view is left unchanged.
        Region mRegion = RegionUtil.getRegion(RechargeResultNewUserActivity.this, MyApp.getInstance().getUserInfo().getCountry());
        if (mRegion != null) {
            mSelectRegionCodeView.setTxtCode(String.valueOf(mRegion.getCode()));
        }
    }

    @Override
    protected void initData() {
        mTabLayoutBind.addOnTabSelectedListener(new BindTabSelectedListener(this));
        // 拦截内容区域的点击，避免触发背景关闭
        mCytContainer.setOnClickListener(v -> {
        });
    }

    @Override
    protected void initView() {
        setLoadingCancelable(false);

        mTabLayoutBind.setVisibility(View.INVISIBLE);

        // A missing extra reads as false, so a launch without it shows the failure title, the fail
        // tip row and the receive button text.
        bindSuccess = getIntent().getBooleanExtra(EXTRA_BUNDLE_ALL, false);
        if (bindSuccess) {
            mTxtTipTitle.setText(R.string.recharge_result_success_title);
            mLytFailTip.setVisibility(View.GONE);
            mTxtBindTip.setText(R.string.recharge_result_success_bind_phone);
            mTxtGet.setText(R.string.commit);

        } else {
            mTxtTipTitle.setText(R.string.recharge_result_fail_title);
            mTxtBindTip.setText(R.string.recharge_result_fail_bind_phone_get_drill);
            mLytFailTip.setVisibility(View.VISIBLE);
            mTxtGet.setText(R.string.recharge_result_new_user_receive);
        }
    }

    /**
     * 显示手机号绑定
     */
    void showPhoneBinding() {
        // Hiding mEdtEmail matters beyond looks: submitBind and bind take the email path only
        // while that field is visible.
        mLytPhone.setVisibility(View.VISIBLE);
        mEdtEmail.setVisibility(View.GONE);
    }

    @Override
    public void openSetPassword() {
        // Reads the phone form at call time and submits the binding with the imei and bindSuccess
        // flag; imei is still null if ImeiPermissionListener never assigned it.
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtVerifyCode.getText().toString().trim();
        String regionCode = mSelectRegionCodeView.getRegionCode();
        presenter.bindPhone(regionCode, phone, code, imei,bindSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and null data are ignored, and a null region leaves the current code
        // in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // 选择地区返回
                case REQUEST_REGION_CODE:
                    Region region = data.getParcelableExtra("region");
                    if (region != null) {
                        mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
                    }
                    break;
            }
        }
    }

    @Override
    public void startCountdown() {
        countDownTimer.start();
        // Disables the send button for the countdown; SendCodeCountDownTimer.onFinish enables it
        // again and restores its label and colour.
        mTxtSendCode.setEnabled(false);
        mTxtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @OnClick(R.id.txt_send_code)
    public void sendVerifyCode() {

        // Sending waits on the phone-state permission so the IMEI can be read first; the code is
        // sent from submitBind, called by ImeiPermissionListener.
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getPhoneStatePermissions());
        permissionHelper.checkPermissions(new ImeiPermissionListener(this));
    }

    /**
     * Assigned only by ImeiPermissionListener after the permission is granted, and null before
     * that; both binding submissions pass it on.
     */
    String imei;

    /**
     * 发送邮箱或手机验证码
     */
    final void submitBind() {
        // An empty imei is only logged, and the code is still sent.
        if (TextUtils.isEmpty(imei)) {
            Logger.log(BaseActivity.className, "IMEI is empty!");
        }
        // The email field's visibility picks the channel, in step with showPhoneBinding and
        // showEmailBinding; an invalid address or number returns without sending anything.
        if (mEdtEmail.getVisibility() == View.VISIBLE) {
            String email = mEdtEmail.getText().toString().trim();
            if (!TextStyleUtils.checkEmail(email)) {
                return;
            }
            // Purpose value 3 is the same one that bind passes for verification.
            presenter.sendEmailCode(email, 3);
        } else {
            String phone = mEdtPhone.getText().toString().trim();
            if (!TextStyleUtils.checkPhone(phone)) {
                return;
            }
            presenter.sendPhoneCode(mSelectRegionCodeView.getRegionCode(), phone, 3);
        }
    }

    @OnClick(R.id.txt_get)
    public void bind() {
        String code = mEdtVerifyCode.getText().toString().trim();
        // The code is checked first, then the same visibility test as submitBind picks email or
        // phone; any failed check returns without a request.
        if (!TextStyleUtils.checkVerifyCode(code)) {
            return;
        }
        if (mEdtEmail.getVisibility() == View.VISIBLE) {
            String email = mEdtEmail.getText().toString().trim();
            if (!TextStyleUtils.checkEmail(email)) {
                return;
            }
            presenter.verifyEmailCode(email, code, 3);
        } else {
            String phone = mEdtPhone.getText().toString().trim();
            if (!TextStyleUtils.checkPhone(phone)) {
                return;
            }
            presenter.verifyPhoneCode(mSelectRegionCodeView.getRegionCode(), phone, code, 3);
        }
    }

    /**
     * 点击选择国家区号
     */
    @OnClick(R.id.lyt_phone_area_code)
    public void chooseAreaCode() {
        // The picked region is delivered to onActivityResult under REQUEST_REGION_CODE.
        RegionActivity.start(this, REQUEST_REGION_CODE, true);
    }

    /**
     * Launches for a result so the caller learns whether binding completed: finishWithBindResult
     * sets RESULT_OK, while dismiss finishes without setting one.
     */
    public static void start(Activity context, int requestCode, boolean bindSuccess) {
        final Intent intent = new Intent(context, RechargeResultNewUserActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ALL, bindSuccess);
        context.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.bg_container, R.id.img_cancel})
    public void dismiss() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before afterInitView has run; cancelling stops further
        // ticks from writing to views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public RechargeResultNewUserPresenter createPresenter() {
        // The activity is the lifecycle owner, and the presenter hands the same owner to its two
        // child presenters.
        return new RechargeResultNewUserPresenter(this);
    }

    public static boolean checkUserState(Activity context, int requestCode, boolean bindSuccess) {
        MyApp.getInstance().getUserInfo();
        return false;
    }

    /**
     * Works like start, except that the result goes to the fragment's onActivityResult instead of
     * the host activity's.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, boolean bindSuccess) {
        final Intent intent = new Intent(fragment.getActivity(), RechargeResultNewUserActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ALL, bindSuccess);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startEmailCountdown() {
        // Applies the same button lock as startCountdown; phone and email share one timer, so a
        // running countdown blocks sending on either channel.
        countDownTimer.start();
        mTxtSendCode.setEnabled(false);
        mTxtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    /**
     * 提交邮箱绑定
     */
    @Override
    public void openEmailSetPassword() {
        // Does for the email form what openSetPassword does for the phone form, carrying the same
        // imei and bindSuccess values.
        String code = mEdtVerifyCode.getText().toString().trim();
        String email = mEdtEmail.getText().toString().trim();
        presenter.submitEmailBinding(email, code, imei, bindSuccess);
    }

    @Override
    public void onBindSuccess() {
        // Phone success and email success both end in finishWithBindResult.
        finishWithBindResult();
    }

    @Override
    public void onEmailBound() {
        finishWithBindResult();
    }

    public void showEmailBinding() {
        mLytPhone.setVisibility(View.INVISIBLE);
        mEdtEmail.setVisibility(View.VISIBLE);
    }

    private void finishWithBindResult() {
        // RESULT_OK tells the launching screen that binding completed; the toast text then depends
        // on bindSuccess, so success and failure launches show different confirmations.
        setResult(Activity.RESULT_OK);
        finish();
        ToastUtil.showShort(bindSuccess ? R.string.recharge_result_success_bind_success : R.string.recharge_result_fail_bind_success);
    }
}
