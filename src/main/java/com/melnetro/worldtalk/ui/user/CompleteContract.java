/*
 * Pairs the view callbacks and presenter operations for saving a profile and its avatar. The
 * presenter submits user info or prepares an avatar image, and answers through the view's save,
 * upload, URL and error callbacks.
 */
package com.melnetro.worldtalk.ui.user;

import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.upload.UploadConfig;

public interface CompleteContract {

    interface View extends BaseView {


        void showError(int code, String msg);

        void onUploadSucceeded(String url);

        void onUploadError(int code, String msg);

        void onSaveSuccess();

        void onImageUrlReady(String url);


    }

    public abstract class Presenter extends BasePresenter<CompleteContract.View> {
        public Presenter(CompleteContract.View mView) {
            super(mView);
        }


        abstract void updateUserInfo(UserInfo info);

        /**
         * path may be a local file or an http(s) URL; the implementation decides whether an upload
         * is needed.
         */
        abstract void handleHeadPortrait(UploadConfig config, String path);
    }
}
