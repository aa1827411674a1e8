/*
 * Defines the view and presenter roles for the translation recharge screen, each extending its
 * wallet counterpart. The view receives price lists, a pay URL, loading calls and payment
 * outcomes; the presenter loads prices and the URL and starts payment.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.List;

import melnetro.basecode.data.PayGateWayInfo;

public interface MineTranslateContract {
    interface MineTranslateView extends MineWalletContract.MineWalletView {
        void showPrices(List<RechargeSortInfo> prices);
        void showPayUrl(String url);
        void showLoading();
        void showPayResult();
        void showPayFailed();
    }

    interface IMineTranslate extends MineWalletContract.IMineWallet {
        void loadPayPrices(int type);
        void pay(PayGateWayInfo info);
        void loadPayUrl();
    }
}
