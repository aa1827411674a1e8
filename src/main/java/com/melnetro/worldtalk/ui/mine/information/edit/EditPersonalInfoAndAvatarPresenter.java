/*
 * Coordinates saving the edited profile and the ordered avatar album. Album loading, uploads and
 * plain profile submits are delegated to two child presenters. saveInfoAndAvatars picks one of
 * three paths: album only, completed by AvatarUploadCallback; profile only, completed by
 * InviterSaveCallback; or both at once, combined with RxJava in saveInfoWithAvatars. Every success
 * path persists and broadcasts the user through saveUserInfo, then tells the view through
 * onSaveFinished. The inviter talk id is blanked before a profile request and restored only when a
 * response arrives.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.data.SaveUserPhotoAlbumRequestInfo;
import com.melnetro.worldtalk.data.SaveUserPhotoAlbumRequestInfoContentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.ui.mine.avatar.AvatarPresenter;

import app.chat.event.AvatarListHolder;
import app.mvp.BaseMvpPresenter;
import app.net.ApiCallback;
import app.upload.UploadConfig;
import app.util.RequestBodyUtil;
import com.melnetro.worldtalk.app.AppSettings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditPersonalInfoAndAvatarPresenter extends BaseMvpPresenter<EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView>
        implements EditPersonalInfoAndAvatarContract.IEditPersonalInfoAndAvatar {

    private AvatarPresenter avatarPresenter;
    private EditPersonalInformationPresenter infoPresenter;

    public EditPersonalInfoAndAvatarPresenter(LifecycleOwner owner) {
        super(owner);
        avatarPresenter = new AvatarPresenter(owner);
        infoPresenter = new EditPersonalInformationPresenter(owner);
        // Registering the children with the base presenter lets them share this presenter's
        // lifecycle and view handling.
        addChildPresenters(avatarPresenter, infoPresenter);
    }

    private Observable<BaseResponse<Void>> requestUpdateInfo(UserInfo userInfo) {
        return apiService.updateUser(userInfo);
    }

    /**
     * Builds the JSON album request. Each avatar's list position becomes its order value, so the
     * grid order is what the server stores.
     */
    private Observable<BaseResponse<Void>> requestSaveAvatars(List<AvatarInfo> avatars) {
        SaveUserPhotoAlbumRequestInfo requestInfo = new SaveUserPhotoAlbumRequestInfo();
        // The access token is sent in the talkId field of the request.
        requestInfo.talkId = MyApp.getInstance().getAccessToken();

        List<SaveUserPhotoAlbumRequestInfoContentInfo> list = new ArrayList<>();
        int size = avatars.size();
        for (int i = 0; i < size; i++) {
            AvatarInfo avatar = avatars.get(i);
            SaveUserPhotoAlbumRequestInfoContentInfo info = new SaveUserPhotoAlbumRequestInfoContentInfo(avatar.id, avatar.auditStatus,
                    avatar.photoUrl, avatar.photoType, i, avatar.thumbnail, avatar.headPortraitThumb);
            list.add(info);
        }
        requestInfo.photoAlbums = list;
        RequestBody requestBody = RequestBodyUtil.create(gson.toJson(requestInfo));
        return apiService.saveUserPhotoAlbum(requestBody);
    }

    @Override
    public void loadAlbums(String str) {
        avatarPresenter.loadAlbums(str);
    }

    @Override
    public void uploadImage(UploadConfig helper, String str) {
        avatarPresenter.uploadImage(helper, str);
    }

    @Override
    public void submitUserInfo(UserInfo userInfo) {
        infoPresenter.submitUserInfo(userInfo);
    }

    /**
     * Writes the user info to AppSettings and then broadcasts it. Both callbacks rely on this
     * one call doing both.
     */
    public void saveUserInfo(UserInfo userInfo) {
        AppSettings.saveUserInfo(userInfo);
        // The changed user itself is the event.
        EventBus.getDefault().post(userInfo);
    }

    @Override
    public void uploadVideo(UploadConfig helper, String path, String thumbnail) {
        avatarPresenter.uploadVideo(helper, path, thumbnail);
    }

    /**
     * Sends the album and the profile in parallel. The first avatar is written onto userInfo as
     * the head portrait before sending, so the profile request carries it.
     */
    public void saveInfoWithAvatars(UserInfo userInfo, List<AvatarInfo> avatars) {
        String inviterTalkId = userInfo.getInviterTalkId();
        // The inviter id is kept aside and blanked so it is not sent with the update; the success
        // handler puts it back.
        userInfo.setInviterTalkId("");
        if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getName(), userInfo.getName())) {
            // The update flag is set only when the name differs from the stored user's name.
            userInfo.setIsUpdate(2);
        }
        userInfo.setIsUpdateHeadPortrait(2);
        userInfo.setHeadPortrait(avatars.get(0).photoUrl);
        userInfo.setHeadPortraitThumb(avatars.get(0).headPortraitThumb);
        // combineLatest emits once both requests have replied, giving one list in a fixed order.
        // An error from either request goes to the error consumer instead.
        addDisposable(Observable.combineLatest(requestSaveAvatars(avatars), requestUpdateInfo(userInfo), (avatarRes, infoRes) -> {
            List<BaseResponse<Void>> list = new ArrayList<>();
            list.add(avatarRes);
            list.add(infoRes);
            return list;
        }).compose(cachedLoadingTransformer()).subscribe(responses -> {
            boolean result = true;
            // Restores the id blanked before sending. The head portrait is reapplied from the
            // first avatar.
            userInfo.setInviterTalkId(inviterTalkId);
            userInfo.setHeadPortrait(avatars.get(0).photoUrl);
            int size = responses.size();

            // index 0 is the album response, index 1 the profile response
            for (int i = 0; i < size; i++) {
                BaseResponse response = responses.get(i);
                // Each successful reply persists the user, so it can be saved twice. Example:
                // album code 0 and profile code 5 saves the user and posts the avatar list once,
                // reports code 5, and the view gets onSaveFailed.
                if (response.getCode() == 0) {
                    if (i == 0) {
                        saveUserInfo(userInfo);
                        EventBus.getDefault().post(new AvatarListHolder(avatars));
                    }
                    else {
                        saveUserInfo(userInfo);
                    }
                } else {
                    // A fresh ApiCallback is used only for its standard failure reporting of the
                    // code and message.
                    new ApiCallback<Void>().onFailed(response.getCode(), response.getInfo());
                    result = false;
                }
            }

            // Copied into an effectively final variable so the lambda can read it.
            boolean finalResult = result;
            ifViewAttached(view -> {
                if (finalResult) {
                    view.onSaveFinished(userInfo, avatars);
                }
                else {
                    view.onSaveFailed();
                }
            });
        }, t -> ifViewAttached(EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView::onSaveFailed)));
    }

    /**
     * With a null userInfo only the album is saved, and an empty list does nothing. With a
     * non-empty list both are saved. Otherwise only the profile is sent.
     */
    @Override
    public void saveInfoAndAvatars(UserInfo userInfo, List<AvatarInfo> avatars) {
        if (userInfo == null) {
            if (avatars.size() == 0) {
                return;
            }
            // The head portrait is treated as changed when the first avatar's URL differs from the
            // stored one. Example: stored "a.jpg" and first avatar "b.jpg" gives true.
            boolean headChanged = !TextUtils.equals(MyApp.getInstance().getUserInfo().getHeadPortrait(), avatars.get(0).photoUrl);
            requestSaveAvatars(avatars).compose(cachedLoadingTransformer()).subscribe(new AvatarUploadCallback(this, avatars, headChanged, userInfo));
        } else {
            if (avatars != null && avatars.size() != 0) {
                saveInfoWithAvatars(userInfo, avatars);
            } else {
                // Blanked before sending; InviterSaveCallback restores it on success.
                String inviterTalkId = userInfo.getInviterTalkId();
                userInfo.setInviterTalkId("");
                requestUpdateInfo(userInfo).compose(cachedLoadingTransformer()).subscribe(new InviterSaveCallback(this, userInfo, inviterTalkId, avatars));
            }
        }
    }
}
