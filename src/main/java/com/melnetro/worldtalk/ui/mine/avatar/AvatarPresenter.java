/*
 * Backs the avatar album screen by loading a user's album and uploading images and videos through
 * CosUploader, with each upload answered by a listener class that reports to the AvatarView. An
 * image upload sends the picture plus a generated thumbnail in one list. A video upload sends the
 * video in slices; its VideoUploadListener then calls uploadImageFile to upload the cover, and
 * that listener delivers the final result. The loading indicator shown at the start therefore
 * stays up across both steps.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.net.RxTransformers;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AvatarPresenter extends BaseMvpPresenter<AvatarContract.AvatarView> implements AvatarContract.IAvatar {
    /**
     * Holds the access token as this user's id; AlbumLoadCallback compares it with the requested
     * id to decide whether status-3 photos are listed.
     */
    String userId = MyApp.getInstance().getAccessToken();
    public AvatarPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadAlbums(String userId) {
        // The requested id travels with the callback so it can be compared with this presenter's
        // own userId.
        apiService.queryUserPhotoAlbum(userId).compose(RxTransformers.destroyTransformer(lifecycleOwner)).subscribe(new AlbumLoadCallback(this, userId));
    }

    @Override
    public void uploadImage(UploadConfig uploadParams, String path) {
        ifViewAttached(LoadableView::showLoading3);
        // The listener tells the thumbnail apart by the word thumbnail in its returned url, not by
        // its place in this list.
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        String thumb = FileUtils.createThumbnail(path);
        list.add(thumb);
        uploadParams.setFileList(list);
        uploadParams.setRemoteDir("image/");
        uploadParams.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        new CosUploader("image/", CosUploader.PUT_TYPE.LIST,
                new HeadUploadListener(this)).uploadBatch(uploadParams);
    }

    @Override
    public void uploadVideo(UploadConfig uploadParams, String path, String thumbnail) {
        ifViewAttached(LoadableView::showLoading3);
        uploadParams.setFilePath(path);
        uploadParams.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        uploadParams.setRemoteDir("video/" + "/" + FileUtils.getFileName(path, 0));
        // Videos use the SLICE put type, while images here and in uploadImageFile use LIST.
        new CosUploader("video/", CosUploader.PUT_TYPE.SLICE,
                new VideoUploadListener(this, uploadParams, thumbnail)).uploadBatch(uploadParams);
    }

    /**
     * Second step of a video upload, called by VideoUploadListener. It uploads only the file given
     * as thumbnail, and AvatarUploadListener keeps localPath to pair with the returned url.
     */
    public void uploadImageFile(UploadConfig uploadParams, String localPath, String thumbnail) {
        ifViewAttached(LoadableView::showLoading3);
        uploadParams.setFileList(Collections.singletonList(thumbnail));
        uploadParams.setRemoteDir("image/");
        uploadParams.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        new CosUploader("image/", CosUploader.PUT_TYPE.LIST,
                new AvatarUploadListener(this, localPath)).uploadBatch(uploadParams);

    }
}
