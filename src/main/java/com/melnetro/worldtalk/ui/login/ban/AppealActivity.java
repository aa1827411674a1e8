/*
 * Shows the ban appeal form: a text box whose trimmed length is echoed into a counter, a toolbar
 * action that submits, and, when a global feature flag is on, steps for watching a reward video.
 * AppealPresenter sends the appeal, and on success the view swaps the form for a success panel.
 * AppealAdListener writes adState and InputLengthConsumer writes textLength, so both fields are
 * package state shared with those helpers.
 */
package com.melnetro.worldtalk.ui.login.ban;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsarix.openset.KsAdManager;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;

public class AppealActivity extends MvpActivity<AppealContract.AppealView, AppealPresenter>
        implements AppealContract.AppealView {

    @BindView(R.id.toolbar)
    ToolbarView mToolbarView;
    @BindView(R.id.edit_input)
    EditText mEditInput;
    @BindView(R.id.text_input_char_num)
    TextView mTextNum;

    @BindView(R.id.layout_appeal)
    ViewGroup mLayoutAppeal;
    @BindView(R.id.layout_commit_succeed)
    ViewGroup mLayoutCommitSucceed;

    @BindView(R.id.tv_appeal_step_one)
    View one;
    @BindView(R.id.tv_appeal_step_two)
    View two;
    @BindView(R.id.iv_see_video)
    View seeVideo;

    /**
     * Trimmed length of the input, rewritten by InputLengthConsumer on every text change.
     */
    int textLength;
    // -1 when the video appeal is disabled, 0 when it is available, 1 once the reward was granted
    int adState = -1;

    /**
     * Posts finish on the main looper, so the activity closes after delay milliseconds rather than
     * at once.
     */
    private void finishDelayed(int delay) {
        new Handler(getMainLooper()).postDelayed(this::finish, delay);
    }

    @Override
    protected void initData() {
        // textChanges emits the current text on subscribe, so the counter shows the starting
        // length before any typing.
        addDisposable(RxTextView.textChanges(mEditInput)
                .subscribe(new InputLengthConsumer(this)));
    }

    @Override
    protected void initView() {
        mToolbarView.init(this, R.string.banned_ban_state);
        findViewById(R.id.tv_toolbar_btn_right).setOnClickListener(new SubmitAppealClickListener(this));

        // Only the else branch moves adState off its default; with the flag off, the three video
        // views are hidden instead.
        if (!GlobalConfig.featureEnabledK) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            seeVideo.setVisibility(View.GONE);
        } else {
            adState = 0;
        }
    }

    @Override
    public void showSubmitSucceed() {
        // No method here shows the form again, and both the toolbar back arrow and the submit
        // action are hidden along with it.
        mToolbarView.setBackVisible(false);
        findViewById(R.id.tv_toolbar_btn_right).setVisibility(View.GONE);
        mLayoutAppeal.setVisibility(View.GONE);
        mLayoutCommitSucceed.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_see_video)
    public void seeVideo() {
        // The loading stays up until AppealAdListener hears that the video started or failed.
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoSlotA(this, new AppealAdListener(this));
    }

    @Override
    @NonNull
    public AppealPresenter createPresenter() {
        return new AppealPresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppealActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void afterInitView() {
    }
}
