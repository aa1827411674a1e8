/*
 * Screen where a user completes identity authentication and applies through the commit button,
 * showing the state of both steps. The presenter's loadAnchorIdent answers through showProgress
 * and showTopTips, which set the commit button and the doubt icon. initView sets the auth button
 * and the video section from MyApp's current UserInfo each time it runs. Clicks on the three
 * buttons all reach onCheck, which starts the next screen for a result; a RESULT_OK return reloads
 * from the presenter and redraws. isPayment is the only state that showProgress and onCheck share.
 */
package com.melnetro.worldtalk.ui.certification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.R;
import app.apollo.GlobalConfig;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chatter.BecomeChatterActivity;
import com.melnetro.worldtalk.ui.chatter.BecomeChatterContract;
import com.melnetro.worldtalk.ui.chatter.BecomeChatterPresenter;
import com.melnetro.worldtalk.ui.chatter.askfor.AskForBecomeChatterActivity;
import com.melnetro.worldtalk.ui.chatter.askfor.AskForBecomeChatterPayActivity;
import com.melnetro.worldtalk.ui.mine.auth.FaceAuthActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主播认证
 */
public class CertificationActivity extends MvpActivity<BecomeChatterContract.BecomeChatterView, BecomeChatterPresenter> implements BecomeChatterContract.BecomeChatterView {


    @BindView(R.id.toolbar)
    ToolbarView mToolbarView;

    @BindView(com.melnetro.worldtalk.huawei.R.id.text_go_auth)
    TextView textGoAuth;

    @BindView(com.melnetro.worldtalk.huawei.R.id.text_commit)
    TextView textCommit;

    @BindView(com.melnetro.worldtalk.huawei.R.id.video_layout)
    ConstraintLayout videoLayout;

    /**
     * 是否需要去支付
     */
    private boolean isPayment = false;

    /**
     * Uses a plain startActivity, so the caller receives no result from this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CertificationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_certification;
    }

    @Override
    protected void afterInitView() {
        // Requests the application state once the views exist; the reply arrives later through
        // showProgress and showTopTips.
        presenter.loadAnchorIdent();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any RESULT_OK, from face auth (1003) or from the
        // application flow (1002), reloads the presenter data and redraws the auth button.
        if (resultCode != RESULT_OK) {
            return;
        }
        presenter.loadAnchorIdent();
        initView();
    }

    @OnClick({com.melnetro.worldtalk.huawei.R.id.text_go_auth, com.melnetro.worldtalk.huawei.R.id.text_commit, com.melnetro.worldtalk.huawei.R.id.doubt_image})
    public void onCheck(View view) {

        //去认证
        if (view.getId() == com.melnetro.worldtalk.huawei.R.id.text_go_auth) {
            // The result comes back to onActivityResult, which reloads state on RESULT_OK.
            FaceAuthActivity.startForResult(this, 1003, null, 1);

            //成为专属主播
        } else if (view.getId() == com.melnetro.worldtalk.huawei.R.id.text_commit) {

            // isPayment is only ever set to true, by showProgress status 2. Once set, every
            // commit tap goes to payment for the life of this activity.
            if (isPayment) {
                AskForBecomeChatterPayActivity.start(this, 1002);
            } else {

                // User type 6 takes the same country split as the other branch, but passes an
                // extra true to both targets.
                if (MyApp.getInstance().getUserInfo().getUserType() == 6) {

                    // The country is lowercased and compared with cn, tw, hk and mo, and any other
                    // code goes to face auth first. Example: "US" becomes "us" and matches none,
                    // so FaceAuthActivity opens with request 1002 and mode 2. "HK" becomes "hk"
                    // and opens AskForBecomeChatterActivity directly.
                    if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn") && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw") && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk") && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                        FaceAuthActivity.startForResult(this, 1002, null, 2, true);
                    } else {
                        AskForBecomeChatterActivity.startFromMain(this, 1002, true);
                    }

                } else {

                    // Same four-code check as above, without the extra flag.
                    if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn") && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw") && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk") && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                        FaceAuthActivity.startForResult(this, 1002, null, 2);
                    } else {
                        AskForBecomeChatterActivity.start(this, 1002);
                    }
                }

            }

        } else if (view.getId() == com.melnetro.worldtalk.huawei.R.id.doubt_image) {
            BecomeChatterActivity.start(this);
        }
    }

    @Override
    protected void initView() {
        mToolbarView.init(this, com.melnetro.worldtalk.huawei.R.string.game_centre1);
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // identStatus picks the auth button: 0 or 5 leaves it clickable, 1, 3 or 6 shows it as in
        // review, and 2 shows it as done. Any other value leaves the button as the previous call
        // or the layout left it.
        if (userInfo.getIdentStatus() == 0 || userInfo.getIdentStatus() == 5) {

            textGoAuth.setEnabled(true);
            textGoAuth.setBackgroundResource(com.melnetro.worldtalk.huawei.R.drawable.becom_chatter_application_progress_45_26ebd7);
            textGoAuth.setText(com.melnetro.worldtalk.huawei.R.string.person_auth_auth_now);
        } else if (userInfo.getIdentStatus() == 1 || userInfo.getIdentStatus() == 3 || userInfo.getIdentStatus() == 6) {
            textGoAuth.setEnabled(false);
            textGoAuth.setBackgroundResource(com.melnetro.worldtalk.huawei.R.drawable.becom_chatter_application_progress_45_eaeaea);
            textGoAuth.setText(com.melnetro.worldtalk.huawei.R.string.person_auth_state_authing);

        } else if (userInfo.getIdentStatus() == 2) {
            textGoAuth.setEnabled(false);
            textGoAuth.setText(com.melnetro.worldtalk.huawei.R.string.person_auth_state_authed);
            textGoAuth.setBackgroundResource(com.melnetro.worldtalk.huawei.R.drawable.becom_chatter_application_progress_45_eaeaea);
        }
        // The video section is hidden when the anchor type is 3 or GlobalConfig.requestCount is 0,
        // and shown otherwise; both values are read again on each call.
        if (MyApp.getInstance().getUserInfo().getAnchorType() == 3 || GlobalConfig.requestCount == 0) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    @NotNull
    public BecomeChatterPresenter createPresenter() {
        return new BecomeChatterPresenter(this);
    }

    /**
     * No action here; the screen picks up new UserInfo on the next onResume.
     */
    @Override
    public void onUserTypeChanged(int status) {

    }

