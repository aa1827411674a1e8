/*
 * Contract between the publish screen and its presenter. The view shows loading and progress and
 * supplies the text and address. The presenter resets state and runs a publish from upload
 * settings, the moment data and the chosen items.
 */
package com.melnetro.worldtalk.ui.publish;

import com.melnetro.worldtalk.adapter.publish.PublishItem;
import com.melnetro.worldtalk.data.MomentInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.upload.UploadConfig;

import java.util.List;

public interface PublishContract {

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        String getContent();

        String getAddress();

        void onPublishSuccess();

        void onPublishFailed();

        /**
         * 进度
         */
        void showProgress(int progress);

        /**
         * 信息提示
         */
        void showMessage4(String nickName);
    }

    /**
     * Presenter bound to a PublishContract.View through BasePresenter; both abstract methods are
     * package-private, so only classes in this package can call them.
     */
    abstract class Presenter extends BasePresenter<PublishContract.View> {

        public Presenter(View mvpView) {
            super(mvpView);
        }

        /**
         * 重置状态
         */
        abstract void resetState();

        /**
         * 发布
         */
        abstract void publish(UploadConfig uploadConfig, MomentInfo publishInfo, List<PublishItem> mItems);
    }
}
