/*
 * Issues the chatter-screen requests and routes each reply to its own callback object that updates
 * the view. Every method first shows the loading indicator through ifViewAttached, then subscribes
 * one of the observer classes. Each observer gets this presenter so it can reach the view once the
 * reply arrives, and the callbacks hide the indicator again.
 */
package com.melnetro.worldtalk.ui.chatter;

import androidx.lifecycle.LifecycleOwner;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.net.RxTransformers;
import app.util.ChannelUtils;
import app.util.LanguageUtils;

public class BecomeChatterPresenter extends BaseMvpPresenter<BecomeChatterContract.BecomeChatterView> implements BecomeChatterContract.IBecomeChatter {
    public BecomeChatterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void checkChatterStatus() {
        ifViewAttached(view -> view.showLoading3());
        // Sends the talk id, the user's country and the current language to deleteAnchorIdent.
        // ChatterResultObserver reports a success to the view as onChatterClosed.
        apiService.deleteAnchorIdent(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(cachedLoadingTransformer())
                .subscribe(new ChatterResultObserver(this));
    }

    @Override
    public void loadChatterRule() {
        ifViewAttached(view -> view.showLoading3());
        apiService.queryAnchorRule(LanguageUtils.getLanguage(), ChannelUtils.getBuriedPointChannel(), "V5.9.5")
                .compose(cachedLoadingTransformer())
                .subscribe(new AnchorRuleObserver(this));
    }

    @Override
    public void loadAnchorIdent() {
        ifViewAttached(view -> view.showLoading3());
        apiService.queryAnchorIdent(MyApp.getInstance().getTalkId())
                .compose(cachedLoadingTransformer())
                .subscribe(new AnchorIdentObserver(this));
    }

    @Override
    public void requestLevelUpgrade(int level) {
        ifViewAttached(view -> view.showLoading3());
        // This request uses applySchedulers rather than cachedLoadingTransformer. The requested
        // level is handed to ChatterLevelObserver so that a success can report it back.
        apiService.updateAnchorStatus(level, MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ChatterLevelObserver(this, level));
    }

    @Override
    public void loadPayPrices() {
        // Same showLoading3 call as the other methods, written as a method reference that needs
        // the explicit ViewAction cast.
        ifViewAttached((MvpBasePresenter.ViewAction<BecomeChatterContract.BecomeChatterView>) LoadableView::showLoading3);

        apiService.queryPayPrice(11, ChannelUtils.getBuriedPointChannel(), ChannelUtils.getChannelType())
                .compose(cachedLoadingTransformer())
                .subscribe(new PayPricesObserver(this));
    }
}
