/*
 * Drives a one-to-one audio call screen. It sends an encrypted payment request and keeps the
 * returned order number, later ends or queries that order, stores the call token, and files
 * reports by uploading a screenshot first. Each request hands its result to a small subscriber
 * class in this package, which writes back into the presenter's package-private state or calls its
 * final helper methods. orderNo is the shared state: parseOrderNo sets it after requestPayment,
 * resetOrderNo clears it after cancelOrder, and cancelOrder and finishOrder do nothing while it is
 * null. Product and wallet work is delegated to two child presenters.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.common.PayDrillProductPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.ChannelUtils;
import app.util.FileUtils;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class Audio1CallPresenter extends BaseMvpPresenter<CallContract.View> implements CallContract.VideoCall {

    private static final String TAG = "Audio1CallPresenter";

    /**
     * Written only by AgoraTokenSubscriber on success and read through getAgoraToken; it stays
     * null until that request succeeds.
     */
    AgoraToken agoraToken;//token
    /**
     * Null means there is no current order, which turns cancelOrder and finishOrder into no-ops.
     */
    private String orderNo;
    private PayDrillProductPresenter audioHelper;//产品
    private MineWalletPresenter walletHelper;//钱包
    private UploadConfig uploadConfig;
    private CosUploader imageUploader;//图片上传

    public Audio1CallPresenter(LifecycleOwner l) {
        super(l);
        audioHelper = new PayDrillProductPresenter(l);
        walletHelper = new MineWalletPresenter(l);
        // Both helpers were built with this presenter's LifecycleOwner before being registered as
        // children.
        addChildPresenters(audioHelper, walletHelper);
        // One config object is reused and overwritten by every uploadImage call.
        uploadConfig = UploadConfig.createFallbackConfig(MyApp.getInstance());
    }

    /**
     * 订单号
     */
    final void parseOrderNo(String response) {
        // A parse exception, or a body without an "orderNo" key, leaves orderNo null, which the
        // view then receives as a failed order.
        try {
            JSONObject data = JSON.parseObject(response);
            orderNo = data.getString("orderNo");
        } catch (Exception e) {
            orderNo = null;
            e.printStackTrace();
        }
        // Captured as a local so the lambda reports the result of this parse, even if orderNo
        // changes before the view callback runs.
        boolean success = orderNo != null;
        ifViewAttached(view -> view.showOrderState(success));
    }

    final void resetOrderNo() {
        orderNo = null;
        ifViewAttached(view -> view.showOrderCleared());
    }

    //举报后台上传
    final void submitReport(String imgUrl, String targetId) {
        // The reporter's token, name and country come from the app's cached session and user info;
        // the literal arguments below are sent as they stand.
        String token = MyApp.getInstance().getAccessToken();
        Long sex = 0L;
        UserInfo user = MyApp.getInstance().getUserInfo();
        String name = user.getName();
        String country = user.getCountry();
        addDisposable((Disposable) ApiClient.getService().saveImpeach("23", token, targetId, imgUrl, "", "3", sex, name, country)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new ReportSubscriber(this)));

    }

    @Override
    public void uploadImage(String uri, String targetId) {
        // A null or empty uri uploads nothing, so no report is filed.
        if (TextUtils.isEmpty(uri)) return;
        uploadConfig.setFilePath(uri);
        uploadConfig.uploadType = UploadConfig.TypeEnum.ReportingAndFeedback;
        // The remote path is "image/", a file separator and the file name that FileUtils takes
        // from the uri.
        uploadConfig.setRemoteDir("image/" + File.separator + FileUtils.getFileName(uri, 0));
        // A new uploader is made on each call; its listener carries targetId, so the report filed
        // after the upload names the right user.
        imageUploader = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE, new ImageUploadListener(this, targetId));
        imageUploader.uploadBatch(uploadConfig);
    }

    @Override
    public void checkOrderStatus(String orderId) {
        // AgoraTokenSubscriber stores the returned token in agoraToken.
        apiService.queryAgoraToken(orderId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new AgoraTokenSubscriber(this));
    }

    @Override
    public void cancelOrder() {
        if (orderNo == null) return;
        // On success CallEndSubscriber calls resetOrderNo, so a second cancel sends nothing; on
        // failure orderNo stays set and the call can be repeated.
        apiService.endGateway(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new CallEndSubscriber(this));
    }

    @Override
    public void finishOrder() {
        if (orderNo == null) return;
        // CancelCallSubscriber takes no action on success, so orderNo is kept after this request.
        apiService.queryOrderDetection(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new CancelCallSubscriber(this));
    }

    @Override
    public AgoraToken getAgoraToken() {
        return agoraToken;
    }

    @Override
    public void requestProduct() {
        audioHelper.requestProduct();
    }

    @Override
    public void requestPayment(String productId, String videoId) {
        String token = MyApp.getInstance().getAccessToken();
        int productClass = 13;
        int payType = 1;
        TradeGatewayInfo info = new TradeGatewayInfo(payType, token, productClass, productId, videoId, null, null);
        Gson gson = MyApp.getInstance().getGson();
        String json = null;
        try {
            // The payload is serialized to JSON, RSA-encrypted as a string, wrapped in
            // TradeGatewayWrapInfo and serialized again, so the body sent is JSON around an
            // encrypted JSON string.
            json = gson.toJson(new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(info))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.tradeGateway(RequestBodyUtil.create(json))
                .compose(cachedLoadingTransformer())
                .subscribe(new OrderNoSubscriber(this));
    }

    @Override
    public void loadWallet() {
        walletHelper.loadWallet();
    }

    @Override
    public void onCallStateChanged(int callState) {
        // callState is sent along with the channel values, and PayPricesSubscriber shows the
        // returned prices.
        ApiClient.getService().queryPayPrice(callState,
                ChannelUtils.getBuriedPointChannel(),
                ChannelUtils.getChannelType())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new PayPricesSubscriber(this));
    }
}
