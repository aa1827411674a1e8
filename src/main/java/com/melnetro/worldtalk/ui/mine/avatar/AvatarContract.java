/*
 * Declares the two sides of the avatar album screen. IAvatar is what the presenter offers (album
 * loading and image or video upload), and AvatarView is what the presenter calls back with the
 * album list, upload results or upload failure.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import com.melnetro.worldtalk.data.AvatarInfo;

import app.mvp.LoadableView;
import app.upload.UploadConfig;

import java.util.List;

public interface AvatarContract {

    interface IAvatar {
        void uploadImage(UploadConfig uploadParams, String path);
        void uploadVideo(UploadConfig uploadParams, String path,String thumbnail);
        void loadAlbums(String userId);
    }

    interface AvatarView extends LoadableView {
        void showAvatarList(List<AvatarInfo> result);
        void onHeadUploaded(String localPath, String url);

        /**
         * thumb is empty when none of the uploaded urls contains the word thumbnail.
         */
        void onPhotoUploaded(String url,String thumb);

        void onUploadError();
    }


}
