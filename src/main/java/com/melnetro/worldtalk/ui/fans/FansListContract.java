/*
 * Pairs the presenter operations with the view callbacks for the fans list. The presenter loads
 * fans or follows, with reset true for the first page, and inherits the unread operations. The
 * view receives pages through showList and failures through finishRefresh.
 */
package com.melnetro.worldtalk.ui.fans;

import com.melnetro.worldtalk.data.FansInfo;
import com.melnetro.worldtalk.ui.unread.UnreadMessageContract;

import app.mvp.LoadableView;

import java.util.List;

public interface FansListContract {

    interface IFansList extends UnreadMessageContract.IUnreadMessage {
        void loadFans(boolean reset);
        void loadFollows(boolean reset);
    }

    interface FansListView extends LoadableView, UnreadMessageContract.UnreadMessageView {

        void showList(List<FansInfo> list, boolean reset, int loadType);
        void finishRefresh(boolean noData);
    }
}
