/*
 * Saves an edited user profile, uploading a new local head portrait first when one is present.
 * submitUserInfo asks the attached view whether the portrait changed. If it did, the local file is
 * uploaded and HeadPortraitUploadListener calls saveUserInfo with the remote path; otherwise
 * saveUserInfo is called directly. saveUserInfo marks the edited parts on the UserInfo and sets
 * headPortraitChanged, and UpdateUserInfoCallback reads and resets that flag after a successful
 * save. A separate path, uploadHeadPortrait with commitUserInfo and updateHeadPortraitInfo,
 * uploads portrait and thumbnail together and reports back to the view.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.login.LoginApi;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.IpUtil;

import java.util.ArrayList;
import java.util.List;

public class EditPersonalInformationPresenter extends BaseMvpPresenter<EditPersonalInformationContract.EditPersonalInformationView> implements EditPersonalInformationContract.IEditPersonalInformation {

    LoginApi dataModel;
    /**
     * Set by saveUserInfo when the view reports a portrait edit. UpdateUserInfoCallback publishes
     * a portrait moment and resets the flag after a successful save.
     */
    boolean headPortraitChanged;
    /**
     * A single UploadConfig is reused for every upload, and each upload overwrites its file list,
     * remote directory and upload type before use.
     */
    private UploadConfig uploader;

    public EditPersonalInformationPresenter(LifecycleOwner loadableComponentProvider) {
        super(loadableComponentProvider);
        headPortraitChanged = false;
        uploader = UploadConfig.createFallbackConfig(MyApp.getInstance());
        dataModel = new LoginApi();
    }

    public void checkAdStatus(String str) {
        // Sends a registerUser request with the given string, the device IP and the constant 2.
        // CheckAdStatusCallback decides from the reply whether to show a reward video.
        dataModel.registerUser(str, IpUtil.getIpAddress(), 2, new CheckAdStatusCallback(this));
    }

    final void saveUserInfo(UserInfo info) {
        // The flags are set only while a view is attached. With no view, the info is still sent
        // below unmarked and headPortraitChanged keeps its old value.
        ifViewAttached(view -> {
            if (view.isProfileEdited()) {
                info.setIsUpdate(2);
            }
            if (view.isPortraitEdited()) {
                headPortraitChanged = true;
                info.setIsUpdateHeadPortrait(2);
            }
            // The inviter id is nulled so the save request carries none.
            info.setInviterTalkId(null);
        });
        // On success, UpdateUserInfoCallback caches the info, posts it on EventBus and tells the
        // view.
        apiService.updateUserHead(info)
                .compose(cachedLoadingTransformer())
                .subscribe(new UpdateUserInfoCallback(this, info));
    }

    @Override
    public void submitUserInfo(UserInfo userInfo) {
        // With no attached view, nothing is submitted at all.
        ifViewAttached(view -> {
            if (view.isPortraitEdited()) {
                uploadPortraitWithUploader(uploader, userInfo);
            } else {
                saveUserInfo(userInfo);
            }
        });
    }

    /**
     * 保存用户信息
     */
    public void commitUserInfo(UserInfo userInfo) {
        apiService.updateUser(userInfo)
                .compose(cachedLoadingTransformer())
                .subscribe(new SaveUserInfoWithPortraitCallback(this, userInfo));
    }

    /**
     * 上传头像
     */
    public void uploadHeadPortrait(UserInfo info) {
        List<String> list = new ArrayList<>();
        if (info.getHeadPortrait() != null && !info.getHeadPortrait().startsWith("http") && !info.getHeadPortrait().startsWith("https")) {
            list.add(info.getHeadPortrait());
        }
        if (list.isEmpty()) {
            saveUserInfo(info);
            return;
        }
        // The thumbnail is added only when a portrait is being uploaded, so the list holds one or
        // two paths. HeadPortraitsUploadListener compares the result count with this list.
        if (!TextUtils.isEmpty(info.getHeadPortraitThumb())) {
            list.add(info.getHeadPortraitThumb());
        }
        ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::showLoading3);
        uploader.setFileList(list);
        uploader.setRemoteDir("image/");
        uploader.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        new CosUploader("image/", CosUploader.PUT_TYPE.LIST, new HeadPortraitsUploadListener(this, list, info))
                .uploadBatch(uploader);
    }

    /**
     * 更新头像信息
     */
    public void updateHeadPortraitInfo(UserInfo userInfo) {
        // This always marks the portrait as updated without asking the view, and it leaves
        // headPortraitChanged untouched.
        userInfo.setIsUpdateHeadPortrait(2);
        userInfo.setInviterTalkId(null);
        apiService.updateUserHead(userInfo)
                .compose(cachedLoadingTransformer())
                .subscribe(new SaveUserInfoCallback(this, userInfo));
    }

    private void uploadPortraitWithUploader(UploadConfig config, UserInfo info) {
        List<String> fileList = new ArrayList<>();
        // Uses the same local-path test as uploadHeadPortrait, but no thumbnail is added here, so
        // the list holds exactly one path.
        if (info.getHeadPortrait() != null && !info.getHeadPortrait().startsWith("http") && !info.getHeadPortrait().startsWith("https")) {
            fileList.add(info.getHeadPortrait());
        }
        if (fileList.isEmpty()) {
            saveUserInfo(info);
            return;
        }
        ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::showLoading3);
        config.setFileList(fileList);
        config.setRemoteDir("image/");
        config.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        // HeadPortraitUploadListener takes the first returned path as the portrait and then calls
        // saveUserInfo.
        new CosUploader("image/", CosUploader.PUT_TYPE.LIST, new HeadPortraitUploadListener(this, info))
                .uploadBatch(config);
    }
}
