/*
 * Turns each upload request into a file list and runs one CosUploader list upload for it, showing
 * the loading indicator until the uploader answers. A successful reply goes to showUploadResult in
 * file order, while an empty reply or any error goes to showEmptyResult; view calls are made only
 * while a view is attached.
 */
package app.upload;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads authentication photos with CosUploader and reports the URLs to the UploadView.
 */
public class UploadPresenter extends BaseMvpPresenter<UploadContract.UploadView> implements UploadContract.IUpload {

    public UploadPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void uploadAvatar(String facePath, String headPortrait) {
        // The face photo is always first, so its URL is at index 0 of the result.
        List<String> files = new ArrayList<>();
        files.add(facePath);
        boolean withAvatar = !TextUtils.isEmpty(headPortrait);
        if (withAvatar) {
            files.add(headPortrait);
        }
        upload(files, UploadConfig.IMAGE_DIR, withAvatar);
    }

    @Override
    public void uploadImage(String path) {
        List<String> files = new ArrayList<>();
        files.add(path);
        upload(files, UploadConfig.IMAGE_DIR, false);
    }

    @Override
    public void uploadAuthPhoto(String localPath, String target) {
        List<String> files = new ArrayList<>();
        files.add(localPath);
        upload(files, TextUtils.isEmpty(target) ? UploadConfig.IMAGE_DIR : target, false);
    }

    /**
     * withAvatar repeats the second URL, so the view reads the avatar at index 1 and 2.
     */
    private void upload(List<String> files, String remoteDir, boolean withAvatar) {
        ifViewAttached(LoadableView::showLoading3);
        UploadConfig config = UploadConfig.createConfig(MyApp.getInstance());
        config.setFileList(files);
        config.setRemoteDir(remoteDir);
        // Every request here is tagged HeadPortrait, whichever method started it.
        config.uploadType = UploadConfig.TypeEnum.HeadPortrait;
        new CosUploader(remoteDir, CosUploader.PUT_TYPE.LIST, new CosUploader.onUpLoadListener() {
            @Override
            public void onSuccess(List<String> urls) {
                ifViewAttached(LoadableView::hideLoading3);
                if (urls == null || urls.isEmpty()) {
                    ifViewAttached(UploadContract.UploadView::showEmptyResult);
                    return;
                }
                // Example: a face and an avatar uploaded to u0 and u1 give [u0, u1, u1]; if only
                // one URL came back, nothing is repeated and the list stays [u0].
                List<String> result = new ArrayList<>(urls);
                if (withAvatar && urls.size() > 1) {
                    result.add(urls.get(1));
                }
                ifViewAttached(view -> view.showUploadResult(result));
            }

            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The error code and message are dropped, so the view sees the same empty result
                // as a reply with no URLs.
                ifViewAttached(LoadableView::hideLoading3);
                ifViewAttached(UploadContract.UploadView::showEmptyResult);
            }
        }).uploadAll(config);
    }
}
