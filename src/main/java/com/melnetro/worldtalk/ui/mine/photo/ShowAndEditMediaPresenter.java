/*
 * Drives adding and removing a user's photos and videos. New media is uploaded through
 * CosUploader, and each upload gets a listener object built with this presenter and the media
 * info. The helpers submitImages, submitVideoInfo, uploadThumbnail and uploadLocalImages save
 * metadata or start further uploads. Metadata is posted to apiService.insertUserPhotos under an
 * "images" key, composed against the lifecycle owner. Delete and reload calls are handed unchanged
 * to two child presenters that share this presenter's owner.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.DeleteMediaInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.VideoInfo;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAndEditMediaPresenter extends BaseMvpPresenter<ShowAndEditMediaContract.ShowAndEditMediaView> implements ShowAndEditMediaContract.IShowAndEditMedia {
    static final String TAG = ShowAndEditMediaPresenter.class.getSimpleName();

    /**
     * Set only by uploadLocalImages; the other uploads keep their CosUploader in a local variable.
     */
    private CosUploader mediaUploader;
    private MyMediaPresenter deletePresenter;
    private MyPhotoPresenter mediaOperator;

    /**
     * Both child presenters get the same lifecycle owner and are registered with the base
     * presenter through addChildPresenters.
     */
    public ShowAndEditMediaPresenter(LifecycleOwner owner) {
        super(owner);
        deletePresenter = new MyMediaPresenter(owner);
        mediaOperator = new MyPhotoPresenter(owner);
        addChildPresenters(deletePresenter, mediaOperator);
    }

    /**
     * Parses the number between the last underscore and the last dot. For example, "photo_12.jpg"
     * gives start 5 and end 8, so "12" parses to 12. Returns -1 for a null or empty name, a name
     * missing either mark, an underscore at index 0, a dot straight after the underscore as in
     * "a_.png", or non-numeric text such as "photo_ab.jpg", whose exception is caught.
     */
    final int parseIndex(String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        int result = -1;
        try {
            // 从图片名称中取序号
            int end = name.lastIndexOf(".");
            int start = name.lastIndexOf("_");
            if (end > 0 && start > 0 && end > start + 1) {
                result = Integer.parseInt(name.substring(start + 1, end));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the whole list as one request, and MediaSaveCallback handles the response.
     */
    final void submitImages(List<ImageInfo> imageInfos) {
        //保存到服务器
        Map<String, Object> params = new HashMap<>();
        params.put("images", imageInfos);

        apiService.insertUserPhotos(params)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new MediaSaveCallback(this));
    }

    /**
     * 删除用户媒体
     */
    @Override
    public void deleteMediaOfUser(String userId, List<DeleteMediaInfo> deleteMediaInfoList) {
        deletePresenter.deleteMediaOfUser(userId, deleteMediaInfoList);
    }

    /**
     * 删除用户自己的媒体
     */
    @Override
    public void deleteSelfMedia(List<DeleteMediaInfo> deleteMediaInfoList) {
        deletePresenter.deleteSelfMedia(deleteMediaInfoList);
    }

    /**
     * 删除用户自己的所有媒体
     */
    @Override
    public void deleteSelfMediaAll(List<DeleteMediaInfo> deleteMediaInfoList) {
        deletePresenter.deleteSelfMediaAll(deleteMediaInfoList);
    }



    /**
     * Uploads the video's thumbnail on its own with the SAMPLE put type, to "image//" followed by
     * its file name. VideoThumbnailUploadListener receives the same VideoInfo, so the result stays
     * tied to that video.
     */
    void uploadThumbnail(VideoInfo videoInfo) {

        UploadConfig uploadConfig = UploadConfig.createFallbackConfig(MyApp.getInstance());
        uploadConfig.setFilePath(videoInfo.getThumbnail());
        uploadConfig.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        String remoteDir = "image//" + FileUtils.fileNameOf(videoInfo.getThumbnail(), 0);
        uploadConfig.setRemoteDir(remoteDir);

        CosUploader cosUploader = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE,
                new VideoThumbnailUploadListener(this, videoInfo));
        cosUploader.uploadBatch(uploadConfig);
    }

    /**
     * 删除对方所有媒体
     */
    @Override
    public void deleteMediaOfUserAll(String userId, List<DeleteMediaInfo> deleteMediaInfoList) {
        deletePresenter.deleteMediaOfUserAll(userId, deleteMediaInfoList);
    }

    /**
     * 刷新获取个人媒体列表
     */
    @Override
    public void loadPhotos(int showLoadingType, String userId) {
        mediaOperator.loadPhotos(showLoadingType, userId);
    }

    /**
     * 保存自己的视频信息
     */
    void submitVideoInfo(VideoInfo videoInfo) {

        //保存到服务器
        Map<String, Object> params = new HashMap<>();
        // A single VideoInfo goes under the same "images" key that submitImages uses for a list,
        // and ImageUploadCallback handles the response rather than MediaSaveCallback.
        params.put("images", videoInfo);

        apiService.insertUserPhotos(params)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ImageUploadCallback(this));
    }


    /**
     * 添加视频
     */
    @Override
    public void addVideo(VideoInfo videoInfo) {
        // Loading is shown before the upload starts. The file goes up with the SLICE put type to
        // "video//" plus its file name.
        ifViewAttached(view -> view.showLoading3());
        // 上传视频
        UploadConfig uploadConfig = UploadConfig.createFallbackConfig(MyApp.getInstance());
        uploadConfig.setFilePath(videoInfo.getUrl());
        String remoteDir = "video//" + FileUtils.fileNameOf(videoInfo.getUrl(), 0);
        uploadConfig.setRemoteDir(remoteDir);
        uploadConfig.uploadType = UploadConfig.TypeEnum.HeadPortrait;

        CosUploader cosUploader = new CosUploader("video/", CosUploader.PUT_TYPE.SLICE,
                new VideoUploadListener(this, videoInfo));
        cosUploader.uploadBatch(uploadConfig);
    }

    /**
     * 添加图片
     */
    @Override
    public void addImages(List<ImageInfo> imageInfos) {
        // URLs are copied in list order, so the listener's urlList lines up index by index with
        // imageInfos. A null or empty list returns before loading is shown.
        List<String> urlList = new ArrayList<>();
        if (imageInfos != null) {
            for (int i = 0; i < imageInfos.size(); i++) {
                urlList.add(imageInfos.get(i).getUrl());
            }
        }

        if (urlList.isEmpty()) {
            return;
        }
        // 显示loading
        ifViewAttached(view -> {
            view.showLoading3();
        });

        UploadConfig uploadConfig = UploadConfig.createFallbackConfig(MyApp.getInstance());
        uploadConfig.setFileList(urlList);
        String remoteDir = "image/";
        uploadConfig.setRemoteDir(remoteDir);
        uploadConfig.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        // The same uploadConfig is handed to the listener as well as used for this upload.
        CosUploader cosUploader = new CosUploader(remoteDir, CosUploader.PUT_TYPE.LIST,
                new ImageUploadListener(this, urlList, imageInfos, uploadConfig));
        cosUploader.uploadBatch(uploadConfig);
    }

    /**
     * Collects non-empty local thumbnail paths, so filePaths can be shorter than uploadImages and
     * positions need not match. The caller's config is reused, with its file list, remote dir and
     * type overwritten to DynamicState. A null uploadImages throws NullPointerException at size().
     */
    void uploadLocalImages(UploadConfig uploadConfig, List<ImageInfo> uploadImages) {
        List<String> filePaths = new ArrayList<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            if (!TextUtils.isEmpty(uploadImages.get(i).getLocalThumbnail())) {
                filePaths.add(uploadImages.get(i).getLocalThumbnail());
            }
        }

        String remoteDir = "image/";
        uploadConfig.setFileList(filePaths);
        uploadConfig.setRemoteDir(remoteDir);
        uploadConfig.uploadType = UploadConfig.TypeEnum.DynamicState;
        mediaUploader = new CosUploader(remoteDir, CosUploader.PUT_TYPE.LIST,
                new ThumbnailUploadListener(this, filePaths, uploadImages));
        mediaUploader.uploadBatch(uploadConfig);
    }


}
