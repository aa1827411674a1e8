/*
 * Runs the recommend screen's two network requests, the wallet fetch and video order creation.
 * Each request's result goes to its own ApiCallback subclass, which reports to the view only while
 * it is attached. The presenter also exposes the wallet subject of a separate MineWalletPresenter,
 * which the activity subscribes to for wallet updates.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.RequestBodyUtil;

import io.reactivex.subjects.PublishSubject;

public class AnchorRecommendPresenter extends BaseMvpPresenter<AnchorRecommendContract.View>
        implements AnchorRecommendContract.VideoCall {

    /**
     * A MineWalletPresenter created on the same lifecycle owner; in this code it is used only to
     * provide its wallet subject.
     */
    private MineWalletPresenter walletRepository;

    public AnchorRecommendPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        walletRepository = new MineWalletPresenter(lifecycleOwner);
    }

    public PublishSubject<MineWalletWrapInfo> getWalletSubject() {
        return walletRepository.getWalletSubject();
    }

    @Override
    public void loadWallet() {
        // Sends the user's access token and the value 1, then hands the result to
        // WalletSubscriber, which calls showWallet and updates the shared wallet cache.
        ApiClient.getService().getWallet(MyApp.getInstance().getAccessToken(), 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new WalletSubscriber(this));
    }

    @Override
    public void createVideoOrder(UserInfo user, AnchorInfo anchor) {
        // Builds the order from the caller's talk id, name and language and the anchor's talk id,
        // name and country, with the first and last fields left null.
        VideoOrderInfo videoOrder = new VideoOrderInfo(null,
                user.getTalkId(), user.getName(), user.getLanguage(), anchor.getTalkId(),
                anchor.getName(), anchor.getCountry(), null);
        // The order is serialized with the app's Gson into a request body; a successful response
        // makes VideoOrderSubscriber start the call with the returned order number.
        ApiClient.getService().createVideoOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(videoOrder)))
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new VideoOrderSubscriber(this));
    }
}
