package com.melnetro.worldtalk.ui.set.logout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;
import app.util.ClickThrottle;

import melnetro.basecode.util.ToastUtil;

/**
 * 注销账号
 * The user picks one of six reasons and commits; on success the saved login is dropped and
 * LogoutSuccessActivity is shown.
 */
public class LogoutActivity extends MvpActivity<LogoutContract.LogoutView, LogoutPresenter> implements LogoutContract.LogoutView {

    ToolbarView mToolbar;
    View llReason1;
    View llReason2;
    View llReason3;
    View llReason4;
    View llReason5;
    View llReason6;
    ImageView imageReason1;
    ImageView imageReason2;
    ImageView imageReason3;
    ImageView imageReason4;
    ImageView imageReason5;
    ImageView imageReason6;
    TextView textCommit;
    FrameLayout flAd;
    View line;

    private View[] reasonRows;
    private ImageView[] reasonChecks;
    /** 1 to 6, 0 while none is chosen. */
    private int selectedReason;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @NonNull
    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected void initView() {
        mToolbar.initTitle(this, R.string.logout_title);
        reasonRows = new View[]{llReason1, llReason2, llReason3, llReason4, llReason5, llReason6};
        reasonChecks = new ImageView[]{imageReason1, imageReason2, imageReason3, imageReason4, imageReason5, imageReason6};
        for (int i = 0; i < reasonRows.length; i++) {
            int reason = i + 1;
            reasonRows[i].setOnClickListener(v -> selectReason(reason));
        }
        textCommit.setOnClickListener(v -> commit());
        showSelection();

        line.setVisibility(View.GONE);
        if (GlobalConfig.featureEnabledM) {
            line.setVisibility(View.VISIBLE);
            KsAdManager.getInstance().showFeedAdInLayout(this, flAd, null);
        }
    }

    @Override
    protected void initData() {
    }

    private void selectReason(int reason) {
        selectedReason = reason;
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < reasonChecks.length; i++) {
            reasonChecks[i].setSelected(i + 1 == selectedReason);
            reasonChecks[i].setImageResource(i + 1 == selectedReason ? R.drawable.ic_logout_reason_checked : R.drawable.ic_logout_reason_unchecked);
        }
        textCommit.setEnabled(selectedReason != 0);
    }

    private void commit() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (selectedReason == 0) {
            ToastUtil.showShort(R.string.logout_select_reason);
            return;
        }
        String[] reasons = getResources().getStringArray(R.array.logout_reasons);
        UserInfo user = MyApp.getInstance().getUserInfo();
        presenter.requestLogout(user.getTalkId(), selectedReason, reasons[selectedReason - 1], "", user.getName(),
                user.getNationCode(), user.getPhone(), user.getEmail(), user.getLanguage(), user.getCreateTime(),
                AppSettings.getLoginState());
    }

    /**
     * The account is gone: the saved login is dropped before the success page, whose back button
     * leaves IM and returns to the login page.
     */
    @Override
    public void onLogoutSuccess() {
        AppSettings.selfLogout = true;
        AppSettings.clearLoginInfo();
        LogoutSuccessActivity.start();
        finish();
    }
}
