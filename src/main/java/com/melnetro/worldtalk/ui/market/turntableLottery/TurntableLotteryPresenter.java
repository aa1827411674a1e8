/*
 * Starts each lottery request through HomeApiService and gives it an observer bound to this
 * presenter. The Disposable is registered with addDisposable. spin, loadMoreRecords, fetchPrize
 * and loadRecords call showLoading3 first, and their observers call hideLoading3 when the request
 * finishes. reportWin, loadPanInfo and loadPayActivity show no indicator.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import com.melnetro.worldtalk.ui.main.home.HomeApiService;
import com.melnetro.worldtalk.ui.register.RegisterModel;

public class TurntableLotteryPresenter extends TurntableLotteryContract.Presenter {

    /**
     * One service instance, shared by every request this presenter makes.
     */
    private HomeApiService homeRepo = new HomeApiService();
    private RegisterModel registerHelper;

    public TurntableLotteryPresenter(TurntableLotteryContract.View view) {
        super(view);
    }

    @Override
    void reportWin(int winRewardId) {
        // winRewardId is passed through unchanged. The result only triggers showRewardReported.
        addDisposable(homeRepo.fetchPageOfUsers(winRewardId,new RewardReportedObserver(this)));
    }

    @Override
    void spin(int lotteryId) {
        view.showLoading3();
        // SpinObserver hides the indicator on success and on onFailed.
        addDisposable(homeRepo.fetchUserById(lotteryId,new SpinObserver(this)));
    }

    @Override
    void loadMoreRecords() {
        view.showLoading3();
        // Shows the loading indicator before the request. LotteryMoreRecordsObserver hides it on
        // both success and error.
        addDisposable(homeRepo.fetchRecommendList(new LotteryMoreRecordsObserver(this)));
    }

    @Override
    void fetchPrize() {
        view.showLoading3();
        // PrizeObserver pairs with the showLoading3 above by hiding the indicator on success and
        // on error.
        addDisposable(homeRepo.submitRealName(new PrizeObserver(this)));

    }

    @Override
    void loadRecords() {
        view.showLoading3();
        // The records observer hides the indicator shown here, whatever the result.
        addDisposable(homeRepo.fetchOnlineUsers(new LotteryRecordsObserver(this)));
    }

    @Override
    void loadPanInfo() {
        // PanInfoObserver shows nothing when the activity list is empty.
        addDisposable(homeRepo.fetchNearbyUsers(new PanInfoObserver(this)));
    }

    @Override
    void loadPayActivity() {
        // The constant 1 is passed as-is to fetchFilteredUsers.
        addDisposable(homeRepo.fetchFilteredUsers(1,new PayActivityObserver(this)));
    }
}
