/*
 * Saves profile info and prepares the avatar. updateUserInfo submits through UserInfoRepository,
 * with CompleteSubscriber reporting the result to the view. handleHeadPortrait either passes an
 * existing web URL straight to the view or uploads a local file with CosUploader, whose
 * HeadUploadListener reports back.
 */
package com.melnetro.worldtalk.ui.user;

import com.melnetro.worldtalk.data.UserInfo;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.FileUtils;

public class CompletePresenter extends CompleteContract.Presenter {

    static final String TAG3 = "CompletePresenter";

    private  UserInfoRepository repository = new UserInfoRepository();


    public CompletePresenter(CompleteContract.View mView) {
        super(mView);
    }

    @Override
    void updateUserInfo(UserInfo info) {
        // Sets isUpdate to 2 before submitting, so the server receives it together with the rest
        // of the info.
        info.setIsUpdate(2);
        // The returned Disposable is handed to addDisposable, and the outcome arrives in
        // CompleteSubscriber.
        addDisposable(repository.submitUserInfo(info,new CompleteSubscriber(this)));
    }

    @Override
    void handleHeadPortrait(UploadConfig config, String filePath) {
        if (!filePath.startsWith("http") && !filePath.startsWith("https")) { //判断是否是个网络图片
            uploadHeadPortrait(config,filePath);
        } else {
          view.onImageUrlReady(filePath);
        }

    }

    private void uploadHeadPortrait(UploadConfig config, String filePath) {
        view.showLoading3();
        String newFileName = FileUtils.getFileName(filePath, 0);
        // Example: a name of "123.0" loses its last two characters and becomes "123.jpg".
        if (newFileName != null && newFileName.endsWith(".0")) {
            // replace a trailing ".0" with ".jpg"
            newFileName = newFileName.substring(0, newFileName.length() - 2) + ".jpg";
        }

        config.setFilePath(filePath);
        config.uploadType = UploadConfig.TypeEnum.HeadPortrait;

        // For newFileName "123.jpg" this gives the remote dir "image//123.jpg".
        config.setRemoteDir(new StringBuilder().append("image").append("//").append(newFileName).toString());

        // HeadUploadListener reports the uploaded URL or the upload error back to this presenter's
        // view.
        CosUploader uploader = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE,new HeadUploadListener(this));
        uploader.uploadBatch(config);
    }
}
