/*
 * Finishes the single-file portrait upload started by
 * EditPersonalInformationPresenter.uploadPortraitWithUploader and always hides the loading
 * indicator first. When the first returned entry is non-empty, it becomes the portrait and the
 * info goes on to saveUserInfo. An unusable result or an upload error shows the upload-failed
 * toast instead.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import app.mvp.LoadableView;
import app.upload.CosUploader;
import app.util.DateFormatter;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

class HeadPortraitUploadListener implements CosUploader.onUpLoadListener {
    final EditPersonalInformationPresenter presenter;
    final UserInfo info;

    HeadPortraitUploadListener(EditPersonalInformationPresenter presenter, UserInfo userInfo) {
        this.presenter = presenter;
        info = userInfo;
    }

    @Override
    public void onSuccess(List<String> list) {
        presenter.ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::hideLoading3);
        // A null or empty list, or an empty first entry, counts as failure, and nothing is saved.
        if (list == null || list.isEmpty() || DateFormatter.isEmpty(list.get(0))) {
            presenter.ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::hideLoading3);
            ToastUtil.showShort(R.string.complete_upload_head_error);
        } else {
            // The remote path replaces the local one before saving, so the server receives the
            // uploaded portrait.
            info.setHeadPortrait(list.get(0));
            presenter.saveUserInfo(info);
        }
    }

    @Override
    public void onError(int code, String message) {
        presenter.ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::hideLoading3);
        ToastUtil.showShort(R.string.complete_upload_head_error);
    }

    @Override
    public void onProgress(long l) {
    }
}
