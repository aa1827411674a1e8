/*
 * Declares the MVP contract for binding a withdrawal account: the view is a LoadableView that is
 * told when binding succeeds, and the presenter side declares no methods.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import app.mvp.LoadableView;

public interface BindAliPayOrBankContract {

    /**
     * Extends LoadableView with a single callback, onBindSuccess.
     */
    interface BindAliPayOrBankView extends LoadableView {
        void onBindSuccess();
    }

    interface IBindAliPayOrBank {

    }
}
