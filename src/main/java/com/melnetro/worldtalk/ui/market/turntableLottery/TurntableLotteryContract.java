/*
 * Defines the turntable lottery screen's MVP pair. The View receives parsed results from the
 * observers, and the Presenter starts each request. The presenter methods are package-private, so
 * only classes in this package can call them.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import com.melnetro.worldtalk.data.LotteryRecordInfo;
import com.melnetro.worldtalk.data.PanInfo;
import com.melnetro.worldtalk.data.PanSingleInfo;
import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.melnetro.worldtalk.data.PrizeInfo;

import java.util.List;

public interface TurntableLotteryContract {

    interface View extends BaseView {

        /**
         * list is null when the activity has no gifts or its gifts string cannot be parsed.
         */
        void showPanInfo(PanInfo panInfo, List<PanSingleInfo> list);

        void showPayActivity(PayactivitysInfo payactivitysInfo);

        /**
         * prizeInfo is null when the response carries no "prize" object.
         */
        void showPrize(PrizeInfo prizeInfo);

        void showSpinSuccess();

        void showRewardReported();

        /**
         * Always gets a non-null list, which may be empty.
         */
        void showRecords(List<LotteryRecordInfo> list);

        /**
         * Like showRecords, it is never passed null.
         */
        void showMoreRecords(List<LotteryRecordInfo> list);

    }

    abstract class Presenter extends BasePresenter<TurntableLotteryContract.View> {

        public Presenter(TurntableLotteryContract.View view) {
            super(view);
        }

        abstract void loadPanInfo();
        abstract void loadPayActivity();

        abstract void spin(int lotteryId);

        abstract void reportWin(int winRewardId);

        abstract void fetchPrize();

        abstract void loadRecords();

        abstract void loadMoreRecords();


    }

}
