/*
 * Drives the screen's network work: loading the price list, uploading one photo at a time to
 * remote storage, and submitting the application with the current user's profile and the two
 * remote photo paths. Each call shows loading first. Results come back through separate callback
 * objects that call into the view.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

public class AskForBecomeChatterPresenter extends BaseMvpPresenter<AskForBecomeChatterContract.AskForBecomeChatterView> implements AskForBecomeChatterContract.IAskForBecomeChatter {

    /**
     * A single upload config shared by every upload. Its file list, remote directory and upload
     * type are set again on each call.
     */
    private UploadConfig uploader;

    public AskForBecomeChatterPresenter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        uploader = UploadConfig.createFallbackConfig(MyApp.getInstance());
    }

    @Override
    public void loadPriceList() {
        // The query sends the fixed code 11 together with the channel values.
        // RechargeSortWrapCallback receives the result.
        ifViewAttached(LoadableView::showLoading3);
        apiService.queryPayPrice(11, ChannelUtils.getBuriedPointChannel(), ChannelUtils.getChannelType())
                .compose(cachedLoadingTransformer())
                .subscribe(new RechargeSortWrapCallback(this));
    }

    /**
     * An empty path returns before any loading is shown. Otherwise the single path is uploaded,
     * and PhotoUploadCallback carries the side and local path back to the view along with the
     * remote path.
     */
    public void uploadImage(final int side, final String path) {
        if (TextUtils.isEmpty(path)) return;
        List<String> localPictureList = new ArrayList<>();
        localPictureList.add(path);
        if (localPictureList.isEmpty()) return;
        ifViewAttached(LoadableView::showLoading3);
        uploader.setFileList(localPictureList);
        uploader.setRemoteDir("image/");
        uploader.uploadType = UploadConfig.TypeEnum.AnchorAuthentication;
        new CosUploader("image/", CosUploader.PUT_TYPE.LIST, new PhotoUploadCallback(this, side, path)).uploadBatch(uploader);
    }


    @Override
    public void submitApplication(String front, String vertical) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Without cached user info, nothing is sent and no loading is shown.
        if (userInfo == null) return;
        ifViewAttached(LoadableView::showLoading3);
        apiService.insertAnchorApplyIdent(userInfo.getTalkId(), userInfo.getName(), userInfo.getHeadPortrait(), userInfo.getSex(), front, vertical, userInfo.getCountry())
                .compose(cachedLoadingTransformer())
                .subscribe(new AskForObserver(this));
    }

}
