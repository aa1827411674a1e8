/*
 * Runs the server side of an audio call screen: each request takes the access token from the app
 * singleton, goes out through `apiService` or `ApiClient`, and reports back through a small
 * observer object that holds this presenter and calls its view through `ifViewAttached`. `orderNo`
 * is shared state. `restoreOrderNo` sets it and `clearOrderNo` clears it, and `cancelOrder` and
 * `finishOrder` do nothing until it is set. Product and wallet calls are passed on to two child
 * presenters. Image reports take two steps: `uploadImage` starts a `CosUploader`, and its
 * `ImageUploadCallback` calls `sendUploadedImage` with the remote URL. Payment bodies are
 * serialized to JSON, RSA-encrypted and wrapped in JSON again before sending.
 */
package com.melnetro.worldtalk.ui.chat.audio;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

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

import com.alibaba.fastjson.JSON;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

public class AudioCallPresenter extends BaseMvpPresenter<VideoCallContract.View> implements VideoCallContract.VideoCall {

    /**
     * Passed as the third argument of `refuseVoiceOrder` in `requestOrderStatus`, its only use in
     * this class.
     */
    public static final int PAGE_SIZE = 12;
    
    private static final String TAG = "AudioCallPresenter";

    /**
     * Null means no pending order. `restoreOrderNo` sets it, and `clearOrderNo` or a failed parse
     * sets it back to null; `cancelOrder` and `finishOrder` read it.
     */
    private String orderNo;
    
    /**
     * Written only by `setAgoraToken` and returned unchanged by `getAgoraToken`; this class never
     * fills it from a response by itself.
     */
    AgoraToken agoraToken;
    private PayDrillProductPresenter callModel;
    private MineWalletPresenter walletModel;
    private UploadConfig uploadConfig;
    /**
     * Replaced with a new `CosUploader` on each `uploadImage` call, so only the latest upload is
     * referenced here.
     */
    private CosUploader uploader ;

