/*
 * Loads the wallet and shares the latest one process-wide through a static cache and a static
 * PublishSubject, used by every presenter instance and by the activity. WalletLoadObserver and
 * updateWallet both write the cache before they emit.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

import io.reactivex.subjects.PublishSubject;

public class MineWalletPresenter extends BaseMvpPresenter<MineWalletContract.MineWalletView> implements MineWalletContract.IMineWallet {

    static MineWalletInfo cachedWallet;

    /**
     * A PublishSubject does not replay, so a late subscriber should read getCachedWallet for the
     * current value.
     */
    public static final PublishSubject<MineWalletWrapInfo> walletSubject = PublishSubject.create();

    public MineWalletPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public static MineWalletInfo getCachedWallet() {
        return cachedWallet;
    }

    public static void updateWallet(MineWalletInfo wallet) {

        // A null wallet is ignored, leaving the cache and the subscribers untouched.
        if (wallet == null) return;

        // Exceptions raised while emitting are printed and never reach the caller.
        try {

            cachedWallet = wallet;

            MineWalletWrapInfo wrap = new MineWalletWrapInfo();
            wrap.wallet = wallet;
            walletSubject.onNext(wrap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PublishSubject<MineWalletWrapInfo> getWalletSubject() {
        return walletSubject;
    }

    @Override
    public void loadWallet() {
        apiService.getWallet(MyApp.getInstance().getAccessToken(), 1)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new WalletLoadObserver(this));
    }
}
