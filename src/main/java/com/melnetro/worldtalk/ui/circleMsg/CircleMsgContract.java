/*
 * Declares the presenter and view sides of the circle message list, covering paging, marking items
 * read and unread counts.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import app.mvp.LoadableView;
import com.melnetro.worldtalk.data.CircleMessageInfo;
import com.melnetro.worldtalk.ui.unread.UnreadMessageContract;

import java.util.List;

public interface CircleMsgContract {

    interface ICircleMsgList extends UnreadMessageContract.IUnreadMessage {

        /**
         * @param refresh 是否从第一页重新加载
         */
        void loadMessages(int  type, boolean refresh);

        /**
         * 标记已读
         */
        void markRead(int type);

        void clearUnreadCount(int type);
    }

    interface CircleMsgView extends LoadableView, UnreadMessageContract.UnreadMessageView {

        /**
         * 显示返回的列表更新UI
         *
         * @param refresh 是否从第一页重新加载
         */
        void showMessages(List<CircleMessageInfo> list, int nextPage, boolean refresh,int type);


        /**
         * Called with the item's list position and whether marking it read succeeded.
         */
        void setItemRead(int position, boolean isSuccess);

        /**
         * Called when a page load fails, with that request's refresh flag.
         */
        void setLoadingState(boolean refresh);

    }

}
