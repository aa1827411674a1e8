/*
 * Pairs the bank-list view, which receives the finished list, with the presenter call that starts
 * loading it.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.bank;

import com.melnetro.worldtalk.data.BankSelectInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface BankListContract {
    interface BankListView extends LoadableView {
        void showBankList(List<BankSelectInfo> bankList);
    }

    interface IBankList {
        void loadBankList();
    }
}
