package com.melnetro.worldtalk.ui.main.me;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.net.ApiCallback;
import app.net.RxTransformers;
import app.upload.CosUploader;
import app.upload.UploadConfig;

import java.io.File;

/**
 * Presenter of the "me" tab: loads the current user's profile and counts, checks the daily lucky
 * tasks, and uploads the app log when asked.
 */
public class MePresenter extends BaseMvpPresenter<MePresenter.MeView> {

    public interface MeView extends LoadableView {
        void showUserInfo(UserInfo userInfo);

        /**
         * 0 when the lucky tasks answered; otherwise the failure code (1, 2, 3 or 5).
         */
        void loadLuckyItem(int code);
    }

    public MePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void loadUserInfo() {
        String talkId = MyApp.getInstance().getAccessToken();
        apiService.queryUserDetail(talkId, talkId)
                .compose(RxTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new ApiCallback<UserInfoWrapResultInfo>() {
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo data) {
                        super.onSucceed(data);
                        if (data == null || data.user == null) return;
                        ifViewAttached(v -> v.showUserInfo(data.user));
                    }
                });
    }

    public void checkLuckyItem() {
        apiService.queryUserGiftTask(MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new UploadResultCallback(this));
    }

    /**
     * Uploads the log file at logPath; LogUploadListener deletes it once it is up.
     */
    public void uploadLog(String logPath) {
        if (!new File(logPath).exists()) return;
        ifViewAttached(LoadableView::showLoading3);
        UploadConfig config = UploadConfig.createConfig(MyApp.getInstance());
        config.setFilePath(logPath);
        config.setRemoteDir(UploadConfig.LOG_DIR + MyApp.getInstance().getAccessToken() + "_" + new File(logPath).getName());
        new CosUploader(UploadConfig.LOG_DIR, CosUploader.PUT_TYPE.SAMPLE, new LogUploadListener(this, logPath)).uploadBatch(config);
    }
}
