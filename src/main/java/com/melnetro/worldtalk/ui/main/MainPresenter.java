/*
 * Main-screen presenter: each public method starts one request through apiService, attaches a
 * lifecycle-bound or simple transformer, and hands the result to a small observer class that calls
 * back into the attached view. A ReviewPresenter is registered as a child, and review fetching is
 * delegated to it. Most methods read the current user from the MyApp singleton without a null
 * check; only refreshConversations tests for it.
 */
package com.melnetro.worldtalk.ui.main;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.OfficialEventInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.review.ReviewPresenter;

import app.chat.dialog.event.OfficialEventManager;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.RequestBodyUtil;
import app.util.LoginHelper;

public class MainPresenter
		extends BaseMvpPresenter<MainContract.MainView>
		implements MainContract.IMain {

	private ReviewPresenter reviewModel;

	public MainPresenter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super(lifecycleOwner);
		reviewModel = new ReviewPresenter(lifecycleOwner);
		addChildPresenters(new MvpBasePresenter[]{reviewModel, reviewModel});
	}

	/**
	 * Saves the version and updates the official event manager with it before the lookup, so the
	 * st_02 event is chosen against the new version; nothing is shown if none is showable or no
	 * view is attached.
	 */
	final void showOfficialEvent(final String version) {
		AppSettings.saveVersion(version);
		OfficialEventManager.update(version);
		final OfficialEventInfo info = OfficialEventManager.findShowableEventByType("st_02");
		if (info != null) {
			ifViewAttached(mvpView -> mvpView.showOfficialEvent(info));
		}
	}

	@Override
	public void refreshUserInfo() {
		final UserInfo user = MyApp.getInstance().getUserInfo();
		LoginHelper.onUserInfoRefresh(user);
		// LoginHelper hears of the refresh before the server call; UserInfoObserver reports the
		// same object as updated only after the server accepts it.
		apiService.updateUser(user)
				.compose(RxTransformers.bindLifecycle(lifecycleOwner))
				.subscribe(new UserInfoObserver(this, user));
	}

	@Override
	public void refreshConversations() {
		// Returns before showRefreshing, so no refresh indicator appears when no user is logged
		// in.
		if (MyApp.getInstance().getUserInfo() == null) {
			return;
		}
		ifViewAttached(mvpView -> mvpView.showRefreshing());
		apiService.updateUserStatus(MyApp.getInstance().getAccessToken()
				, MyApp.getInstance().getUserInfo().getCountry())
				.compose(RxTransformers.bindLifecycle(lifecycleOwner))
				.subscribe(new RefreshSubscriber(this));
	}

	@Override
	public void refreshOfficialInfo() {
		final String language = MyApp.getInstance().getUserInfo().getLanguage();
		apiService.queryActivity(language)
				.compose(RxTransformers.bindLifecycle(lifecycleOwner))
				.subscribe(new ResultStringSubscriber(this));
	}


	@Override
	public void checkVersion() {
		// Requests the order status; StatusObserver passes its integer status field to
		// showMatchCount.
		apiService.getOrderStatus(MyApp.getInstance().getAccessToken())
				.compose(RxTransformers.simpleTransformer())
				.subscribe(new StatusObserver(this));
	}

	@Override
	public void fetchReviewInfo() {
		reviewModel.fetchReviewInfo();
	}

	@Override
	public void selectTab(int tab) {
		// The tab index is sent as the order status, and StatusSetObserver shows that same index
		// as the like count only after the request succeeds.
		apiService.setOrderStatus(MyApp.getInstance().getAccessToken(), tab)
				.compose(RxTransformers.simpleTransformer())
				.subscribe(new StatusSetObserver(this, tab));

	}

	@Override
	public void queryUser(final String userTalkId, final boolean showLoading) {
		// If showLoading is true, the cached loading transformer replaces lifecycle binding.
		// ResponseUnwrapper passes each response through and triggers a flag cache fetch.
		apiService.queryUserDetail(MyApp.getInstance()
				.getUserInfo()
				.getTalkId(), userTalkId)
				.map(ResponseUnwrapper.INSTANCE)
				.compose(showLoading ? cachedLoadingTransformer() : RxTransformers.bindLifecycle(lifecycleOwner))
				.subscribe(new UserInfoSubscriber(MainPresenter.this));
	}

	@Override
	public void updateImUser(IMUserInfo userInfo) {
		// The given IM user fills the first party's id, name and language, the logged-in user
		// fills the second party's id, name and country, and the last argument is the constant 6.
		final VideoOrderInfo data = new VideoOrderInfo(null,
				userInfo.getTalkId(),
				userInfo.getName(),
				userInfo.getLanguage(),
				MyApp.getInstance().getUserInfo().getTalkId(),
				MyApp.getInstance().getUserInfo().getName(),
				MyApp.getInstance().getUserInfo().getCountry(), null, 6);
		ApiClient.getService().createVideoOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(data)))
				.compose(RxTransformers.simpleTransformer())
				.subscribe(new VideoOrderObserver(MainPresenter.this));
	}
}
