/*
 * Runs the network work of the video call screen and keeps two pieces of state that the callback
 * classes in this package read and write: the current order number and the Agora token. An order
 * goes through createTradeOrder, whose response sets orderNo, then cancelOrder or confirmOrder,
 * which do nothing until orderNo is set; a successful cancel clears it. A report goes through
 * uploadReportImage, an upload listener that calls submitReport, and a toast. Product and wallet
 * calls are delegated to child presenters.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.common.PayDrillProductPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.ChannelUtils;
import app.util.FileUtils;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;

import java.io.File;

/**
 * 视频通话页面的 Presenter
 */
public class VideoCallPresenter extends BaseMvpPresenter<VideoCallContract.View> implements VideoCallContract.VideoCall {

    private static final String TAG = VideoCallPresenter.class.getSimpleName();

    /**
     * Created once and reused, so every upload overwrites its file path, type and remote
     * directory.
     */
    private UploadConfig uploadManager;
    private CosUploader uploadTask;
    private String orderNo;
    private PayDrillProductPresenter drillProductPresenter;
    private MineWalletPresenter walletPresenter;
    /**
     * Package-visible so AgoraTokenCallback can store the parsed token; stays null until a token
     * request succeeds.
     */
    AgoraToken agoraToken;

    public VideoCallPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        drillProductPresenter = new PayDrillProductPresenter(lifecycleOwner);
        walletPresenter = new MineWalletPresenter(lifecycleOwner);
        addChildPresenters(drillProductPresenter, walletPresenter);
        uploadManager = UploadConfig.createFallbackConfig(MyApp.getInstance());
    }

    final void handleOrderResponse(String data) {
        try {
            // If parsing throws, the exception is printed and orderNo is cleared.
            orderNo = JSON.parseObject(data).getString("orderNo");
        } catch (Exception e) {
            orderNo = null;
            e.printStackTrace();
        }
        // A response without an orderNo key also yields null here, so showOrderStatus(false) is
        // sent; a body whose orderNo is "A1" gives true.
        boolean hasOrderStatus = orderNo != null;
        ifViewAttached(view -> view.showOrderStatus(hasOrderStatus));
    }

    /**
     * 订单结束后重置订单号并通知界面
     */
    final void clearOrderNo() {
        orderNo = null;
        ifViewAttached(VideoCallContract.View::onOrderDone);
    }

    final void submitReport(String imgUrl, String content) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // The user id is always sent as 0, while the name and country come from the current user
        // info.
        Long userId = 0L;
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Unlike the other requests in this class, this subscription is registered with
        // addDisposable.
        addDisposable(ApiClient.getService().saveImpeach("23", accessToken, content, imgUrl, "", "3", userId, userInfo.getName(), userInfo.getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new ReportSubmitCallback(this)));
    }

    @Override
    public void uploadReportImage(String imgPath, String reason) {
        // A null or empty path returns without any callback to the view.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        uploadManager.setFilePath(imgPath);
        uploadManager.uploadType = UploadConfig.TypeEnum.ReportingAndFeedback;
        uploadManager.setRemoteDir("image/" + File.separator + FileUtils.getFileName(imgPath, 0));
        // The listener carries the local path and remark so they are available when the upload
        // finishes; uploadTask keeps only the latest uploader.
        uploadTask = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE, new ReportImageUploadListener(this, imgPath, reason));
        uploadTask.uploadBatch(uploadManager);
    }

    @Override
    public void requestAgoraToken(String channelName) {
        apiService.queryAgoraToken(channelName)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new AgoraTokenCallback(this));
    }

    @Override
    public void cancelOrder() {
        // Without an order number there is nothing to end, so no request is made.
        if (orderNo == null) {
            return;
        }
        apiService.endGateway(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new OrderClearCallback(this));
    }

    @Override
    public void confirmOrder() {
        // The response does not change orderNo, because OrderCancelCallback ignores a success.
        if (orderNo == null) {
            return;
        }
        apiService.queryOrderDetection(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new OrderCancelCallback(this));
    }

    @Override
    public AgoraToken getAgoraToken() {
        return agoraToken;
    }

    @Override
    public void requestProduct() {
        drillProductPresenter.requestProduct();
    }

    @Override
    public void createTradeOrder(String productSpNo, String priceNo) {

        String accessToken = MyApp.getInstance().getAccessToken();
        TradeGatewayInfo gatewayInfo = new TradeGatewayInfo(1, accessToken, 13, productSpNo, priceNo, null, null);
        Gson gson = MyApp.getInstance().getGson();
        String dataJson = null;
        try {
            // The gateway info is serialised to JSON, encrypted with RsaUtil, wrapped and
            // serialised again; if any step throws, dataJson stays null and the request below is
            // still sent with it.
            dataJson = gson.toJson(new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(gatewayInfo))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.tradeGateway(RequestBodyUtil.create(dataJson))
                .compose(cachedLoadingTransformer())
                .subscribe(new OrderCreatedCallback(this));

    }

    @Override
    public void loadWallet() {
        walletPresenter.loadWallet();
    }

    @Override
    public void loadPayPrices(int orderType) {
        // Uses ApiClient.getService() directly rather than the inherited apiService; the channel
        // arguments come from ChannelUtils.
        ApiClient.getService().queryPayPrice(orderType, ChannelUtils.getBuriedPointChannel(),ChannelUtils.getChannelType())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new PayPricesCallback(this));
    }
}
