/*
 * Manages the user's custom emoji. It lists them from the local database, uploads a picture and
 * registers it with the server, and reorders or deletes emoji through the API. Uploads pick one of
 * three transports from global config and report back through a
 * ChatPresenter.OnUploadProgressListener. The server's insert reply is saved locally by
 * EmotionInfoCallback. Loading is shown before uploads, sorting and deletion.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.text.TextUtils;
import android.util.Log;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.EmotionInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.progress.ProgressRequestBody;
import com.melnetro.worldtalk.ui.chat.ChatPresenter;

import app.apollo.GlobalConfig;
import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.net.RxTransformers;
import app.s3.transfer.S3Uploader;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.FileUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EmotionDealPresenter extends BaseMvpPresenter<EmotionDealContract.IEmotionDealView> implements EmotionDealContract.IEmotionDeal {
    private UploadConfig fileUploader;
    private EmotionListTask helper;
    public EmotionDealPresenter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        fileUploader = UploadConfig.createSampleConfig(MyApp.getInstance());
        helper = new EmotionListTask();
    }
    @Override
    public void loadEmotions() {
        // Only entries stored for the current user's talk id are returned, highest OrderId first.
        String talkId = MyApp.getInstance().getUserInfo().getTalkId();
        List<EmotionInfo> infoList = MyApp.getInstance().getDaoSession().getEmotionInfoDao().queryBuilder().where(EmotionInfoDao.Properties.TalkId.eq(talkId)).orderDesc(EmotionInfoDao.Properties.OrderId).list();
        Log.e("qureyEmotion", JSON.toJSONString(infoList));
        ifViewAttached(v->v.showEmotions(infoList));
    }
    private void uploadEmotion2(String filePath, int type, int width, int height) {
        ifViewAttached(LoadableView::showLoading3);
        // The listener carries type, width and height past the upload.
        uploadFile(filePath,new EmotionUploadListener(this,type,width,height));
    }
    /**
     * Builds a comma-separated id list with no trailing comma. For example, ids 3, 7 and 9 give
     * "3,7,9", and an empty list gives an empty string.
     */
    private String joinIds(List<EmotionInfo> list){
        StringBuffer ids = new StringBuffer();
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            ids.append("" + list.get(i).getId());
            if (i!=size-1)ids.append(",");
        }
        return ids.toString();
    }

    @Override
    public void moveToTop(List<EmotionInfo> infos) {
        // An empty selection returns before loading is shown, and no request is sent.
        if (infos.size()==0)return;
        String talkId = AppSettings.getUserInfo().getTalkId();
        String ids = joinIds(infos);
        ifViewAttached(v->v.showLoading3());
        apiService.sortEmojis(talkId,ids)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new SaveEmotionsCallback(this,infos));
    }

    @Override
    public void deleteEmotions(List<EmotionInfo> infos) {
        // An empty selection returns before loading is shown, and no request is sent.
        if (infos.size()==0)return;
        String talkId = AppSettings.getUserInfo().getTalkId();
        String ids = joinIds(infos);
        ifViewAttached(v->v.showLoading3());
        apiService.deleteEmojis(talkId,ids)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new DeleteEmotionsCallback(this,infos));
    }

    /**
     * Registers an uploaded emoji's path with the server for the current user. EmotionInfoCallback
     * then stores the returned id locally and adds the entry to the view.
     */
    final void requestEmotion(String path, int type, int width, int height){
        String talkId = AppSettings.getUserInfo().getTalkId();
        apiService.insertEmoji(path,type,1,talkId,width,height)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new EmotionInfoCallback(this,path,type,talkId,width,height));
    }

    @Override
    public void uploadEmotion(String filePath, int type, int width, int height){
        uploadEmotion2(filePath, type, width, height);
    }

    /***
     * 上传图片
     */
    public void uploadFile(String file, ChatPresenter.OnUploadProgressListener listener) {
        // A blank path or a missing file returns without notifying the listener.
        if (TextUtils.isEmpty(file)) return;
        File localFile = new File(file);
        if (!localFile.exists()) return;
        // a configured override of 0, 1 or 2 replaces the default upload type
        int type;
        if (GlobalConfig.maxConcurrentUploads==0||GlobalConfig.maxConcurrentUploads==1||GlobalConfig.maxConcurrentUploads==2)
            type = GlobalConfig.maxConcurrentUploads;
        else type = GlobalConfig.uploadProgress;

        // Type 2 sends the file through S3Uploader, and results reach the listener via
        // UploadManagerListener.
        if (type==2){

            S3Uploader manager = S3Uploader.newInstance();
            manager.upload(file, new UploadManagerListener(this,listener));

        }else if (type==0){
            // Type 0 builds a fresh sample config for the chat upload type, with the remote path
            // made from "image//" and the file name.
            UploadConfig config = UploadConfig.createSampleConfig(MyApp.getInstance());
            config.setFilePath(file);
            config.uploadType = UploadConfig.TypeEnum.Chat;
            config.setRemoteDir("image//" + FileUtils.getFileName(file, 0));

            CosUploader uploader = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE,
                    new OssUploadListener(this,listener));
            uploader.uploadBatch(config);
        }else if (type==1){
            // Type 1 posts the file as a multipart "files" part whose body reports progress
            // through ProgressCallback.
            ProgressRequestBody requestBody = new ProgressRequestBody( RequestBody.create(MediaType.parse("multipart/form-data"), localFile),new ProgressCallback(this,listener));
            MultipartBody firstPart = new MultipartBody.Builder()
                    .addFormDataPart("files", FileUtils.getFileName(file, 0), requestBody)
                    .build();
            // The first upload argument is the text after the last dot, for example "png" for
            // "/a/b.png". A path ending in a dot gives an empty string and nothing is sent. Any
            // type other than 0, 1 or 2 also sends nothing.
            String modular = file.substring(file.lastIndexOf(".")+1);
            if (TextUtils.isEmpty(modular)) return;
            ApiClient.getService().uploadFile(modular,0,firstPart)
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new UploadCallback(this,listener));
        }
    }
}
