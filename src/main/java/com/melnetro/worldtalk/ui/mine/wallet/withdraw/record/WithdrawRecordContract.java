/*
 * Declares the record presenter and view types; neither adds methods, and the view only extends
 * LoadableView.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import app.mvp.LoadableView;

public interface WithdrawRecordContract {

    interface IWithDrawRecord {
    }

    interface  WithdrawRecordView extends LoadableView {
    }
}
