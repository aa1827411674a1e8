/*
 * Builds the bank choices from two parallel arrays and hands them to the attached view, skipping
 * delivery if none is attached.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.bank;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.data.BankSelectInfo;

import app.mvp.BaseMvpPresenter;
import app.util.BankIconUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListPresenter extends BaseMvpPresenter<BankListContract.BankListView> implements BankListContract.IBankList {
    private int[] bankIcons;
    private String[] bankNames;
    public BankListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        bankIcons = BankIconUtils.BANK_ICONS;
        bankNames = BankIconUtils.BANK_NAMES;
    }

    @Override
    public void loadBankList() {
        List<BankSelectInfo> result = new ArrayList<>();
        for (int i = 0; i < bankNames.length; i++) {
            // Entry i pairs bankNames[i] with bankIcons[i] and its index as text, e.g. i = 2 gives
            // "2"; bankIcons must be at least as long as bankNames.
            result.add(new BankSelectInfo(bankNames[i], bankIcons[i], String.valueOf(i)));
        }
        ifViewAttached(view -> view.showBankList(result));
    }
}
