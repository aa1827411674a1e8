/*
 * Finishes the portrait-plus-thumbnail upload started by
 * EditPersonalInformationPresenter.uploadHeadPortrait. On success it hides the loading indicator
 * and sorts each returned path into the thumbnail or the portrait field. It then hands the updated
 * info to the view's onHeadPortraitUploaded rather than saving it. An unusable result or an upload
 * error shows a toast instead.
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

class HeadPortraitsUploadListener implements CosUploader.onUpLoadListener {
    final EditPersonalInformationPresenter presenter;
    /**
     * The local paths that were sent, one or two of them. Only their count is used, to check that
     * every file came back.
     */
    final List paths;
    final UserInfo info;

    HeadPortraitsUploadListener(EditPersonalInformationPresenter presenter, List list, UserInfo userInfo) {
        this.presenter = presenter;
        paths = list;
        info = userInfo;
    }

    @Override
    public void onSuccess(List<String> list) {
        presenter.ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::hideLoading3);
        // Success needs a non-empty first entry and one result per sent path. For example, two
        // paths sent but one returned counts as failure.
        if (list != null && !list.isEmpty() && !DateFormatter.isEmpty(list.get(0)) && list.size() == paths.size()) {
            // The thumbnail is reset first, so a result without a thumbnail entry leaves it empty
            // instead of keeping the local thumbnail path.
            info.setHeadPortraitThumb("");
            for (String str : list) {
                // A path containing "thumbnail" becomes the thumbnail, and every other path
                // becomes the portrait, with the last one winning if there are several.
                if (str.contains("thumbnail")) {
                    info.setHeadPortraitThumb(str);
                } else {
                    info.setHeadPortrait(str);
                }
            }
            presenter.ifViewAttached(view -> view.onHeadPortraitUploaded(info));
        } else {
            presenter.ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::hideLoading3);
            ToastUtil.showShort(R.string.complete_upload_head_error);
        }
    }

    @Override
    public void onError(int code, String message) {
        presenter.ifViewAttached((MvpBasePresenter.ViewAction<EditPersonalInformationContract.EditPersonalInformationView>) LoadableView::hideLoading3);
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void onProgress(long progress) {
    }
}
