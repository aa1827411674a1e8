package com.melnetro.worldtalk.ui.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.migrate.RecordMigrationActivity;
import com.melnetro.worldtalk.ui.region.LanguageActivity;
import com.melnetro.worldtalk.ui.set.ad.ADActivity;
import com.melnetro.worldtalk.ui.set.blacklist.BlackListActivity;
import com.melnetro.worldtalk.ui.set.feedback.FeedbackActivity;
import com.melnetro.worldtalk.ui.set.logout.LogoutActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.net.RxTransformers;
import app.util.ClickThrottle;
import app.util.ImManager;
import app.util.LanguageUtils;
import app.util.PrefsUtil;
import app.util.UnreadCountStore;

/**
 * 设置
 * One row per entry of setting_list (built by SettingController): app language, chat language,
 * account security, push, the anchor switch, message sound, default beauty and its note (shown
 * while default beauty is off), chat history migration, then blacklist, feedback, business contact,
 * delete account and clear cache. tv_logout signs out.
 */
public class SettingActivity extends MvpActivity<SettingContract.SettingView, SettingPresenter> implements SettingContract.SettingView {

    private static final int REQUEST_CODE_LANGUAGE = 1;

    /** setting_list rows that open a screen or act; the switch rows publish on their subjects. */
    private static final int ROW_APP_LANGUAGE = 0;
    private static final int ROW_CHAT_LANGUAGE = 1;
    private static final int ROW_ACCOUNT_SECURITY = 2;
    private static final int ROW_PUSH = 3;
    private static final int ROW_MIGRATE = 8;

    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    SettingController settingController;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @NonNull
    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.setting_title);
        settingController = new SettingController(this);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setAdapter(settingController);
        // The switch rows are bound only after the list has laid out its rows.
        mRcv.post(() -> {
            settingController.bindAnchorSwitch();
            settingController.bindEyeProtectSwitch();
        });
    }

    @Override
    protected void afterInitView() {
        addDisposable(settingController.getItemClickSubject().subscribe(this::onItemClick));
        addDisposable(settingController.getSoundSubject()
                .subscribe(enabled -> AppSettings.put("notification_sound", enabled)));
        addDisposable(settingController.getEyeProtectSubject()
                .subscribe(enabled -> PrefsUtil.put(this, "Key_Mei_Yan", enabled)));
        // 1 is an ordinary user, 2 an anchor taking calls.
        addDisposable(settingController.getAnchorSwitchSubject()
                .subscribe(online -> presenter.setTalkType(online ? 2 : 1)));
    }

    @Override
    protected void initData() {
        // The anchor and beauty rows are shown once the anchor identity is known to be approved.
        presenter.fetchIdentStatus();
    }

    private void onItemClick(int index) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        String[] titles = getResources().getStringArray(R.array.setting_list);
        int size = titles.length;
        if (index == ROW_APP_LANGUAGE) {
            LanguageActivity.start(this, REQUEST_CODE_LANGUAGE, true);
        } else if (index == ROW_CHAT_LANGUAGE) {
            LanguageActivity.start(this, REQUEST_CODE_LANGUAGE, false);
        } else if (index == ROW_ACCOUNT_SECURITY) {
            startActivity(new Intent(this, AccountSecurityActivity.class));
        } else if (index == ROW_PUSH) {
            PushSettiingActivity.start(this);
        } else if (index == ROW_MIGRATE) {
            startActivity(new Intent(this, RecordMigrationActivity.class));
        } else if (index == size - 5) {
            BlackListActivity.start(this);
        } else if (index == size - 4) {
            FeedbackActivity.start(this);
        } else if (index == size - 3) {
            ADActivity.start(this);
        } else if (index == size - 2) {
            LogoutActivity.start(this);
        } else if (index == size - 1) {
            clearCache();
        }
    }

    /**
     * Glide's memory cache is cleared at once, its disk cache off the main thread.
     */
    private void clearCache() {
        Glide.get(this).clearMemory();
        Context appContext = getApplicationContext();
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        settingController.updateCacheSize();
    }

    /**
     * The app language is applied here and restarts the app; the chat language is sent to the
     * server first and shown by LanguageSubscriber when it is saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_LANGUAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Language language = data.getParcelableExtra(LanguageActivity.EXTRA_LANGUAGE);
        if (language == null) {
            return;
        }
        if (data.getBooleanExtra(LanguageActivity.EXTRA_LANGUAGE_LOCAL, false)) {
            LanguageUtils.changeLanguage(this, language.getCode(), true);
        } else {
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            userInfo.setLanguage(language.getCode());
            ApiClient.getService().updateUserLanguage(userInfo.getTalkId(), userInfo.getCountry(), language.getCode())
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new LanguageSubscriber(this, language));
        }
    }

    /**
     * Bound to tv_logout: asks first, then signs out.
     */
    public void onClick(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(R.string.setting_logout_confirm)
                .setCancelListener(new DismissDialogListener(this))
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    logout();
                })
                .create()
                .show();
    }

    /**
     * Leaves IM, drops the saved login and returns to the login page.
     */
    private void logout() {
        AppSettings.selfLogout = true;
        ImManager.logout();
        UnreadCountStore.clearPreferencesCache();
        AppSettings.clearLoginInfo();
        EnterActivityUtils.enter(this);
        finish();
    }

    @Override
    public void onTalkTypeChanged(int talkId) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        userInfo.setUserType(talkId);
        AppSettings.saveUserInfo(userInfo);
        settingController.bindAnchorSwitch();
    }

    /**
     * Status 2 is an approved anchor identity.
     */
    @Override
    public void onIdentStatus(int status, int reason) {
        if (status == 2) {
            settingController.enableEyeProtectDependents();
        } else {
            settingController.disableEyeProtectDependents();
        }
        settingController.notifyDataSetChanged();
        mRcv.post(() -> {
            settingController.bindAnchorSwitch();
            settingController.bindEyeProtectSwitch();
        });
    }
}
