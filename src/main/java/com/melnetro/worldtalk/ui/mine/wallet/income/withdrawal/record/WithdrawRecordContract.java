/*
 * Declares the two sides of the withdrawal record screen. The view receives either pages of
 * records or a finished-refresh signal, each tagged with whether it is page 1. The loader requests
 * a page by its number.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;

import app.mvp.LoadableView;

import java.util.ArrayList;

public interface WithdrawRecordContract {

    interface WithdrawRecordView extends LoadableView {

        void showRecords(ArrayList<VideoWithdrawInfo> recordInfos, boolean isFirstPage);

        void finishRefresh(boolean isFirstPage);

    }

    interface IWithDrawRecord {

        void loadRecords(int page);

    }
}
