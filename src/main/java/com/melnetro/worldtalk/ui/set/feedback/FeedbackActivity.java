/*
 * Screen where the user writes feedback, in one of two modes chosen by an intent extra: plain
 * feedback, or a forgotten-password help request that also asks for an email. initView reads the
 * extra and shows or hides each mode's views. initData hooks the toolbar's right button to
 * checkAndSubmit, which validates the input and hands it to the presenter. On success,
 * onSendSuccess shows a toast and closes the screen.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.apollo.GlobalConfig;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import melnetro.basecode.util.ToastUtil;

public class FeedbackActivity extends MvpActivity<FeedbackContract.FeedbackView, FeedbackPresenter> implements FeedbackContract.FeedbackView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.edt)
    EditText mEdt;
    @BindView(R.id.txt_tip_welcome)
    TextView mTxtTipWelcome;
    @BindView(R.id.txt_tip_qq)
    TextView mTxtTipQq;
    @BindView(R.id.txt_tip_id)
    TextView mTxtTipId;
    @BindView(R.id.txt_tip_email)
    TextView mTxtTipEmail;
    @BindView(R.id.img_delete)
    View mViewDelete;
    @BindView(R.id.tv_your_contact_title)
    View tvYourContactTitle;
    @BindView(R.id.ed_your_emil)
    EditText edYourEmil;
    @BindView(R.id.tv_feedback_content_title)
    View tvFeedbackContentCitle;

    /**
     * Set once in initView from the intent extra; checkAndSubmit reads it for the length and email
     * checks and to pick the submission type.
     */
    private boolean fromForgetPwd = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same as start but sets the extra that initView reads to switch to forgotten-password mode,
     * so the key must match the one read there.
     */
    public static void startFromForgetPwd(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("fromForgetPWDUI",true);
        context.startActivity(intent);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void afterInitView() {

    }

    @NonNull
    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void initView() {
        fromForgetPwd = getIntent().getBooleanExtra("fromForgetPWDUI",false);
        if (fromForgetPwd){
            mToolbar.init(this, R.string.recharge_ask_help_contact);
            mEdt.setHint(R.string.forget_pwd_feedback);
            mTxtTipQq.setVisibility(View.GONE);
            mTxtTipId.setVisibility(View.GONE);
            mTxtTipWelcome.setVisibility(View.GONE);
            tvYourContactTitle.setVisibility(View.VISIBLE);
            edYourEmil.setVisibility(View.VISIBLE);
            tvFeedbackContentCitle.setVisibility(View.VISIBLE);

        }else {
            mToolbar.init(this, R.string.setting_feed_back);
            tvYourContactTitle.setVisibility(View.GONE);
            edYourEmil.setVisibility(View.GONE);
            tvFeedbackContentCitle.setVisibility(View.GONE);
        }

        // The three tip lines are filled from configuration values in both modes, even where the
        // mode has just hidden the view.
        mTxtTipQq.setText(getString(R.string.feedback_qq_text,GlobalConfig.adSlotId));
        mTxtTipId.setText(getString(R.string.feedback_id_text,GlobalConfig.supportNumber));
        mTxtTipEmail.setText(getString(R.string.feedback_email_text,GlobalConfig.supportEmail));
    }

    @Override
    protected void initData() {
        mEdt.addTextChangedListener(new FeedbackTextWatcher(this));
        // The submit button sits in the toolbar layout and is not one of the bound fields, so it
        // is looked up by id here.
        findViewById(R.id.tv_toolbar_btn_right).setOnClickListener(v->{
            checkAndSubmit();
        });
    }

    private void checkAndSubmit()
    {
        String content = mEdt.getText().toString().trim();
        // Length limits apply only in forgotten-password mode: 4 characters after trimming is
        // rejected, 5 to 500 pass; normal feedback has no bounds here.
        if(fromForgetPwd && content.length()<5){

            ToastUtil.showShort(R.string.feedback_length_min_words_tips);
            return;

        }
        if (fromForgetPwd && content.length()>500){
            ToastUtil.showShort(R.string.feedback_length_max_words_tips);
            return;

        }
        String emil = edYourEmil.getText().toString().trim();
        // The email is required only in that mode; in normal mode the hidden field's trimmed text
        // is still passed along.
        if (fromForgetPwd && emil.length()<=0){
            ToastUtil.showShort(R.string.input_your_emil);
            return;

        }
        // In normal mode empty content is dropped with no toast. Type 2 marks a forgotten-password
        // request and 1 marks plain feedback; the presenter sends the chat copy only for 1.
        if (!TextUtils.isEmpty(content)) {
            presenter.submitFeedback(content, emil,fromForgetPwd ? 2 : 1);
        }
    }


    @OnClick(R.id.img_delete)
    public void deleteInfo() {
        mEdt.setText("");
    }

    @Override
    public void onSendSuccess() {
        ToastUtil.showShort(R.string.feedback_success);
        finish();
    }
}
