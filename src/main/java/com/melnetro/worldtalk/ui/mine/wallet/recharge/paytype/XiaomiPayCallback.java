/*
 * Callback that payByXiaomi gives the pay handler; PayOrderSubscriber uses that path for payTypes
 * 8 and 9. It shows the loading indicator at start and hides it in onSuccess. It reports failure
 * with a toast and the view's failed state. In onError it shows a label chosen by payType,
 * followed by the success toast, and onCancel does nothing.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeContract.SelectPayTypeView;

import app.mvp.LoadableView;

import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.PayCallback;
import melnetro.basecode.util.ToastUtil;

class XiaomiPayCallback implements PayCallback {


    final SelectPayTypePresenter presenter;
    /**
     * Kept only to choose the label in onError.
     */
    final PayGateWayInfo payInfo;

    XiaomiPayCallback(SelectPayTypePresenter selectPayTypePresenter, PayGateWayInfo payGateWayInfo) {
        this.presenter = selectPayTypePresenter;
        this.payInfo = payGateWayInfo;
    }


    @Override
    public void onSuccess() {
        // Called when the handler's work is over, whatever the outcome.
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).hideLoading3();});
    }

    @Override
    public void onFailed() {
        ToastUtil.showShort(R.string.recharge_pay_fail);
        presenter.ifViewAttached(SelectPayTypeView::showPayFailed);
    }

    @Override
    public void onError(String orderNo) {
        // The handler passes the verified purchase data here (see HuaweiPayProvider).
        presenter.ifViewAttached((SelectPayTypeView v) -> {
            String str;
            // Type 8 gets one fixed label; any other type, which on this path means 9, gets the
            // other.
            if (payInfo.payType == 8) {
                str = "小米支付";
            } else {
                str = "小米微信";
            }
            v.showSelectedPayType(str);
        });
        ToastUtil.showShort(R.string.recharge_pay_success);
    }

    @Override
    public void onStart() {
        presenter.ifViewAttached((SelectPayTypeView v) -> {((LoadableView)v).showLoading3();});
    }

    @Override
    public void onCancel() {
    }
}
