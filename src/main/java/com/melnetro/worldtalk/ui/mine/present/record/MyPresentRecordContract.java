/*
 * Pairs the view callbacks the fragment implements with the presenter calls it makes: record pages
 * come back per section together with maxPage for paging, and totals come back as a list that the
 * view sums by channel.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import app.mvp.LoadableView;

import com.melnetro.worldtalk.data.GiftTradeAllInfo;
import com.melnetro.worldtalk.data.GiftTradeInfo;

import java.util.List;

public interface MyPresentRecordContract {

    interface MyPresentRecordView extends LoadableView {
        void showRecords(boolean isChat, List<GiftTradeInfo> gifts, int maxPage);

        void showVideoRecords(List<GiftTradeInfo> gifts, int maxPage);

        void showTotals(List<GiftTradeAllInfo> totals);

    }

    interface IMyPresentRecord {
        void loadRecords(int page, int recordType, boolean isChat, String key);

        void loadSummary(int index, int recordType);

        void loadTotals(int recordType);
    }
}
