/*
 * Contract between the report screen and its presenter. The View side supplies the talk id,
 * remark, moment id and report type, and it receives upload errors, success and blocking errors.
 * The Presenter side loads the reported user's info and submits images through an UploadConfig.
 */
package com.melnetro.worldtalk.ui.report;

import app.upload.UploadConfig;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import java.util.List;

public interface ReportContract {
    interface View extends BaseView {
        String getTalkId();
        void showUploadError(int code, String errorMessage);
        void onReportSucceeded();
        String getRemark();
        Long getMomentsId();
        String getReportType();
        void showError(String errorMsg);
    }
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        abstract void submit(UploadConfig uploadConfig, List<String> imageList);

        public abstract void loadUserInfo(String talkId);
    }
}
