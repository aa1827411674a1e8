/*
 * Declares the MVP contract for face verification: the presenter side submits verification and
 * profile updates on top of the upload operations, and the view side receives the results.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import com.melnetro.worldtalk.data.UserInfo;

import app.upload.UploadContract;

public interface FaceAuthContract {

    interface IFaceAuth extends UploadContract.IUpload {
        /**
         * 上传认证提交真人认证信息
         *
         * @param src         原图
         * @param example     头像样例
         * @param avatar      选择的头像图片，没有则不传
         * @param avatarUrl   选择的头像图片，没有则不传
         */
        void submitAuth(String src, String example, String avatar, String avatarUrl, int firstIdent);

        //像运营提交审核资料
        void submitChatterAuth(String src, String example);

        /**
         * Sends the modified profile, for example with the new head portrait set in onAuthSucceed.
         */
        void updateUserInfo(UserInfo info);
    }

    interface FaceAuthView extends UploadContract.UploadView {
        void onAuthSucceed();

        void onUserInfoUpdated(UserInfo userInfo);

        //像运营提交审核资料回调
        void onAuthStatusChanged(int status);
    }

}