    public AudioCallPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        callModel = new PayDrillProductPresenter(lifecycleOwner);
        walletModel = new MineWalletPresenter(lifecycleOwner);
        // Both children are registered with the base presenter. `requestProduct`, `loadWallet` and
        // `getWalletSubject` forward to them instead of making their own requests.
        addChildPresenters(callModel, walletModel);
        // Created once and shared by every `uploadImage` call, which overwrites its file path,
        // upload type and remote directory each time.
        uploadConfig = UploadConfig.createFallbackConfig(MyApp.getInstance());
    }

    /**
     * Expects JSON holding an "orderNo" field. If parsing throws, orderNo is cleared.
     */
    final void restoreOrderNo(String orderNoJson) {
        // A JSON object without an "orderNo" key gives null from `getString` without throwing, so
        // it ends the same way as a parse failure: orderNo is null and the reminder is hidden.
        try {
            orderNo = JSON.parseObject(orderNoJson).getString("orderNo");
        } catch (Exception e) {
            orderNo = null;
            e.printStackTrace();
        }

        // The visibility is read from the field into a final local, so the lambda uses the value
        // set by this call.
        final boolean reminderVisible = null != orderNo;
        ifViewAttached(vcv->vcv.showOrderState(reminderVisible));
    }

    final void clearOrderNo() {
        orderNo = null;
        ifViewAttached(VideoCallContract.View::showOrderCleared);
    }

    public PublishSubject<MineWalletWrapInfo> getWalletSubject() {
        return walletModel.getWalletSubject();
    }

    @Override
    public void endVideoOrder(String status) {
        // The token is read fresh on every request rather than cached in the presenter.
        String accessToken = MyApp.getInstance().getAccessToken();
        // `EndVideoOrderObserver` forwards the response. On failure it also changes the billing
        // mode in `VideoCallManager2` before telling the view.
        apiService.endVoiceOrder(accessToken, status)
                .compose(cachedLoadingTransformer())
                .subscribe(new EndVideoOrderObserver(this));

    }

    @Override
    public void requestProduct() {
        callModel.requestProduct();
    }

    @Override
    public void reportOrder(int reportType, String lastOrderNo) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // The report type comes before the token in this call, unlike the other order requests,
        // where the token comes first.
        apiService.callVoiceOrder(reportType,accessToken,lastOrderNo)
                .compose(cachedLoadingTransformer())
                .subscribe( new VoidCallback(this));
    }

    @Override
    public void uploadImage(String imagePath, String btnData) {

        // Returning here leaves the shared `uploadConfig` and the previous `uploader` untouched.
        // No upload starts and no report is sent.
        if (TextUtils.isEmpty(imagePath)){
            return;
        }
        uploadConfig.setFilePath(imagePath);
        uploadConfig.uploadType = UploadConfig.TypeEnum.ReportingAndFeedback;
        String name = FileUtils.getFileName(imagePath, 0);
        // The remote directory is built from the literal "image/", the platform separator and the
        // name `FileUtils.getFileName` extracts from the local path.
        uploadConfig.setRemoteDir("image/" + File.separator + name);
        // `btnData` is not sent with the upload. The callback keeps it and hands it back unchanged
        // to `sendUploadedImage`.
        CosUploader.onUpLoadListener upLoadListener = new ImageUploadCallback(this, btnData);
        uploader = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE, upLoadListener);
        uploader.uploadBatch(uploadConfig);
    }

    /**
     * Reached from `ImageUploadCallback.onSuccess`, with `imagePath` holding the single remote URL
     * returned by the uploader. `getUserInfo` must return a non-null user here, because `getName`
     * and `getCountry` are called on it directly.
     */
    final void sendUploadedImage(String imagePath, String btnData) {
        String token = MyApp.getInstance().getAccessToken();
        Long minute = 0L;
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        String name = userInfo.getName();
        String country=userInfo.getCountry();
        // The string and numeric literals and the zero minute count are sent exactly as written.
        // The returned `Disposable` is kept with `addDisposable`, so this request is tracked
        // unlike the others, which subscribe observer objects.
        Disposable disposable= ApiClient.getService().saveImpeach("23",token,btnData,imagePath,"", "3",minute, name, country)
                .compose(RxTransformers.simpleTransformer()).subscribeWith(new ReportCallback(this));
        addDisposable(disposable);
    }

    @Override
    public void checkOrderStatus(String orderNo) {
        // Uses the `orderNo` argument, not the stored field, so it works even when no order has
        // been restored.
        apiService.queryAgoraToken(orderNo)
                .compose(RxTransformers.simpleTransformer()).subscribe(new AgoraTokenCallback(this));
    }

    @Override
    public void requestOrderStatus(String status) {
        String accessToken = MyApp.getInstance().getAccessToken();
        apiService.refuseVoiceOrder(accessToken, status, PAGE_SIZE)
                .compose(cachedLoadingTransformer())
                .subscribe(new OrderStatusCallback(this));
    }
    
    @Override
    public void cancelOrder() {
        // Without a restored order there is nothing to end, so no request is made and the view
        // hears nothing.
        if (null == orderNo) {
            return;
        }

        // `RefreshCallback` receives the result of ending the stored order.
        apiService.endGateway(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new RefreshCallback(this));
    }

    @Override
    public void finishOrder() {
        if (null == orderNo) {
            return;
        }

        // Same guard as `cancelOrder`; the detection query result goes to `EmptyCallback`.
        apiService.queryOrderDetection(orderNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new EmptyCallback(this));
    }
    
    @Override
    public void setAgoraToken(AgoraToken agoraToken) {
        this.agoraToken = agoraToken;
    }

    @Override
    public void uploadVideoLog(String uuid, VideoLog videoLog, String imgPath) {}

    @Override
    public AgoraToken getAgoraToken() {
        return this.agoraToken;
    }

    @Override
    public void requestPayment(String payChannel, String orderNo) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // The numeric fields and the two trailing nulls are passed exactly as written; only the
        // token, the channel and the order number vary between calls.
        TradeGatewayInfo reqInfo = new TradeGatewayInfo(
                1, accessToken, 13,
                payChannel, orderNo, null, null);

        Gson gson = MyApp.getInstance().getGson();
        // If any step below throws, encryptedReq stays null and that null is what
        // RequestBodyUtil.create receives.
        String encryptedReq = null;
        try {
            // The steps must stay in this order: serialize the request, RSA-encrypt that JSON
            // string, then serialize a wrapper holding the ciphertext. The body sent is JSON that
            // contains the encrypted JSON.
            String originalReq = gson.toJson(reqInfo);
            String encrypted = RsaUtil.encryptString(originalReq);
            encryptedReq = gson.toJson(new TradeGatewayWrapInfo(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiService.tradeGateway(RequestBodyUtil.create(encryptedReq))
                .compose(cachedLoadingTransformer())
                .subscribe(new StringCallback(this));
    }
    
    @Override
    public void createVideoOrder(String tranDestLan, String tranSrcLan, String videoCallNo) {
        // The current user is fetched three times, so `getUserInfo` must be non-null. The first
        // and last fields are left null, and only the two languages and the call number come from
        // the caller.
        VideoOrderInfo orderInfo = new VideoOrderInfo(
                null,
                MyApp.getInstance().getUserInfo().getTalkId(),
                MyApp.getInstance().getUserInfo().getName(),
                MyApp.getInstance().getUserInfo().getLanguage(),
                tranDestLan,
                tranSrcLan,
                videoCallNo,
                null
        );
        String json = MyApp.getInstance().getGson().toJson(orderInfo);
        // Uses `ApiClient.getService()` instead of the inherited `apiService`, and
        // `VideoOrderCallback` receives the created order.
        ApiClient.getService().createVideoOrder(RequestBodyUtil.create(json))
            .compose(RxTransformers.simpleTransformer())
            .subscribe(new VideoOrderCallback(this));
    }

    @Override
    public void loadWallet() {
        walletModel.loadWallet();
    }

    @Override
    public void requestEndOrder(String status) {
        String accessToken = MyApp.getInstance().getAccessToken();
        // The status goes to the error-end endpoint, and `EndOrderCallback` handles the response.
        apiService.endErrorVoiceOrder(accessToken,status)
                .compose(cachedLoadingTransformer())
                .subscribe(new EndOrderCallback(this));
    }
}
