/*
 * Defines the MVP pair for the lucky-task screen. The presenter requests all tasks, claimed tasks
 * and reward claims, and the view receives each result through its matching show method.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import com.melnetro.worldtalk.data.AllTaskInfo;
import com.melnetro.worldtalk.data.ReceiveTaskInfo;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import java.util.ArrayList;

public interface LuckyContract {

    /**
     * showRewardResult receives 0 from RewardCallback on success, or the server error code when it
     * is 1 to 4.
     */
    interface View extends BaseView {

        /**
         * 显示获取到的所有任务
         */
        void showAllTasks(AllTaskInfo allTaskInfo);

        /**
         * 显示已领取的任务
         */
        void showReceiveTasks(ArrayList<ReceiveTaskInfo> receiveTasks);


        /**
         * 显示领取奖励结果
         */
        void showRewardResult(int receiveNum);
    }

    /**
     * The callbacks in this package read the view through the view field that BasePresenter holds.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * 请求所有任务
         */
        abstract void loadAllTasks();

        /**
         * 请求已领取的任务
         */
        abstract void loadReceiveTasks();


        /**
         * 请求领取任务奖励
         */
        abstract void claimReward(int taskType);
    }
}
