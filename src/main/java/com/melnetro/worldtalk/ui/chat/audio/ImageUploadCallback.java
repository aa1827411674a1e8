/*
 * Upload listener made by `AudioCallPresenter.uploadImage`. It keeps the presenter and the button
 * data so that a finished upload becomes a report request through `sendUploadedImage`.
 */
package com.melnetro.worldtalk.ui.chat.audio;

import app.upload.CosUploader;

import java.util.List;

class ImageUploadCallback implements CosUploader.onUpLoadListener {

    final AudioCallPresenter presenter;
    final String extraInfo;
    
    ImageUploadCallback(AudioCallPresenter presenter, String extraInfo) {
        this.presenter = presenter;
        this.extraInfo = extraInfo;
    }
    
    @Override
    public void onSuccess(List<String> remoteUrlList) {
        // Only a result with exactly one URL sends the report. A null list, an empty list or a
        // multi-URL list is dropped without notice.
        if (null != remoteUrlList && 1 == remoteUrlList.size()) {
            presenter.sendUploadedImage(remoteUrlList.get(0), extraInfo);
        }
    }

    @Override
    public void onProgress(long uploadSize) {

    }

    @Override
    public void onError(int errorCode, String msg) {
        
    }
}
