/*
 * Drives a video call screen: it creates video orders, fetches the call token, requests payment,
 * reports photos and moves orders through the status, end and finish calls on the server. Each
 * request is answered by one of the package's subscriber classes, which either writes back into
 * this presenter (agoraToken, saveOrderNo, clearOrderNo, reportPhoto) or calls the attached view.
 * The order number from a payment reply is the main shared state: cancelOrder and ackOrder do
 * nothing until saveOrderNo has stored one. Wallet and product work is delegated to two child
 * presenters.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoLog;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.common.PayDrillProductPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.FileUtils;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

/**
 * 视频通话
 */

public class VideoCallPresenter extends BaseMvpPresenter<VideoCallContract.View>
        implements VideoCallContract.VideoCall {
    private static final String TAG = "VideoCallPresenter";
    /**
     * Sent as the call type argument by getOrderStatus.
     */
    public static final int CALL_TYPE = 11;

    /**
     * Package-private so AgoraTokenSubscriber can store the token directly. onAgoraToken also sets
     * it, and it stays null until one of them runs.
     */
    AgoraToken agoraToken;

    private PayDrillProductPresenter rtcModel;
    private MineWalletPresenter walletModel;
    private CosUploader uploader;
    private UploadConfig uploadManager;
    /**
     * Null means there is no order on hand. It is set by saveOrderNo, cleared by clearOrderNo or
     * by a failed parse, and checked by cancelOrder and ackOrder.
     */
    private String orderNo;

    /**
     * Builds the product and wallet presenters on the same owner and registers them as children.
     * It then creates the upload config that every uploadImage call reuses.
     */
    public VideoCallPresenter(LifecycleOwner owner) {
        super(owner);
        rtcModel = new PayDrillProductPresenter(owner);
        walletModel = new MineWalletPresenter(owner);
        addChildPresenters(rtcModel, walletModel);
        uploadManager = UploadConfig.createFallbackConfig(MyApp.getInstance());
    }

    public PublishSubject<MineWalletWrapInfo> getWalletUpdates() {
        return walletModel.getWalletSubject();
    }

    @Override
    public AgoraToken getAgoraToken() {
        return agoraToken;
    }

    @Override
    public void requestProduct() {
        rtcModel.requestProduct();
    }

    @Override
    public void createVideoOrder(String type, String channelName, String note) {
        // Takes the talk id, name and language from the current user info and leaves the first and
        // last fields null. VideoOrderSubscriber handles the reply and tells the view about the
        // new order.
        VideoOrderInfo reqInfo = new VideoOrderInfo(null, MyApp.getInstance().getUserInfo().getTalkId(), MyApp.getInstance().getUserInfo().getName(), MyApp.getInstance().getUserInfo().getLanguage(), type, channelName, note, null);
        ApiClient.getService().createVideoOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(reqInfo)))
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new VideoOrderSubscriber(this));
    }

    @Override
    public void uploadImage(String filePath, String remark) {
        // An empty or null path returns before anything is configured or uploaded.
        if (TextUtils.isEmpty(filePath)) return;
        // The shared config is changed in place, so each call overwrites the file path, upload
        // type and remote directory set by the previous call.
        uploadManager.setFilePath(filePath);
        uploadManager.uploadType = UploadConfig.TypeEnum.ReportingAndFeedback;
        uploadManager.setRemoteDir("image/" + File.separator + FileUtils.getFileName(filePath, 0));
        // A new uploader is made for each call. Its UploadCallback calls reportPhoto only after
        // exactly one URL comes back.
        uploader = new CosUploader("image/",
                CosUploader.PUT_TYPE.SAMPLE, new UploadCallback(this, filePath, remark));
        uploader.uploadBatch(uploadManager);
    }

    /**
     * Called by UploadCallback with the uploaded URL. It sends a report carrying the current
     * access token, the user's name and country, and a related user id of 0.
     */
    final void reportPhoto(String url, String content) {
        String accessToken = MyApp.getInstance().getAccessToken();
        Long relatedUserId = 0L;
        UserInfo info = MyApp.getInstance().getUserInfo();
        // Unlike the other requests, this subscription is registered with addDisposable.
        addDisposable((Disposable) ApiClient.getService().saveImpeach("23", accessToken, content, url, "", "3", relatedUserId, info.getName(), info.getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new ReportSubscriber(this)));
    }

    @Override
    public void fetchAgoraToken(String channelName) {
        // AgoraTokenSubscriber stores the result in agoraToken and enables or disables the camera.
        apiService.queryAgoraToken(channelName)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new AgoraTokenSubscriber(this));
    }

    @Override
    public void getOrderStatus(String orderNo) {
        // OrderStatusSubscriber reads orderStatus from the reply and passes it to showCallStatus.
        apiService.refuseVideoOrder(MyApp.getInstance().getAccessToken(), orderNo, CALL_TYPE)
                .compose(cachedLoadingTransformer())
                .subscribe(new OrderStatusSubscriber(this));
    }

    @Override
    public void cancelOrder() {
        // With no stored order number there is nothing to cancel. On success,
        // CancelOrderSubscriber calls clearOrderNo.
        if (orderNo == null) return;
        apiService.endGateway(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new CancelOrderSubscriber(this));
    }

    @Override
    public void ackOrder() {
        // Uses the same guard as cancelOrder.
        if (orderNo == null) return;
        apiService.queryOrderDetection(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new AckOrderSubscriber(this));
    }

    @Override
    public void requestPayment(String productId, String productName) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // Wraps the access token and the product into trade info. The serialized info is encrypted
        // with RsaUtil and wrapped again before it is sent.
        TradeGatewayInfo info = new TradeGatewayInfo(1,
                accessToken, 13, productId, productName, null, null);
        Gson gson = MyApp.getInstance().getGson();
        String gatewayJson = null;
        // If serializing or encrypting throws, the trace is printed and gatewayJson is still null
        // when the request body is built.
        try {
            gatewayJson = gson.toJson(new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(info))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.tradeGateway(RequestBodyUtil.create(gatewayJson))
                .compose(cachedLoadingTransformer())
                .subscribe(new SaveOrderNoSubscriber(this));
    }

    /**
     * The mic follows the parse. A body such as {"orderNo":"A1"} stores A1 and enables the mic; a
     * body without that key leaves orderNo null and disables it.
     */
    final void saveOrderNo(String body) {
        try {
            // If parsing throws, orderNo is cleared.
            this.orderNo = JSON.parseObject(body).getString("orderNo");
        } catch (Exception e) {
            this.orderNo = null;
            e.printStackTrace();
        }
        boolean require = orderNo != null;
        ifViewAttached(view -> view.setMicEnabled(require));
    }

    /**
     * Called after a successful cancel. From then on, cancelOrder and ackOrder do nothing until
     * another payment reply is saved.
     */
    final void clearOrderNo() {
        orderNo = null;
        ifViewAttached(VideoCallContract.View::onOrderCancelled);
    }

    @Override
    public void loadWallet() {
        walletModel.loadWallet();
    }

    @Override
    public void onAgoraToken(AgoraToken token) {
        this.agoraToken = token;
    }

    @Override
    public void updateOrderStatus(int callType, String orderNo) {
        // On success the view's onCallConnected runs; a failure only reaches the base callback.
        apiService.callVideoOrder(callType, MyApp.getInstance().getAccessToken(), orderNo)
                .compose(cachedLoadingTransformer())
                .subscribe(new UpdateStatusSubscriber(this));
    }

    @Override
    public void finishOrder(String orderNo, int role, long timestamp) {
        // On failure, FinishOrderSubscriber sets billing mode 3 and disconnects the call.
        apiService.endErrorVideoOrder(MyApp.getInstance().getAccessToken(), orderNo, timestamp)
                .compose(cachedLoadingTransformer())
                .subscribe(new FinishOrderSubscriber(this));
    }

    @Override
    public void endOrderWithType(String orderNo, int role, long timestamp) {
        // The role is passed to EndOrderSubscriber as the end type and copied, together with
        // orderNo, onto the result before the view sees it.
        apiService.endVideoOrder(MyApp.getInstance().getAccessToken(), orderNo, timestamp)
                .compose(cachedLoadingTransformer())
                .subscribe(new EndOrderSubscriber(this, role, orderNo));
    }

    @Override
    public void onVideoLog(String title, VideoLog log, String orderNo) {
    }
}
