/*
 * Builds a moment from the signed-in user's profile and the picked media, then sends it either
 * directly or after uploading its files. publish and publishMoment stamp the profile fields onto
 * the shared moment field and choose images, a video or plain text from the item list. They then
 * bump the matching usage counters and start one upload or call sendTextMoment. Each upload method
 * replaces the uploader field with a new CosUploader whose listener gets this presenter, so
 * resetState can cancel only the latest upload. After dispatch, the draft's address, content and
 * permission are cached and a SENDING event is posted on the default EventBus.
 */
package com.melnetro.worldtalk.ui.publish;

import android.text.TextUtils;

import app.picture.style.PublishCache;
import app.chat.event.PublishInfoHolder;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.ContextUtils;
import app.util.FileUtils;

import com.melnetro.worldtalk.adapter.publish.PublishItem;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.PublishInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishPresenter extends PublishContract.Presenter {

    /**
     * Sends the finished moment; sendTextMoment is its only caller here, and it passes a
     * PublishCallback bound to this presenter.
     */
    private PublishModel model = new PublishModel();

    /**
     * Holds the most recently started upload; each upload method overwrites it, so resetState
     * reaches only the newest one.
     */
    private CosUploader uploader;

    class UploadState {
        public int progress = 0;
        public boolean active = true;
        public boolean ready = true;
        public boolean failed = false;
        public int retryCount = 0;
        public int total = 0;
    }

    public PublishPresenter(PublishContract.View view) {
        super(view);
    }

    /**
     * Moment being published. publish or publishMoment sets it before any upload or send starts,
     * and sendTextMoment does nothing while it is null.
     */
    MomentInfo moment;

    /**
     * Stamps the current user's ident status onto the moment and hands it to the model. Any
     * exception is only printed, so callers get no failure signal. The upload methods also call
     * this directly when there is nothing to upload.
     */
    final void sendTextMoment() {
        try {
            if (moment == null) {
                return;
            }
            moment.setIdentStatus(MyApp.getInstance().getUserInfo().getIdentStatus());
            model.publishMoment(moment, new PublishCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void resetState() {
        // Only the latest uploader is cancelled; before any upload has started this does nothing.
        if (uploader != null) {
            uploader.cancel();
        }
    }

    /**
     * 上传有缩略图的图片
     */
    void uploadImageThumbnails(UploadConfig cfg, List<ImageInfo> imageInfos) {
        // Only images with a non-empty local thumbnail are queued. For three images where the
        // second lacks one, the list holds two paths and its positions no longer match imageInfos;
        // the listener receives both lists.
        List<String> fileList = new ArrayList<String>();
        for (int i = 0; i < imageInfos.size(); i++) {
            if (!TextUtils.isEmpty(imageInfos.get(i).getLocalThumbnail())) {
                fileList.add(imageInfos.get(i).getLocalThumbnail());
            }
        }
        cfg.setFileList(fileList);
        cfg.setRemoteDir("image/");
        cfg.uploadType = UploadConfig.TypeEnum.DynamicState;
        uploader = new CosUploader("image/", CosUploader.PUT_TYPE.LIST, new ThumbnailUploadListener(this, fileList, imageInfos));
        uploader.uploadBatch(cfg);
    }

    @Override
    public void publish(UploadConfig cfg, MomentInfo moment, List<PublishItem> mDatas) {
        // Without a network nothing is changed or cached: the user sees a toast and the moment
        // field keeps its previous value.
        if (!ContextUtils.isNetworkAvailable(MyApp.getInstance())) {
            ToastUtil.showShort(R.string.no_network);
            return;
        }
        // Content and address are read from the view here, overwriting whatever the passed moment
        // held; publishMoment keeps the moment's own values instead.
        String content = view.getContent();
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        this.moment = moment;
        this.moment.setContent(content);
        this.moment.setSex(userInfo.getSex());
        this.moment.setName(userInfo.getName());
        this.moment.setHeadPortrait(userInfo.getHeadPortrait());
        this.moment.setLanguage(userInfo.getLanguage());
        this.moment.setCountry(userInfo.getCountry());
        this.moment.setAddress(view.getAddress());
        this.moment.setTalkId(userInfo.getTalkId());
        this.moment.setVip(userInfo.getVip());

        List<ImageInfo> imageInfos = new ArrayList<>();
        VideoInfo videoInfo = null;
        // Type 1 items are cast to images and type 2 to a video; the scan stops at the first video
        // and skips any other type. For [image, image, video] both images and the video are
        // collected, but the image branch below wins, so the video is neither uploaded nor cached.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getItemType() == 2) {
                videoInfo = ((VideoInfo) mDatas.get(i).getData());
                break;
            } else if (mDatas.get(i).getItemType() == 1) {
                ImageInfo imageInfo = ((ImageInfo) mDatas.get(i).getData());
                imageInfos.add(imageInfo);
            }
        }
        if (!imageInfos.isEmpty()) {
            AppCountInfoManage.addPublicCircleContentPhotoCount();
            // Counts the images whose own type is 2. A positive count bumps both the private-photo
            // counter and the private-photo size counter, e.g. two such images add 2 to the size.
            int photoSize = 0;
            for (ImageInfo imageInfo : imageInfos) {
                if (imageInfo.getType() == 2) {
                    ++photoSize;
                }
            }
            if (photoSize > 0) {
                AppCountInfoManage.addPublicCircleContentPrivatePhotoCount();
                AppCountInfoManage.addPublicCircleContentPrivatePhotoSize(photoSize);
            }
            // Moment type 2 marks an image moment; the upload is started before the images are
            // written to the cache.
            this.moment.setType(2);
            uploadImageUrls(cfg, imageInfos);
            PublishCache.getInstance().saveImages(imageInfos);
        } else if (videoInfo != null) {
            AppCountInfoManage.addPublicCircleContentVideoCount();
            this.moment.setType(3);
            uploadVideoUrl(cfg, videoInfo);
            PublishCache.getInstance().saveVideoInfo(videoInfo);
        } else {
            // A moment with no media and empty text is dropped silently: no counter, no cache
            // write and no SENDING event.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            AppCountInfoManage.addPublicCircleContentTextCount();
            this.moment.setType(1);
            sendTextMoment();
        }
        // Reached by every branch that dispatched something, including uploads still in flight, so
        // SENDING is posted before the outcome is known.
        PublishInfo publishInfo = new PublishInfo();
        publishInfo.setAddress(moment.getAddress());
        publishInfo.setContent(moment.getContent());
        publishInfo.setPermission(moment.getPermission());
        PublishCache.getInstance().savePublishInfo(publishInfo);
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.SENDING));
        view.showMessage4("");
    }

    /**
     * 上传视频封面
     */
    void uploadVideoThumbnail(UploadConfig cfg, VideoInfo videoInfo) {
        // Uploads the single cover file as a simple put; the remote path is "image//" followed by
        // the cover's file name.
        cfg.setFilePath(videoInfo.getThumbnail());
        cfg.uploadType = UploadConfig.TypeEnum.DynamicState;
        cfg.setRemoteDir("image//" + FileUtils.getFileName(videoInfo.getThumbnail(), 0));
        uploader = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE, new VideoThumbnailListener(this, videoInfo));
        uploader.uploadBatch(cfg);
    }

    public void publishMoment(MomentInfo moment, List<PublishItem> mDatas) {
        // Builds its own fallback upload config from the application context instead of taking one
        // from the caller. The config is created before the network check, so it is made even when
        // nothing is sent.
        UploadConfig cfg = UploadConfig.createFallbackConfig(MyApp.getInstance());
        if (!ContextUtils.isNetworkAvailable(MyApp.getInstance())) {
            ToastUtil.showShort(R.string.no_network);
            return;
        }
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Unlike publish, content and address are not read from a view: the moment must already
        // carry them, and the text branch checks the stored content.
        this.moment = moment;
        this.moment.setSex(userInfo.getSex());
        this.moment.setName(userInfo.getName());
        this.moment.setHeadPortrait(userInfo.getHeadPortrait());
        this.moment.setLanguage(userInfo.getLanguage());
        this.moment.setCountry(userInfo.getCountry());
        this.moment.setTalkId(userInfo.getTalkId());
        this.moment.setVip(userInfo.getVip());

        List<ImageInfo> imageInfos = new ArrayList<>();
        VideoInfo videoInfo = null;
        // Same media scan as publish, except that any item whose type is neither 1 nor 2 ends the
        // scan, so images after such an item are ignored.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getItemType() == 2) {
                videoInfo = ((VideoInfo) mDatas.get(i).getData());
                break;
            } else if (mDatas.get(i).getItemType() == 1) {
                ImageInfo imageInfo = ((ImageInfo) mDatas.get(i).getData());
                imageInfos.add(imageInfo);
            } else {
                break;
            }
        }
        if (!imageInfos.isEmpty()) {
            AppCountInfoManage.addPublicCircleContentPhotoCount();
            int photoSize = 0;
            for (ImageInfo imageInfo : imageInfos) {
                if (imageInfo.getType() == 2) {
                    ++photoSize;
                }
            }
            if (photoSize > 0) {
                AppCountInfoManage.addPublicCircleContentPrivatePhotoCount();
                AppCountInfoManage.addPublicCircleContentPrivatePhotoSize(photoSize);
            }
            // 上传图片
            this.moment.setType(2);
            uploadImageUrls(cfg, imageInfos);
            PublishCache.getInstance().saveImages(imageInfos);
        } else if (videoInfo != null) {
            AppCountInfoManage.addPublicCircleContentVideoCount();
            // 上传视频
            this.moment.setType(3);
            uploadVideoUrl(cfg, videoInfo);
            PublishCache.getInstance().saveVideoInfo(videoInfo);
        } else {
            if (TextUtils.isEmpty(this.moment.getContent())) {
                return;
            }
            AppCountInfoManage.addPublicCircleContentTextCount();
            this.moment.setType(1);
            sendTextMoment();
        }
        // Same caching and SENDING event as publish, but the view is not notified.
        PublishInfo publishInfo = new PublishInfo();
        publishInfo.setAddress(this.moment.getAddress());
        publishInfo.setContent(this.moment.getContent());
        publishInfo.setPermission(this.moment.getPermission());
        PublishCache.getInstance().savePublishInfo(publishInfo);
        EventBus.getDefault().post(new PublishInfoHolder(PublishCache.PublishStateEnum.SENDING));
    }

    /**
     * Reads the number between the last underscore and the last dot of a path, e.g. "pic_12.jpg"
     * gives 12. Returns -1 for an empty path, when either mark is missing or at position 0, when
     * nothing lies between them as in "a_.jpg", or when that text is not an integer as in
     * "pic_a.jpg".
     */
    int getIndex(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        try {
            int lastPointIndex = path.lastIndexOf(".");
            int lastSplitIndex = path.lastIndexOf("_");
            if (lastPointIndex > 0 && lastSplitIndex > 0 && lastPointIndex > (lastSplitIndex + 1)) {
                return Integer.parseInt(path.substring(lastSplitIndex + 1, lastPointIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void uploadImageUrls(UploadConfig cfg, List<ImageInfo> imageInfos) {
        // Every image's getUrl is queued whatever its value; a null or empty list skips the upload
        // and calls sendTextMoment straight away.
        List<String> fileList = new ArrayList<String>();
        if (imageInfos != null) {
            for (int i = 0; i < imageInfos.size(); i++) {
                fileList.add(imageInfos.get(i).getUrl());
            }
        }
        if (fileList.isEmpty()) {
            sendTextMoment();
            return;
        }
        cfg.setFileList(fileList);
        cfg.setRemoteDir("image/");
        cfg.uploadType = UploadConfig.TypeEnum.DynamicState;
        uploader = new CosUploader("image/", CosUploader.PUT_TYPE.LIST, new ImageUploadListener(this, fileList, imageInfos, cfg));
        uploader.uploadBatch(cfg);
    }

    private void uploadVideoUrl(UploadConfig cfg, VideoInfo videoInfo) {
        String videoUrl = videoInfo.getUrl();
        // An empty URL, or one already starting with http (which also covers https), needs no
        // upload, so the moment is sent directly.
        if (TextUtils.isEmpty(videoUrl) || videoUrl.startsWith("http") || videoUrl.startsWith("https")) {
            sendTextMoment();
            return;
        }
        cfg.setFilePath(videoInfo.getUrl());
        cfg.uploadType = UploadConfig.TypeEnum.DynamicState;
        // The file goes up as a sliced put under "video//" plus the file's own name.
        cfg.setRemoteDir("video//" + FileUtils.getFileName(videoInfo.getUrl(), 0));
        uploader = new CosUploader("video/", CosUploader.PUT_TYPE.SLICE, new VideoUploadListener(this, videoInfo, cfg));
        uploader.uploadBatch(cfg);
    }
}
