/*
 * Connects LuckyContract's view to LuckyModel. Each load shows the loading indicator first, passes
 * a callback that holds this presenter, and registers the returned Disposable via addDisposable.
 * Reward claims skip the indicator.
 */
package com.melnetro.worldtalk.ui.market.lucky;

public class LuckyPresenter extends LuckyContract.Presenter {

    private LuckyModel model = new LuckyModel();

    public LuckyPresenter(LuckyContract.View view) {
        super(view);
    }

    @Override
    void claimReward(int finalPunishType) {
        addDisposable(model.postTaskReward(finalPunishType, new RewardCallback(this)));
    }

    @Override
    void loadReceiveTasks() {
        view.showLoading3();
        addDisposable(model.fetchReceiveTasks(new ReceiveTaskListCallback(this)));
    }

    @Override
    void loadAllTasks() {
        view.showLoading3();
        addDisposable(model.fetchAllTasks(new AllTaskInfoCallback(this)));
    }
}
