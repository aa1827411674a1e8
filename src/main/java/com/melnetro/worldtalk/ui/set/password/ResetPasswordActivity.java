/*
 * Lets a logged-in user change the login password. A shared text watcher enables the confirm
 * button only while both fields hold non-blank text. Confirming validates the trimmed inputs,
 * MD5-hashes both and hands them to ResetPasswordPresenter, whose success callback shows a toast
 * and closes the screen. Two separate controls change visibility: each eye icon flips one field's
 * input type, and the show-password text switches the transformation method of both fields.
 */
package com.melnetro.worldtalk.ui.set.password;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.util.EventLogger;
import app.util.InputValidator;
import app.util.Md5Utils;
import melnetro.basecode.util.ToastUtil;

/**
 * 更改登录密码,
 */
public class ResetPasswordActivity extends MvpActivity<ResetPasswordContract.ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordContract.ResetPasswordView {


    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.edt_password_old)
    EditText mEdtPasswordOld;
    @BindView(R.id.edt_password_new)
    EditText mEdtPasswordNew;
    @BindView(R.id.txt_radio_show_password)
    TextView mTxtRadioShowPassword;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;



    /**
     * 当原密码和新密码都不为空的时候可以点亮确认键
     */
    private void updateConfirmButton() {
        // Both values are trimmed, so a field holding only spaces counts as empty and keeps the
        // button disabled; for example, old "abc" and new "   " leaves it disabled.
        String oldPassword = mEdtPasswordOld.getText().toString().trim();
        String newPassword= mEdtPasswordNew.getText().toString().trim();
        if (!TextUtils.isEmpty(newPassword)&&!TextUtils.isEmpty(oldPassword)){
            mTxtConfirm.setEnabled(true);
            mTxtConfirm.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);
            mTxtConfirm.setTextColor(ContextCompat.getColor(this,R.color.text_dark));
        } else {
            mTxtConfirm.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
            mTxtConfirm.setTextColor(ContextCompat.getColor(this,R.color.text_dark1));
            mTxtConfirm.setEnabled(false);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void afterInitView() {

    }


    @Override
    protected void initData() {
        // One watcher instance is shared, so a change in either field re-checks both.
        PasswordTextWatch mTextWatch = new PasswordTextWatch();
        mEdtPasswordOld.addTextChangedListener(mTextWatch);
        mEdtPasswordNew.addTextChangedListener(mTextWatch);
    }

    @OnClick(R.id.txt_confirm)
    public void changePassword() {
        EventLogger.logSettingsPasswordConfirm();
        String oldPassword = mEdtPasswordOld.getText().toString().trim();
        String newPassword = mEdtPasswordNew.getText().toString().trim();
        // 检验输入数据
        if (InputValidator.checkPasswordChange(oldPassword,newPassword)) {
            presenter.resetPassword(Md5Utils.md5(oldPassword), Md5Utils.md5(newPassword));

        }


    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);
        mToolbar.initTitle(this,R.string.change_password_title);
        // The button starts disabled; updateConfirmButton enables it after the first edit that
        // leaves both fields non-blank.
        mTxtConfirm.setEnabled(false);

    }

    @OnClick({R.id.iv_old_eye, R.id.iv_new_eye})
    public void onClick(ImageView view) {
        // Both eye icons share this handler, so the view id picks which field to toggle; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.iv_old_eye:
                togglePasswordVisibility(mEdtPasswordOld, view);
                break;
            case R.id.iv_new_eye:
                togglePasswordVisibility(mEdtPasswordNew, view);
                break;
            default:
                break;
        }
    }

    private void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // The field's tag records its state, "1" for hidden and "2" for shown. A missing or
        // non-String tag counts as "1", so the first tap on a fresh field makes it visible and
        // stores "2"; the next tap reads "2" and hides it again.
        final Object tag = editText.getTag();
        final String value = tag != null && tag instanceof String ? (String) tag : "1";
        final boolean isPasswordHidden = TextUtils.equals(value, "1");
        if (isPasswordHidden) {
            imageView.setImageResource(R.mipmap.ic_password_visible);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTag("2");
        } else {
            imageView.setImageResource(R.mipmap.ic_password_invisible);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTag("1");
        }
    }

    @OnClick(R.id.txt_radio_show_password)
    public void toggleShowHidePassword() {
        // Flips the text's selected state and applies the matching transformation to both fields
        // together; it neither reads nor changes the tags that the eye icons use.
        mTxtRadioShowPassword.setSelected(!mTxtRadioShowPassword.isSelected());
        if (mTxtRadioShowPassword.isSelected()) {
            TransformationMethod method = HideReturnsTransformationMethod.getInstance();
            mEdtPasswordNew.setTransformationMethod(method);
            mEdtPasswordOld.setTransformationMethod(method);
        } else {
            TransformationMethod method = PasswordTransformationMethod.getInstance();
            mEdtPasswordNew.setTransformationMethod(method);
            mEdtPasswordOld.setTransformationMethod(method);
        }
    }



    @Override
    public void onChangePasswordSuccess() {
        ToastUtil.showShort(R.string.change_password_success);
        finish();

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }


    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        // The activity serves as the presenter's LifecycleOwner.
        return new ResetPasswordPresenter(this);
    }

    /**
     * Only afterTextChanged acts, re-running updateConfirmButton once each edit has been applied.
     */
    private class PasswordTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();

        }
    }
}
