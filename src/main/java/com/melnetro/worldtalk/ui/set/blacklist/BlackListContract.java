/*
 * Pairs the calls the presenter makes on the view (showBlackList, finishLoad, removeItem) with the
 * requests the view makes of the presenter (loadList, removeFromBlackList).
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import com.melnetro.worldtalk.data.BlackListInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface BlackListContract {
    public interface BlackListView extends LoadableView {
        /**
         * The refresh flag tells the view whether to replace the rows or to append them.
         */
        public void showBlackList(List<BlackListInfo> talkList, int nextPage, boolean refresh);

        public void finishLoad(boolean refresh);

        public void removeItem(String talkId);
    }

    public interface IBlackList {
        public void loadList(boolean refresh);

        public void removeFromBlackList(String id);
    }
}
