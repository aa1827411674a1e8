/*
 * Declares visitor paging and deletion requests, and the view callbacks for a loaded page, a
 * deleted entry and a failed load.
 */
package com.melnetro.worldtalk.ui.chat.rongim.visitor;

import com.melnetro.worldtalk.data.VisitorUserInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface VisitorContract {

    interface IVisitor {

        void loadVisitors(boolean refresh, int page);

        void deleteVisitor(String id);
    }

    interface VisitorView extends LoadableView {

        /**
         * nextPage is the page number the caller passes back to loadVisitors for the following
         * page.
         */
        void showVisitorList(List<VisitorUserInfo> list, int nextPage, boolean refresh);

        void showDeleted(String id);

        void showLoadError();

    }
}
