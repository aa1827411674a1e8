/*
 * Drives the identity-verification screen by forwarding file uploads to a child UploadPresenter
 * and sending identity, chatter-application and profile requests through apiService. Each request
 * is routed to its own callback class, which reports back to the attached FaceAuthView. Every
 * request passes through cachedLoadingTransformer before it is subscribed. Only submitChatterAuth
 * checks the cached UserInfo for null and shows the loading indicator itself.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.upload.UploadPresenter;

public class FaceAuthPresenter extends BaseMvpPresenter<FaceAuthContract.FaceAuthView> implements FaceAuthContract.IFaceAuth{
    /**
     * Upload child that does the actual file transfer for uploadAvatar, uploadImage and
     * uploadAuthPhoto; this class only forwards to it.
     */
    private UploadPresenter uploadPresenter;

    public FaceAuthPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        uploadPresenter = new UploadPresenter(lifecycleOwner);
        // Registered as a child with the same lifecycle owner, so its results go to the view
        // attached to this presenter.
        addChildPresenter(uploadPresenter);
    }

    @Override
    public void uploadAvatar(String localPath, String fileList) {
        uploadPresenter.uploadAvatar(localPath,fileList);
    }

    @Override
    public void submitChatterAuth(String photoUrl, String idNumber) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // With no cached signed-in user there is no profile to send, so the call returns silently,
        // with no loading indicator and no view callback.
        if (userInfo == null)
            return;
        ifViewAttached(LoadableView::showLoading3);
        // The application is built from the cached profile (talk id, name, head portrait, sex,
        // country) plus the id number and photo url passed in, and ChatterStatusCallback handles
        // the result.
        apiService.insertAnchorApplyIdent(userInfo.getTalkId(),userInfo.getName(), userInfo.getHeadPortrait(),
                userInfo.getSex(),idNumber, photoUrl,userInfo.getCountry())
                .compose(cachedLoadingTransformer()).subscribe(new ChatterStatusCallback(this));
    }

    @Override
    public void uploadImage(String path) {
        uploadPresenter.uploadImage(path);
    }

    @Override
    public void submitAuth(String name, String id, String frontPhoto, String backPhoto, int auditId) {
        // Chooses the request by the photos. If either photo is missing, the brief request sends
        // only name, id, country and audit id, and UserInfoUpdateCallback handles the answer. With
        // both photos present, the full request carries them and FaceSubmitCallback handles the
        // answer. For example, a set frontPhoto with an empty backPhoto still takes the brief
        // path.
        if (TextUtils.isEmpty(frontPhoto) || TextUtils.isEmpty(backPhoto)){
            apiService.submitUserIdentBrief(name, id,MyApp.getInstance().getAccessToken(),
                            MyApp.getInstance().getUserInfo().getCountry(),auditId)
                    .compose(cachedLoadingTransformer()).subscribe(new UserInfoUpdateCallback(this));
        }else {
            apiService.submitUserIdent(name, id, MyApp.getInstance().getAccessToken(),
                    MyApp.getInstance().getUserInfo().getCountry(), frontPhoto, backPhoto,auditId)
                    .compose(cachedLoadingTransformer()).subscribe(new FaceSubmitCallback(this));
        }
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        // On success, UserInfoSaveCallback stores this same userInfo object, so any change made to
        // it while the request is pending is what gets saved.
        apiService.updateUser(userInfo).compose(cachedLoadingTransformer()).
                subscribe(new UserInfoSaveCallback(this,userInfo));
    }

    @Override
    public void uploadAuthPhoto(String localPath, String target) {
        uploadPresenter.uploadAuthPhoto(localPath,target);
    }
}
