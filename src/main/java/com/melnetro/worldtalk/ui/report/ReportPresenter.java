/*
 * Presenter for the report screen. submit either posts the report at once when no images are
 * given, or first uploads the paths with CosUploader and lets ImageUploadCallback receive the
 * result. submitReport gathers the talk id, remark, type and moment id from the view, plus the
 * token and the current user's name and country, and posts them through saveImpeach. loadUserInfo
 * looks up the reported user. Each request is registered with addDisposable, and its result goes
 * to a callback class that updates the view.
 */
package com.melnetro.worldtalk.ui.report;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.net.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ReportPresenter extends ReportContract.Presenter {
    public static final String REPORT_TYPE_1 = "1"; //moments
    public static final String REPORT_TYPE_2 = "2";//talkId
    public static final String REPORT_TYPE_3 = "3";
    public static final String REPORT_TYPE_5 = "5";
    public static final String REPORT_TYPE_6 = "6";
    public static final String REPORT_TYPE_9 = "9";

    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    /**
     * images is the value sent in the report's image field; submit passes an empty string when
     * there are no images. Any exception raised while building or subscribing the request is
     * printed and not rethrown.
     */
    final void submitReport(String images) {
        try {
            String talkId = view.getTalkId();
            String token = MyApp.getInstance().getAccessToken();
            String remarks = view.getRemark();
            String type = view.getReportType();
            Long momentsId = view.getMomentsId();
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            Observable<BaseResponse<String>> flowable = ApiClient.getService().saveImpeach("", token, talkId, images,
                    remarks, type, momentsId, userInfo.getName(), userInfo.getCountry());
            addDisposable(flowable
                    .compose(RxTransformers.simpleTransformer())
                    .subscribeWith(new SubmitReportCallback(this, momentsId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void submit(UploadConfig uploadConfig, List<String> imageList) {
        if (imageList.size() == 0) {
            submitReport("");
        } else {
            uploadImages(uploadConfig, imageList);
        }
    }

    private void uploadImages(UploadConfig uploadConfig, List<String> imageList) {
        // The loading state is shown before uploading; SubmitReportCallback hides it if the report
        // fails.
        view.showLoading3();
        uploadConfig.setFileList(imageList);
        uploadConfig.setRemoteDir("image/");
        uploadConfig.uploadType = UploadConfig.TypeEnum.ReportingAndFeedback;
        new CosUploader("image/", CosUploader.PUT_TYPE.LIST, new ImageUploadCallback(this) ).uploadAll(uploadConfig);
    }



    @Override
    public void loadUserInfo(String talkId) {
        // The query takes the current user's talk id first, then the reported user's.
        Observable<BaseResponse<UserInfoWrapResultInfo>> flowable = ApiClient.getService().queryUserDetail(MyApp.getInstance().getUserInfo().getTalkId(), talkId);
        addDisposable(flowable.map((Function<BaseResponse<UserInfoWrapResultInfo>, BaseResponse<UserInfoWrapResultInfo>>) ReportResponseMapper.INSTANCE)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new UserInfoCallback(this)));
    }
}
