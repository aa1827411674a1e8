/*
 * Pairs the presenter's setPassword request with the view's onWithdrawPasswordSet callback, which
 * the activity answers by saving the flag and finishing.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import app.mvp.LoadableView;

public interface SetWithdrawPasswordContract {

    interface ISetWithdrawPassword {
        void setPassword(String password);
    }

    interface SetWithdrawPasswordView extends LoadableView {
        void onWithdrawPasswordSet();
    }
}
