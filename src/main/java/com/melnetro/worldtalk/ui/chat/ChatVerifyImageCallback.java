/*
 * Runs the image puzzle check in the chat screen. After the first puzzle arrives, it builds a
 * non-cancellable ImageVerifyDialog. The dialog's refresh button goes to VerifyRefreshListener and
 * ImageVerifyCallback, and each drag submits through ImageVerifySubmitCallback. All of these share
 * activity.imageVerifyInfo and activity.verifyDialog, and each turns on loading with showLoading3
 * and turns it off with hideLoading3 when its response arrives.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.ApiCallback;
import app.net.RxTransformers;
import com.alibaba.fastjson.JSONObject;

//获取人机图片验证后弹出验证窗口
class ChatVerifyImageCallback extends ApiCallback<JSONObject> {
    final ChatActivity activity;
    final String talkId;

    ChatVerifyImageCallback(ChatActivity activity, String id) {
        this.activity = activity;
        this.talkId = id;
    }

    @Override
    public void onSucceed(JSONObject object) {
        super.onSucceed(object);
        activity.hideLoading3();
        activity.imageVerifyInfo = ResponseUtil.getObject(object, "imageVerify", ImageVerifyInfo.class);
        // info.y is text; Float.valueOf parses it into the dialog's y offset. The same text is
        // sent back unchanged when a drag is submitted.
        activity.verifyDialog = new ImageVerifyDialog.Builder(this.activity)
                .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
                .setOriginImage(activity.imageVerifyInfo.originImage)
                .setShadeImage(activity.imageVerifyInfo.shadeImage)
                .setCancelable23(false)
                .setY(Float.valueOf(activity.imageVerifyInfo.y).floatValue())
                .setRefreshListener(new VerifyRefreshListener(this))
                .setDragListener(dragY -> {
                    activity.showLoading3();
                    // The puzzle is read when the drag happens, not when the dialog is built, so
                    // after a refresh the newest puzzle's y is submitted. A null puzzle sends "0".
                    ImageVerifyInfo info = activity.imageVerifyInfo;
                    ApiClient.getService()
                            .verifyImageCheck(MyApp.getInstance().getUserInfo().getNationCode(), MyApp.getInstance().getAccessToken(), String.valueOf(dragY), info == null ? "0" : info.y, talkId, 11)
                            .compose(RxTransformers.simpleTransformer())
                            .subscribeWith(new ImageVerifySubmitCallback(this));
                }).build();
        activity.verifyDialog.show();
    }

    @Override
    public void onFailed(int errorCode, String message) {
        super.onFailed(errorCode, message);
        // On failure no dialog is built; only the loading indicator is hidden.
        activity.hideLoading3();
    }
}
