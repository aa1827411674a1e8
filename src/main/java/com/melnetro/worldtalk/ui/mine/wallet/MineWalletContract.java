/*
 * Pairs the wallet presenter's single loadWallet action with a loadable view that renders one
 * MineWalletInfo.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import com.melnetro.worldtalk.data.MineWalletInfo;

import app.mvp.LoadableView;

public interface MineWalletContract {

    interface IMineWallet{

        void loadWallet();
    }

    interface MineWalletView extends LoadableView {

        void showWallet(MineWalletInfo wallet);
    }
}
