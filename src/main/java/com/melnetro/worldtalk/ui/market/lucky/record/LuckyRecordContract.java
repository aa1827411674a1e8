/*
 * Declares the view callbacks for loaded or failed reward records and the presenter call that
 * loads one page for a date.
 */
package com.melnetro.worldtalk.ui.market.lucky.record;

import com.melnetro.worldtalk.data.UserGiftTaskRewardInfo;

import app.mvp.LoadableView;

public interface LuckyRecordContract {

    interface LuckyRecordView extends LoadableView {

        void showLoadError();

        void showRewardList(UserGiftTaskRewardInfo model);
    }

    interface ILuckyRecord {

        void loadRecords(String date, int page);

    }
}
