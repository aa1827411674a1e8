/*
 * Sends the two network requests behind the ticket screen. It shows a loading indicator before
 * each and passes the result to TicketInfoCallback or PayPricesCallback, which update the attached
 * view.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.net.RxTransformers;
import app.util.ChannelUtils;

public class TicketPresenterImpl extends BaseMvpPresenter<TicketContract.TicketView> implements TicketContract.ITicket {

    private UserInfo userInfo;

    public TicketPresenterImpl(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
        // The user is read once, when the presenter is built, so every status query uses the talk
        // id and country held at that moment.
        this.userInfo = MyApp.getInstance().getUserInfo();
    }

    @Override
    public void loadTicketInfo() {
        ifViewAttached(view -> view.showLoading3());
        apiService.queryUserStatus(userInfo.getTalkId(), userInfo.getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new TicketInfoCallback(this));
    }

    @Override
    public void loadPayPrices() {
        ifViewAttached(LoadableView::showLoading3);
        // The price query always sends 31 as its first argument, along with the two channel
        // values.
        apiService.queryPayPrice(31, ChannelUtils.getBuriedPointChannel(), ChannelUtils.getChannelType())
                .compose(cachedLoadingTransformer())
                .subscribe(new PayPricesCallback(this));
    }
}
