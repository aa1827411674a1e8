/*
 * Shows the screen after an account is deleted, with a titled toolbar, an optional feed ad and an
 * OK button. OK and Back both run the same exit path: it logs out of the IM service, clears the
 * cached unread counts and hands over to EnterActivityUtils.enter. start() opens the screen from
 * whatever activity is on top of ActivityStack.
 */
package com.melnetro.worldtalk.ui.set.logout;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;
import app.util.ActivityStack;
import app.util.ClickThrottle;
import app.util.ImManager;
import app.util.UnreadCountStore;

/**
 * 注销成功界面
 */
public class LogoutSuccessActivity extends MvpActivity<com.hannesdorfmann.mosby3.mvp.MvpView, MvpBasePresenter<com.hannesdorfmann.mosby3.mvp.MvpView>> {

    @BindView(R.id.toolbar)
    ToolbarView toolbarView;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.line)
    View line;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_success;
    }

    @Override
    protected void afterInitView() {

    }

    public static void start(){
        // Uses the top activity as both the Intent context and the launcher, so some activity must
        // be on the stack when this runs.
        Intent intent= new Intent(ActivityStack.getTop(),LogoutSuccessActivity.class);
        ActivityStack.getTop().startActivity(intent);
    }

    private void finishSelf() {
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        toolbarView.initTitle(this,R.string.logout_success);
        // The divider stays hidden unless the feature flag is on; in that case it is shown
        // together with a feed ad loaded into flAd.
        line.setVisibility(View.GONE);
        if (GlobalConfig.featureEnabledM) {
            line.setVisibility(View.VISIBLE);

            KsAdManager instance = KsAdManager.getInstance();
            instance.showFeedAdInLayout(this, flAd, null);
        }
    }

    @Override
    public void onBackPressed() {
        ImManager.logout();
        UnreadCountStore.clearPreferencesCache();
        EnterActivityUtils.enter(this);
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View button) {
        // ClickThrottle's rapid-click check runs in addition to the binding listener's own
        // debouncing.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (button.getId() == R.id.btn_ok) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @NonNull
    @Override
    public MvpBasePresenter<com.hannesdorfmann.mosby3.mvp.MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

}
