/*
 * Handles one income-detail response: it parses the "dias" list, advances the presenter's cursor,
 * and hands the list to the view with the request's refresh flag. Failures reach the view as an
 * error.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import com.melnetro.worldtalk.data.DiamondEarning;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class IncomeDetailObserver extends ApiCallback<JSONObject> {
    final IncomeDetailPresenter presenter;
    final boolean refresh;

    IncomeDetailObserver(IncomeDetailPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        presenter.ifViewAttached(view -> view.showError(refresh));
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        final List<DiamondEarning> incomeDetailList = ResponseUtil.getList(result, "dias", DiamondEarning.class);
        // The cursor becomes the id of the last row, so the next load-more sends that id; an empty
        // page leaves the cursor unchanged.
        if (incomeDetailList.size() > 0) {
            presenter.lastId = incomeDetailList.get(incomeDetailList.size() - 1).getId();
        }

        presenter.ifViewAttached(view -> view.showEarnings(incomeDetailList,refresh));
    }
}
