/*
 * Screen where the user enters a six-character withdrawal password, either setting it or resetting
 * it depending on the launch mode. The text watcher gates confirm, the option icon toggles
 * visibility or clears the field, and confirm hands the text to the presenter. When
 * onWithdrawPasswordSet runs, the cached user info is marked as having a withdrawal password and
 * saved, and RESULT_OK goes back to the launching activity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.util.AvatarUtil;

public class SetWithdrawPasswordActivity extends MvpActivity<SetWithdrawPasswordContract.SetWithdrawPasswordView,SetWithdrawPasswordPresenter> implements SetWithdrawPasswordContract.SetWithdrawPasswordView {

    /**
     * Key of the int extra read in afterInitView. If the extra is missing, the mode falls back
     * to 0, the set mode.
     */
    private static final String EXTRA_MODE = "bundle_all";
    private int mode;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;

    @BindView(R.id.edt_password)
    EditText mEdtPassword;

    @BindView(R.id.img_option)
    ImageView mImgOption;

    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    /**
     * Shared with PasswordTextWatcher, which reads it to pick the icon when the field becomes
     * empty. Only showAndCleanFeature flips it.
     */
    boolean passwordVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_withdraw_password;
    }

    @Override
    public void onWithdrawPasswordSet() {
        // The flag is set before saving, so the stored copy carries it. RESULT_OK then reaches the
        // caller's onActivityResult under the request code passed to start.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        userInfo.setHasWithdrawPassword(true);
        AvatarUtil.saveUserInfo(userInfo);

        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    protected void afterInitView() {
        mode = getIntent().getIntExtra(EXTRA_MODE,0);
        // Any mode other than 0 gets the reset title; for example, startWithMode(a, code, 1) shows
        // the reset string.
        mToolbar.init(this,mode == 0 ? R.string.withdraw_set_withdraw_password : R.string.withdraw_reset_withdraw_password);
    }

    @Override
    protected void initView() {
       // Stays disabled until the text watcher sees six trimmed characters.
       mTxtConfirm.setEnabled(false);
    }

    @Override
    protected void initData() {
        mEdtPassword.addTextChangedListener(new PasswordTextWatcher(this));
    }

    // With an empty field the button toggles password visibility, otherwise it clears the field
    @OnClick(R.id.img_option)
    public void showAndCleanFeature() {

        if(TextUtils.isEmpty(mEdtPassword.getText().toString())) {
            passwordVisible = !passwordVisible;
            if(passwordVisible) {
                mImgOption.setImageResource(R.mipmap.withdraw_password_visible);
                mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mImgOption.setImageResource(R.mipmap.withdraw_password_invisible);
                mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }else{
            // Clearing fires the text watcher, which disables confirm and restores the visibility
            // icon.
            mEdtPassword.setText("");
        }
    }


    @OnClick(R.id.txt_confirm)
    public void confirm() {

         // Sends the untrimmed text, so surrounding spaces reach the presenter as typed.
         this.presenter.setPassword(mEdtPassword.getText().toString());

    }

    /**
     * Launches in set mode 0; the caller receives the result under requestCode.
     */
    public static void start(Activity activity,int requestCode) {
        startWithMode(activity,requestCode,0);
    }

    public static void startWithMode(Activity activity,int requestCode,int mode) {
        Intent intent = new Intent(activity,SetWithdrawPasswordActivity.class);
        intent.putExtra(EXTRA_MODE,mode);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    @NonNull
    public SetWithdrawPasswordPresenter createPresenter() {
        return new SetWithdrawPasswordPresenter(this);
    }
}