    @Override
    protected void onResume() {
        // Runs initView on every resume, so the auth button and video section follow any UserInfo
        // change made by a screen opened from here.
        super.onResume();
        initView();
    }

    /**
     * 显示认证状态按钮
     */
    @Override
    public void showProgress(int identityStatus, int showGuide) {
        // User type 2 replaces whatever status the presenter sent with 4, the approved case.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            identityStatus = 4;
        }
        // Text and enabled state are reset before the switch, but the background is not. A status
        // that doesn't set it (2 or an unknown value) keeps the background from an earlier call or
        // from the layout.
        textCommit.setText(com.melnetro.worldtalk.huawei.R.string.apply_tobe_chatter);
        textCommit.setEnabled(true);
        //1：申请审核中 2：需要支付 3：申请被拒绝 4：申请通过
        switch (identityStatus) {
            case 1:
                textCommit.setText(com.melnetro.worldtalk.huawei.R.string.person_auth_state_authing);
                textCommit.setEnabled(false);
                textCommit.setBackgroundResource(com.melnetro.worldtalk.huawei.R.drawable.becom_chatter_application_progress_45_eaeaea);
                break;
            case 2:
                // Only the flag changes: the button keeps the apply text and stays enabled, and
                // the next tap goes to payment.
                isPayment = true;
                break;
            case 4:
                textCommit.setText(getString(com.melnetro.worldtalk.huawei.R.string.person_auth_state_authed));
                // The doubt icon is shown here only for the approved state; showTopTips can also
                // show it.
                findViewById(com.melnetro.worldtalk.huawei.R.id.doubt_image).setVisibility(View.VISIBLE);
                textCommit.setEnabled(false);
                textCommit.setBackgroundResource(com.melnetro.worldtalk.huawei.R.drawable.becom_chatter_application_progress_45_eaeaea);
                break;
            case 3:
                textCommit.setText(com.melnetro.worldtalk.huawei.R.string.reapply);
                // A rejection leaves the button enabled for reapplying, but with the grey
                // background that the disabled states use.
                textCommit.setEnabled(true);
                textCommit.setBackgroundResource(com.melnetro.worldtalk.huawei.R.drawable.becom_chatter_application_progress_45_eaeaea);
                break;
            default:
                break;
        }
    }

    /**
     * 显示疑问图标
     */
    @Override
    public void showTopTips(String profileUrl) {
        // Shows the doubt icon only when the URL is non-empty and the user type is 2; it is never
        // hidden here.
        if (!TextUtils.isEmpty(profileUrl)) {
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                findViewById(com.melnetro.worldtalk.huawei.R.id.doubt_image).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPayPrices(List<RechargeSortInfo> rechargeSortInfoList) {

    }

    @Override
    public void onUserInfoUpdated() {

    }

    @Override
    public void onChatterClosed() {

    }
}
